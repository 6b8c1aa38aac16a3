/*
 * Checks, on top of the shared AppTest setup, two things about the application object: it is
 * initialized once when it is created, and its loadMetaData step copies manifest meta-data into
 * the stored preferences.
 */
package com.selsadex.brodie.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.selsadex.app.settings.SerpaPreferencesStorage;

import org.junit.Test;

public class BrodieApplicationTest extends AppTest {

    /** onCreate initialized the app from the manifest; a second initialize throws and replaces nothing. */
    @Test
    public void initializeRunsOnceAndMetaDataSetsTheFlags() {
        BrodieApplication app = BrodieApplication.getInstance();
        DataProvider dataProvider = app.getDataProvider();
        // The instance was already initialized during onCreate, so a second call must throw
        // IllegalStateException. The next assert checks that this call left the existing
        // DataProvider object in place.
        assertThrows(IllegalStateException.class, app::initialize);
        assertSame(dataProvider, app.getDataProvider());
        assertEquals("CLUBFB", SerpaPreferencesStorage.getCurrentProjectId(app));
        assertTrue(SerpaPreferencesStorage.isLfNotificationsEnabled(app));
        assertTrue(SerpaPreferencesStorage.isSpecialOffersEnabled(app));
        // A missing project name keeps the stored one; a false or missing flag turns it off.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
        // The shadow's package info can be edited, so these changes are what the loadMetaData call
        // below reads.
        metaData.remove("OPENCHAMBER_PROJECT_NAME");
        metaData.putBoolean("NOTIFICATIONS_ENABLED", false);
        metaData.remove("SPECIAL_OFFERS_ENABLED");
        // Re-reads the edited meta-data on the running app, without a second initialize.
        app.loadMetaData();
        assertEquals("CLUBFB", SerpaPreferencesStorage.getCurrentProjectId(app));
        assertFalse(SerpaPreferencesStorage.isLfNotificationsEnabled(app));
        assertFalse(SerpaPreferencesStorage.isSpecialOffersEnabled(app));
    }
}
