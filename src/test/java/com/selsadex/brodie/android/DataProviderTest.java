/*
 * Exercises DataProvider's two housekeeping paths against the app's real storages and database
 * helper. The first test seeds three preference-style storages and runs initialize twice, changing
 * the stored version in between. It checks that only a version mismatch empties the storages and
 * that the installed versionCode is then written back. The second test seeds clubs, a request
 * status, a schedule and an event. It then calls clearUserData with one club and checks which
 * preferences and tables are reset and which survive.
 */
package com.selsadex.brodie.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.selsadex.brodie.android.modules.notifications.NotificationsStorage;
import com.selsadex.brodie.android.modules.timetable.CourseScheduleEventsStorage;
import com.selsadex.brodie.model.Club;
import com.selsadex.brodie.model.CourseSchedule;
import com.selsadex.brodie.model.FtEvent;

import java.util.Arrays;

import me.melritec.app.AppPreferences;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.database.RequestStatus;
import org.joda.time.LocalDateTime;
import org.junit.Test;

public class DataProviderTest extends AppTest {

    /** The cached stores are wiped only when the stored version differs from the installed one. */
    @Test
    public void versionCheckClearsTheCachedStoresOnlyAfterAnUpdate() throws Exception {
        BrodieApplication app = BrodieApplication.getInstance();
        ConfigStorage config = new ConfigStorage();
        NotificationsStorage notifications = new NotificationsStorage();
        CourseScheduleEventsStorage timetable = new CourseScheduleEventsStorage();
        // Each storage gets one entry with value x, so a later null read shows that storage was
        // cleared.
        config.putString("BRODIE_CONFIGURATION", "x", app);
        notifications.putString("n", "x", app);
        timetable.putString("t", "x", app);
        // The assert that follows requires this run to keep the entry, so the stored version must
        // match the installed one at this point.
        new DataProvider().initialize();
        assertEquals("x", config.getString("BRODIE_CONFIGURATION", app));
        AppStorage appStorage = new AppStorage();
        // 12345 is written as the stored version so the next initialize sees it differ from the
        // package's versionCode and wipes all three storages.
        appStorage.putInt("BRODIE_APPLICATION_VERSION", 12345, app);
        new DataProvider().initialize();
        assertNull(config.getString("BRODIE_CONFIGURATION", app));
        assertNull(notifications.getString("n", app));
        assertNull(timetable.getString("t", app));
        // After the wipe, the stored version is overwritten with the installed versionCode; -1 is
        // only the default returned if the key were missing.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode,
                appStorage.getInt("BRODIE_APPLICATION_VERSION", -1, app));
    }

    /** The club and its instance become current, the filter resets, the per-club tables empty, clubs stay. */
    @Test
    public void clearUserDataMakesTheClubCurrentAndEmptiesThePerClubTables() throws Exception {
        BrodieApplication app = BrodieApplication.getInstance();
        DatabaseHelper db = DatabaseHelperFactory.getHelper();
        Gson gson = new Gson();
        // Gson reads this unquoted JSON form. Club c3 with instance i2 supplies the ids that
        // clearUserData must make current.
        Club club = gson.fromJson("{id:c3,instance_id:i2,city_id:m2,name:Park}", Club.class);
        db.getClubDao().replaceAll(Arrays.asList(club));
        db.getRequestStatusDao().save(new RequestStatus("key", LocalDateTime.now()));
        // The schedule and the event belong to c1, not to the picked c3, so the empty tables below
        // show these per-club tables are emptied whole.
        db.getCourseScheduleDao().replaceAll(Arrays.asList(gson.fromJson("{id:s1,club_id:c1,name:Hall}", CourseSchedule.class)));
        db.getFtEventDao().replaceAll(Arrays.asList(gson.fromJson(
                "{id:e1,name:Yoga,date:'2024-01-01',start_time:'09:00',club_id:c1,course_schedule_id:[s1]}", FtEvent.class)));
        // A filter is set beforehand so the null check below proves clearUserData reset it.
        AppPreferences.setSelectedFilter(app, "s1");
        app.getDataProvider().clearUserData(club);
        assertEquals("c3", AppPreferences.getCurrentClubId(app));
        assertEquals("i2", AppPreferences.getCurrentInstanceId(app));
        assertNull(AppPreferences.getSelectedFilter(app));
        // Summing the three counts checks all three tables in one assert; any leftover row makes
        // the sum positive.
        assertEquals(0, db.getRequestStatusDao().countOf() + db.getCourseScheduleDao().countOf() + db.getFtEventDao().countOf());
        // The club table is left alone: its single row is still there.
        assertEquals(1, db.getClubDao().countOf());
    }
}
