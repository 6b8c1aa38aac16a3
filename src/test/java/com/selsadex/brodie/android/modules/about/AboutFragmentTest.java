/*
 * Opens the about screen (drawer item 4) for club c1 and clicks its mail and website rows. It
 * checks the intents the activity starts, using the shadow's record of started activities.
 */
package com.selsadex.brodie.android.modules.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.modules.ClubScreens;

import org.junit.Test;

public class AboutFragmentTest extends AppTest {

    /** The mail address opens a mail intent to it, the website a browser intent. */
    @Test
    public void mailAndWebsiteOpenTheirApps() {
        ApplicationActivity activity = ClubScreens.start();
        // Club c1 is read from the list that ClubScreens.start waited for.
        ClubScreens.open(activity, ClubScreens.club("c1"), 4);

        activity.findViewById(R.id.textView_mail).performClick();
        // getNextStartedActivity consumes the recorded intent, so the website click below is read
        // as the next one.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail intent carries the bare address as the scheme-specific part of a mailto URI.
        assertEquals("info@melritec.example", mail.getData().getSchemeSpecificPart());

        activity.findViewById(R.id.textView_site).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://melritec.example", web.getDataString());
    }
}
