/*
 * Checks the special offers screen, number 7 in ClubScreens.open. The first open loads club c1's
 * offers from the server. Opening the screen again shows the stored offers while a new load runs.
 * Club c3 has no offers, so it shows only the empty text. row() finds an offer by its title, so
 * the tests do not depend on the order of the rows.
 */
package com.selsadex.brodie.android.modules.specialoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.modules.ClubScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SpecialOffersFragmentTest extends AppTest {

    /**
     * Today's offers of the club come from the server, each with its end date and a link
     * to the browser when it has a URL; the stored ones show at once when the screen opens again;
     * a club with no offer today (c3) gets the text.
     */
    @Test
    public void todaysOffersThenStoredThenNone() {
        ApplicationActivity activity = ClubScreens.start();
        ClubScreens.open(activity, ClubScreens.club("c1"), 7);
        // Before the first load there are no rows, so the empty text is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoSpecialOffersAvailable).getVisibility());
        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));
        ListView list = (ListView) activity.findViewById(R.id.specialOffersList);
        assertEquals(2, list.getAdapter().getCount());
        // With rows on the list the empty text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNoSpecialOffersAvailable).getVisibility());
        View friend = row(list, "Bring a friend");
        assertEquals("Until 31.12.2099", ((TextView) friend.findViewById(R.id.textViewDate)).getText().toString());
        // An offer with a URL has a link that starts an ACTION_VIEW intent with that URL.
        friend.findViewById(R.id.textViewOfferLink).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://central.club.example/friend", web.getDataString());
        View card = row(list, "Annual card -20%");
        assertEquals("Until 30.06.2099", ((TextView) card.findViewById(R.id.textViewDate)).getText().toString());
        // An offer without a URL has its link hidden.
        assertEquals(View.GONE, card.findViewById(R.id.textViewOfferLink).getVisibility());

        activity.showScreen(7);
        // Running the pending transaction makes the new fragment's views exist before they are
        // read.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The two stored offers are already shown while the new load is still running.
        assertTrue(ClubScreens.refreshing(activity));
        assertEquals(2, ((ListView) activity.findViewById(R.id.specialOffersList)).getAdapter().getCount());
        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));

        // Club c3 has no offer today, so the list ends empty and the empty text shows again.
        ClubScreens.open(activity, ClubScreens.club("c3"), 7);
        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));
        assertEquals(0, ((ListView) activity.findViewById(R.id.specialOffersList)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoSpecialOffersAvailable).getVisibility());
    }

    /** A failed load (the server no longer knows the club) stops the spinner and toasts. */
    @Test
    public void failedLoadShowsErrorToast() {
        ApplicationActivity activity = ClubScreens.start();
        ClubScreens.open(activity, ClubScreens.club(ClubScreens.GONE_CLUB), 7);
        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast());
    }

    private static View row(ListView list, String title) {
        // Builds each row in turn and compares its title text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.textViewOfferTitle)).getText().toString())) {
                return row;
            }
        }
        // The assertion message is the missing title.
        throw new AssertionError(title);
    }
}
