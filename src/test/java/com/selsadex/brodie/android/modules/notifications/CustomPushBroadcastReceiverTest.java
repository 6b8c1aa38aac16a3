package com.selsadex.brodie.android.modules.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

    /** Job 20: opening a push starts the app with the push, and it shows notifications. */
    @Test
    public void openingAPushStartsTheAppOnNotifications() {
        SelectClubFragmentTest.pick(Robolectric.buildActivity(ApplicationActivity.class).setup().get(), "Central");
        Application app = RuntimeEnvironment.getApplication();
        String data = "{\"alert\":\"Pool closed today\"}";
        new CustomPushBroadcastReceiver().onReceive(app, new Intent("com.parse.push.intent.OPEN").putExtra("com.parse.Data", data));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(data, started.getStringExtra("com.parse.Data"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class, started).setup().get();
        AppHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof NotificationsFragment);
    }
}
