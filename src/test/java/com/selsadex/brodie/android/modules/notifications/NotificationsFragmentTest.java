/*
 * Checks the notifications screen, number 5 in ClubScreens.open. A message stored in the database
 * shows as soon as the screen opens, while the refresh spinner runs. The server's list then
 * replaces it once loading ends. A second test opens a club the server no longer knows and expects
 * the error toast. The row helpers build a fresh row view for each call and read its text and date
 * fields.
 */
package com.selsadex.brodie.android.modules.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.modules.ClubScreens;
import com.selsadex.brodie.model.Notification;

import java.util.Arrays;
import java.util.Date;

import me.melritec.app.database.DatabaseHelperFactory;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

public class NotificationsFragmentTest extends AppTest {

    /**
     * The stored message shows at once; the server's messages then replace it, newest
     * first, with tappable links and dates relative to the device's today: the time for today's,
     * else the date.
     */
    @Test
    public void storedThenServerMessagesNewestFirst() {
        ApplicationActivity activity = ClubScreens.start();
        // Created now by the device's clock (under Robolectric, ShadowSystem's).
        DatabaseHelperFactory.getHelper().getNotificationDao().saveAll(Arrays.asList(
                new Notification("n0", "i1", "Stored today", new Date(ShadowSystem.currentTimeMillis()), "c1")));
        // The stored message is saved before the screen opens, so the first display comes from the
        // database.
        ClubScreens.open(activity, ClubScreens.club("c1"), 5);
        ListView list = (ListView) activity.findViewById(R.id.listViewNotifications);
        // Right after opening, the load is still running and only the stored row is shown.
        assertTrue(ClubScreens.refreshing(activity));
        assertEquals(1, list.getAdapter().getCount());
        // The stored row's date is read now, because the server's rows replace it once loading
        // ends.
        String today = date(list, 0);

        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));
        // Three rows, not four: the server's messages replace the stored one rather than being
        // added to it.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Holiday opening hours: 9:00-18:00.", text(list, 0).getText().toString());
        // A range of 0 to 100 covers the whole text, so every link span in the message is
        // returned.
        URLSpan[] links = ((Spanned) text(list, 1).getText()).getSpans(0, 100, URLSpan.class);
        assertEquals("http://central.club.example/yoga", links[0].getURL());
        assertEquals("The pool is closed for cleaning on Monday morning.", text(list, 2).getText().toString());
        // A message from today shows a time such as 10:00.
        assertTrue(today.matches(".*\\d:\\d\\d.*"));
        assertTrue(date(list, 2).contains("2015"));
        // The 2015 message shows a date with its year and no time.
        assertFalse(date(list, 2).matches(".*\\d:\\d\\d.*"));
    }

    /** A failed load (a stored club the server no longer knows) stops the spinner and toasts. */
    @Test
    public void failedLoadShowsErrorToast() {
        ApplicationActivity activity = ClubScreens.start();
        ClubScreens.open(activity, ClubScreens.club(ClubScreens.GONE_CLUB), 5);
        AppHost.waitFor(() -> !ClubScreens.refreshing(activity));
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast());
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row, so each call returns a separate
        // view.
        return list.getAdapter().getView(position, null, list);
    }

    private static TextView text(ListView list, int position) {
        return (TextView) row(list, position).findViewById(R.id.textViewNotificationText);
    }

    private static String date(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.textViewDate)).getText().toString();
    }
}
