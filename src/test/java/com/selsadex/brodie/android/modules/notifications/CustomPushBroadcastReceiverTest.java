/*
 * Drives the push receiver directly with the two broadcast actions it handles: RECEIVE posts a
 * notification, and OPEN starts the app with the push data. A club is picked first through the
 * club picker. The intent that OPEN starts is then replayed to check that the app lands on the
 * notifications fragment.
 */
package com.selsadex.brodie.android.modules.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.activity.SelectClubFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CustomPushBroadcastReceiverTest extends AppTest {

    /** A push shows a notification with the app's icon; opening it starts the app on notifications. */
    @Test
    public void aPushShowsANotificationThatOpensTheAppOnNotifications() {
        SelectClubFragmentTest.pick(Robolectric.buildActivity(ApplicationActivity.class).setup().get(), "Central");
        Application app = RuntimeEnvironment.getApplication();
        String data = "{\"alert\":\"Pool closed today\"}";
        // The payload travels as a JSON string under the com.parse.Data extra, and its alert field
        // becomes the notification text.
        new CustomPushBroadcastReceiver().onReceive(app, new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", data));
        // Only one push was sent, so the first posted notification is the one to check.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Pool closed today", shadowOf(shown).getContentText());
        assertEquals(R.drawable.ic_launcher, shown.getSmallIcon().getResId());
        new CustomPushBroadcastReceiver().onReceive(app, new Intent("com.parse.push.intent.OPEN").putExtra("com.parse.Data", data));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(data, started.getStringExtra("com.parse.Data"));
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class, started).setup().get();
        // The fragment is put in main_container asynchronously, hence the wait rather than an
        // immediate check.
        AppHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof NotificationsFragment);
    }
}
