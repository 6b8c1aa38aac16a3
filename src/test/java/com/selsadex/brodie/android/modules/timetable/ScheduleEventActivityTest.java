/*
 * Checks that tapping the second row of Monday's Main hall list starts the event detail screen.
 * Replaying that intent must show the event's name, instructor, time, duration, description, hall
 * and paid sign.
 */
package com.selsadex.brodie.android.modules.timetable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alexfitness.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScheduleEventActivityTest extends TimetableScreen {

    /** Tapping Monday's Spinning row opens its detail screen. */
    @Test
    public void tappingAnEventOpensItsDetail() {
        clock(2025, 3, 31, 10, 0);
        openSchedule();
        ListView list = dayList();
        // Row 1 of Monday 31 March is the 18:30 Spinning class, shown as Indoor cycling.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleEventActivity.class.getName(), intent.getComponent().getClassName());
        // The caught intent is replayed and the fields are read from the new activity's decor
        // view.
        View detail = Robolectric.buildActivity(ScheduleEventActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        assertEquals("Indoor cycling", text(detail, R.id.textViewEventName));
        assertEquals("Mark Lee", text(detail, R.id.textViewEventCouchName));
        assertEquals("18:30", text(detail, R.id.textViewEventStartTime));
        assertEquals("45 min", text(detail, R.id.textViewEventDuration));
        assertEquals("Fast cycling to music.", text(detail, R.id.textViewEventDescription));
        assertEquals("Main hall", text(detail, R.id.location));
        // Spinning is a paid class, so the paid sign is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayoutPaidSignContainer).getVisibility());
    }
}
