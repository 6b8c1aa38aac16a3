/*
 * Checks how CityClubAdapter groups clubs under cities. It also provides a groups helper that
 * renders every group after the header as one line of text, so other tests can compare a whole
 * adapter with a single string.
 */
package com.selsadex.brodie.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.model.City;
import com.selsadex.brodie.model.Club;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CityClubAdapterTest extends AppTest {

    /** Group 0 is the header; each city follows with its clubs in input order; clubs of no listed city are left out. */
    @Test
    public void setDataGroupsClubsUnderTheirCitiesAfterTheHeader() {
        CityClubAdapter adapter = new CityClubAdapter(null, RuntimeEnvironment.getApplication());
        // Even before any data is set, the adapter reports one group, the header.
        assertEquals(1, adapter.getGroupCount());
        Gson gson = new Gson();
        adapter.setData(Arrays.asList(gson.fromJson("[{id:m1,name:North},{id:m2,name:South},{id:m3,name:Empty}]",
                City[].class)), Arrays.asList(gson.fromJson("[{id:a,city_id:m1,name:A},{id:b,city_id:m2,name:B},"
                + "{id:c,city_id:m1,name:C},{id:d,city_id:m9,name:D}]", Club[].class)));
        assertNull(adapter.getCity(0));
        assertEquals(0, adapter.getChildrenCount(0));
        // Club D points at city m9, which is not in the list, so it appears nowhere. Empty has no
        // clubs and renders with nothing after its colon.
        assertEquals("North: A C, South: B, Empty:", groups(adapter));
    }

    /** "City: club club, City: club" for the groups after the header. */
    static String groups(CityClubAdapter adapter) {
        StringBuilder text = new StringBuilder();
        // Starts at 1 to skip the header group, whose city is null.
        for (int g = 1; g < adapter.getGroupCount(); g++) {
            text.append(g > 1 ? ", " : "").append(adapter.getCity(g).getName()).append(':');
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                text.append(' ').append(adapter.getClub(g, c).getName());
            }
        }
        return text.toString();
    }
}
