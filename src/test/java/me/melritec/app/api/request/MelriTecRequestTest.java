/*
 * Checks that MelriTecRequest.loadDataFromNetwork returns what fetchData gives. A status row is
 * stored under getRequestKey only when that result is non-null, and the result, null included, is
 * handed to onDataLoaded.
 */
package me.melritec.app.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.selsadex.brodie.android.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.melritec.app.api.IMelriTecRestAPI;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.database.dao.RequestStatusDao;

import org.junit.Test;

public class MelriTecRequestTest extends AppTest {

    /** A status row under the request key is written only for data; onDataLoaded runs either way. */
    @Test
    public void writesStatusOnlyForData() throws Exception {
        RequestStatusDao statuses = DatabaseHelperFactory.getHelper().getRequestStatusDao();
        List<String> loaded = new ArrayList<>();
        assertNull(request("none", null, loaded).loadDataFromNetwork());
        // The null result left no row under "none".
        assertNull(statuses.findByKey("none"));
        assertEquals("data", request("some", "data", loaded).loadDataFromNetwork());
        assertNotNull(statuses.findByKey("some"));
        // Arrays.asList is needed because it allows a null element. The order shows onDataLoaded
        // ran once per load, the null load first.
        assertEquals(Arrays.asList(null, "data"), loaded);
    }

    private static MelriTecRequest<String, IMelriTecRestAPI> request(String key, String data, List<String> loaded) {
        // The anonymous subclass captures key, data and the shared list. fetchData returns data as
        // given.
        return new MelriTecRequest<String, IMelriTecRestAPI>(String.class, IMelriTecRestAPI.class) {
            @Override
            public String getRequestKey() {
                return key;
            }

            @Override
            public String fetchData() {
                return data;
            }

            @Override
            public void onDataLoaded(String result) {
                loaded.add(result);
            }
        };
    }
}
