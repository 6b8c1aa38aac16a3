/*
 * Checks the club details screen (drawer item 6) in two phases. The club passed to
 * ClubScreens.open is shown at once from storage; a refresh then either replaces it with the
 * server's details or fails and leaves it as it was. OLD_CENTRAL reuses id c1 with older fields,
 * so the switch from stored to fetched values is visible. The text and link helpers read a
 * TextView's plain text or its first URLSpan.
 */
package com.selsadex.brodie.android.modules.aboutClub;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.modules.ClubScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AboutClubFragmentTest extends AppTest {

    /** The stored copy of club c1 from before it had e-mail, web and manager. */
    private static final String OLD_CENTRAL = "{\"id\":\"c1\",\"instance_id\":\"i1\",\"city_id\":\"m1\","
            + "\"name\":\"Central (old)\",\"address\":\"1 Market Square\",\"phone\":\"+44 20 7946 0001\",\"email\":\"\"}";

    /**
     * The stored club shows at once with its empty rows hidden; the server's details then
     * replace it, and phone, e-mail and web are links.
     */
    @Test
    public void storedThenServerDetailsWithLinks() {
        ApplicationActivity activity = ClubScreens.start();
        ClubScreens.open(activity, ClubScreens.club(OLD_CENTRAL), 6);
        // Read before any wait, so this is the stored copy's name.
        assertEquals("Central (old)", text(activity, R.id.club_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phone_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.email_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.web_container).getVisibility());
        // These rows are hidden because the stored copy has an empty e-mail and no web or manager
        // fields.
        assertEquals(View.GONE, activity.findViewById(R.id.club_manager_container).getVisibility());

        // The refresh indicator stopping marks the server's details as bound.
        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));
        assertEquals("Central", text(activity, R.id.club_name));
        // The fetched address has the city name after a comma.
        assertEquals("1 Market Square, Northtown", text(activity, R.id.address));
        assertEquals("Anna Berg", text(activity, R.id.club_manager));
        assertEquals("Mon-Fri 7:00-23:00, Sat-Sun 9:00-21:00", text(activity, R.id.opening_hours));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.email_container).getVisibility());
        // The tel: link is the phone number with its spaces removed.
        assertEquals("tel:+442079460001", link(activity, R.id.phone));
        assertEquals("mailto:central@club.example", link(activity, R.id.email));
        assertEquals("http://central.club.example", link(activity, R.id.web));
    }

    /** A failed refresh (the server no longer knows the club) keeps the stored details and toasts. */
    @Test
    public void failedRefreshKeepsStoredClub() {
        ApplicationActivity activity = ClubScreens.start();
        ClubScreens.open(activity, ClubScreens.club(ClubScreens.GONE_CLUB), 6);
        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));
        // The toast text is compared as a literal, not through a string resource.
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast());
        // The stored name is still shown after the failed load.
        assertEquals("Closed", text(activity, R.id.club_name));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String link(Activity activity, int id) {
        CharSequence text = ((TextView) activity.findViewById(id)).getText();
        // Only the first URLSpan is read. The cast throws if the text is not Spanned, and index 0
        // throws if the text has no link.
        return ((Spanned) text).getSpans(0, text.length(), URLSpan.class)[0].getURL();
    }
}
