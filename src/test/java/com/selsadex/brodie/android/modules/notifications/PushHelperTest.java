/*
 * Checks that picking a club subscribes its push channels, and that picking another club moves
 * them. The new channels are named club_<club id> and instance_<instance id>.
 */
package com.selsadex.brodie.android.modules.notifications;

import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.activity.SelectClubFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushHelperTest extends AppTest {

    /** The club's channels are subscribed, and picking another club drops them for the new club's. */
    @Test
    public void clubChangeMovesThePushChannelsToTheNewClub() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        SelectClubFragmentTest.pick(activity, "Central");
        SelectClubFragmentTest.waitForChannels("club_c1", "instance_i1");
        // Screen 1 is shown again before the second pick on the same activity.
        activity.showScreen(1);
        SelectClubFragmentTest.pick(activity, "Park Hall");
        SelectClubFragmentTest.waitForChannels("club_c3", "instance_i2");
    }
}
