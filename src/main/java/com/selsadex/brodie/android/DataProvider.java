/*
 * Central access to stored app data. It owns the preference-backed stores, wipes cached
 * configuration, timetable and notification data when the installed version code changes, and
 * reads or resets the current club. initialize must run once, after BrodieApplication.getInstance
 * is set. The club methods read the current club id from app preferences and the club record from
 * the database.
 */
package com.selsadex.brodie.android;

import android.content.pm.PackageManager;

import com.selsadex.adapter.Assertions;
import com.selsadex.adapter.PreferenceStore;
import com.selsadex.brodie.android.modules.notifications.NotificationsStorage;
import com.selsadex.brodie.android.modules.timetable.CourseScheduleEventsStorage;
import com.selsadex.brodie.model.Club;

import me.melritec.app.AppPreferences;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;

public class DataProvider {

    public static final String TAG = DataProvider.class.getSimpleName();

    private boolean initialized = false;

    private final AppStorage appStorage;
    private final CourseScheduleEventsStorage timetableStore;
    private final NotificationsStorage notificationStore;
    private final PreferenceStore configStorage;

    public DataProvider() {
        appStorage = new AppStorage();
        timetableStore = new CourseScheduleEventsStorage();
        notificationStore = new NotificationsStorage();
        configStorage = new ConfigStorage();
    }

    /**
     * Throws on a second call. It compares the stored version code, -1 when none is stored, with
     * the installed one. Example: stored 5 and installed 6 stores 6 and clears the caches. A first
     * launch never matches -1, so it clears them too. If the package lookup throws,
     * applicationUpdated stays false and nothing is cleared.
     */
    public void initialize() {
        Assertions.check();
        if (initialized) {
            throw new IllegalStateException("Cannot initialize data provider two times");
        }
        initialized = true;

        BrodieApplication application = BrodieApplication.getInstance();

        boolean applicationUpdated = false;
        try {
            int lastVersion = appStorage.getInt("BRODIE_APPLICATION_VERSION", -1, application);
            String myPackage = application.getPackageName();
            int currentVersion = application.getPackageManager().getPackageInfo(myPackage, 0).versionCode;
            applicationUpdated = currentVersion != lastVersion;
            if (applicationUpdated) {
                appStorage.putInt("BRODIE_APPLICATION_VERSION", currentVersion, BrodieApplication.getInstance());
            }
        }
        catch (PackageManager.NameNotFoundException e) {
        }

        // drop cached data after an application update
        if (applicationUpdated) {
            configStorage.clear(application);
            timetableStore.clear(application);
            notificationStore.clear(application);
            configStorage.remove("BRODIE_CONFIGURATION", BrodieApplication.getInstance());
        }
    }

    /**
     * Makes the given club current by storing its id and instance id, and resets the selected
     * filter. It then deletes every row from the request status, course schedule and event tables.
     * The club must be non-null.
     */
    public void clearUserData(Club club) {
        Assertions.check();

        AppPreferences.setCurrentClubId(BrodieApplication.getInstance(), club.getId());
        AppPreferences.setCurrentInstanceId(BrodieApplication.getInstance(), club.getInstanceId());
        AppPreferences.setSelectedFilter(BrodieApplication.getInstance(), null);

        DatabaseHelper databaseHelper = DatabaseHelperFactory.getHelper();
        databaseHelper.getRequestStatusDao().deleteAll();
        databaseHelper.getCourseScheduleDao().deleteAll();
        databaseHelper.getFtEventDao().deleteAll();

    }

    /**
     * Null when no club is stored; otherwise the name of the club that getCurrentClub returns, if
     * it returns one.
     */
    public String getClubName() {
        String clubName = null;
        Club club = getCurrentClub();
        if (club != null) {
            clubName = club.getName();
        }
        return clubName;
    }

    /**
     * Null when no club id is stored; otherwise whatever the club DAO returns for that id.
     */
    public Club getCurrentClub() {
        String clubId = AppPreferences.getCurrentClubId(BrodieApplication.getInstance());
        if (clubId == null) {
            return null;
        }
        else {
            return DatabaseHelperFactory.getHelper().getClubDao().findById(clubId);
        }
    }
}
