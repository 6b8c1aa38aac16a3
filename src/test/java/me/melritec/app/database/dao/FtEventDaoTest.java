/*
 * Saves three events that Gson parses from JSON and queries them through FtEventDao. Schedule ids
 * must match whole items of the stored array, dates must match exactly, and array fields with
 * quotes and commas must read back intact. A range delete for schedule 12 then removes the events
 * on both end dates and keeps the one of other schedules.
 */
package me.melritec.app.database.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.model.FtEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.melritec.app.database.DatabaseHelperFactory;

import org.joda.time.LocalDate;
import org.junit.Test;

public class FtEventDaoTest extends AppTest {

    /**
     * StringArrayPersister stores the arrays quoted item by item, so a schedule id matches only
     * whole; the date matches exactly, and the range delete takes both ends, for that schedule.
     */
    @Test
    public void matchesWholeScheduleIdsAndDates() throws Exception {
        FtEventDao dao = DatabaseHelperFactory.getHelper().getFtEventDao();
        // Gson's lenient reading accepts the unquoted keys and single-quoted strings. Event b
        // gives no tags, and its ids 123 and 7 probe partial matches of 12.
        dao.saveAll(Arrays.asList(new Gson().fromJson("["
                + "{id:a,name:A,date:'2025-03-31',start_time:'09:00',club_id:c1,course_schedule_id:['12'],"
                + "places_names:['Hall \"1\", east'],tags:['paid']},"
                + "{id:b,name:B,date:'2025-03-31',start_time:'10:00',club_id:c1,course_schedule_id:['123','7']},"
                + "{id:c,name:C,date:'2025-04-06',start_time:'10:00',club_id:c1,course_schedule_id:['12']}]",
                FtEvent[].class)));
        assertEquals(Arrays.asList("a"), ids(dao.findByCourseScheduleAndDate("12", "2025-03-31")));
        // 7 is the second item of b's array, so matching is not limited to the first item.
        assertEquals(Arrays.asList("b"), ids(dao.findByCourseScheduleAndDate("7", "2025-03-31")));
        // "2" is part of both "12" and "123", yet it finds nothing.
        assertEquals(Arrays.asList(), ids(dao.findByCourseScheduleAndDate("2", "2025-03-31")));
        // 2025-04-01 lies between the stored dates but equals none of them.
        assertEquals(Arrays.asList(), ids(dao.findByCourseScheduleAndDate("12", "2025-04-01")));
        FtEvent a = dao.queryForId("a");
        assertArrayEquals(new String[] {"Hall \"1\", east"}, a.getPlacesNames());
        assertArrayEquals(new String[] {"paid"}, a.getTags());
        // b had no tags in the JSON and reads back as an empty array, not null.
        assertArrayEquals(new String[0], dao.queryForId("b").getTags());
        // Both ends count: a on 2025-03-31 and c on 2025-04-06 are removed, while b, whose ids are
        // 123 and 7, stays.
        dao.deleteByCourseScheduleBetweenDates("12", new LocalDate(2025, 3, 31), new LocalDate(2025, 4, 6));
        assertEquals(Arrays.asList("b"), ids(dao.getAll()));
    }

    private static List<String> ids(List<FtEvent> events) {
        List<String> ids = new ArrayList<>();
        for (FtEvent event : events) {
            ids.add(event.getId());
        }
        return ids;
    }
}
