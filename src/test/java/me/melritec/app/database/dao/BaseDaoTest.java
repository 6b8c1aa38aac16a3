package me.melritec.app.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.model.City;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.melritec.app.database.DatabaseHelperFactory;

import org.junit.Test;

public class BaseDaoTest extends AppTest {

    /** replaceAll leaves just the given rows (a kept id takes the new values) or, failing, the old ones; an empty list empties. */
    @Test
    public void replaceAllLeavesTheGivenRows() {
        CityDao dao = DatabaseHelperFactory.getHelper().getCityDao();
        Gson gson = new Gson();
        dao.saveAll(Arrays.asList(gson.fromJson("[{id:m1,name:North},{id:m2,name:South}]", City[].class)));
        dao.replaceAll(Arrays.asList(gson.fromJson("[{id:m2,name:Southville},{id:m3,name:East}]", City[].class)));
        List<City> cities = dao.getAll();
        assertEquals(2, cities.size());
        assertEquals("Southville", find(cities, "m2"));
        assertEquals("East", find(cities, "m3"));
        // A list that the server's JSON left out fails the save: the delete is undone, and the caller told.
        assertThrows(RuntimeException.class, () -> dao.replaceAll(null));
        assertEquals(2, dao.getAll().size());
        dao.replaceAll(Collections.<City>emptyList());
        assertTrue(dao.getAll().isEmpty());
    }

    private static String find(List<City> cities, String id) {
        for (City city : cities) {
            if (city.getId().equals(id)) {
                return city.getName();
            }
        }
        return null;
    }
}
