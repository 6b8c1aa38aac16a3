/*
 * Application singleton that sets up crash reporting, icon fonts and app-wide services when the
 * process starts. initialize builds the fragment logger and DataProvider, copies manifest flags
 * into settings and sets up push handling. It may run only once per instance. The analytics
 * tracker is created lazily on first request and then cached.
 */
package com.selsadex.brodie.android;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alexfitness.android.R;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.selsadex.adapter.Assertions;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.brodie.android.modules.notifications.PushHelper;

import io.fabric.sdk.android.Fabric;

import me.melritec.app.database.DatabaseHelperFactory;

public class BrodieApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BrodieApplication instance;

    private final static String TAG = BrodieApplication.class.getCanonicalName();

    public static BrodieApplication getInstance() {
        return instance;
    }

    private boolean initialized = false;

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Throws IllegalStateException on a second call. The flag is set before the setup steps run,
     * so an exception partway through still leaves the application marked initialized.
     */
    public void initialize() {
        Assertions.check();
        if (initialized) {
            throw new IllegalStateException("Cannot initialize application twice");
        }
        initialized = true;
        fragmentLogger = new FragmentLogger(this);
        dataProvider = new DataProvider();
        dataProvider.initialize();
        loadMetaData();
        PushHelper.initialize(this);
    }

    private FragmentLogger fragmentLogger;

    public FragmentLogger getFragmentLogger() { return fragmentLogger; }

    private DataProvider dataProvider;

    /**
     * Throws until initialize has created the provider, instead of returning null.
     */
    public DataProvider getDataProvider() {
        if (dataProvider == null) {
            throw new IllegalStateException("myBrodieApplicationDataProvider is not initialized yet");
        }
        return dataProvider;
    }

    /**
     * Copies manifest meta-data into settings. A missing OPENCHAMBER_PROJECT_NAME leaves the
     * stored project id as it was, while missing boolean flags are stored as false. If the package
     * can't be found, the project id is cleared.
     */
    public void loadMetaData() {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Without a meta-data bundle nothing is stored at all, not even the false flags.
            if (ai != null && ai.metaData != null) {
                String openChamberId = ai.metaData.getString("OPENCHAMBER_PROJECT_NAME");

                boolean notificationsEnabled = ai.metaData.getBoolean("NOTIFICATIONS_ENABLED");

                boolean specialOffersEnabled = ai.metaData.getBoolean("SPECIAL_OFFERS_ENABLED");

                Log.i(TAG, "OpenChamber project id is " + openChamberId);
                Log.i(TAG, "Notifications enabled:  " + notificationsEnabled);
                Log.i(TAG, "Special offers enabled:  " + specialOffersEnabled);

                if (openChamberId != null) {
                    SerpaPreferencesStorage.setCurrentProjectId(openChamberId, this);
                }
                SerpaPreferencesStorage.setLfNotificationsEnabled(notificationsEnabled, this);
                SerpaPreferencesStorage.setSpecialOffersEnabled(specialOffersEnabled, this);
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            SerpaPreferencesStorage.clearCurrentProjectId(this);
        }
    }

    private Tracker tracker;

    /**
     * Synchronized so that concurrent first calls create only one tracker, and later calls return
     * the cached one. The tracking id comes from a string resource.
     */
    public synchronized Tracker getTracker() {

        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setDryRun(false);
            analytics.getLogger().setLogLevel(3);

            tracker = analytics.newTracker(getString(R.string.analytics_tracking_id));
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        Iconify.with(new FontAwesomeModule());

        // Must be set before initialize, because DataProvider.initialize reaches the application
        // through getInstance.
        instance = this;

        // The isInitialized check keeps initialize from throwing if this path runs again on the
        // same instance.
        if (!isInitialized()) {
            initialize();
            DatabaseHelperFactory.init(this);
        }
    }
}
