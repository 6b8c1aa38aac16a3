/*
 * Holds one schedule row's views, so ScheduleListAdapter looks them up once per inflated row.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.view.View;
import android.widget.TextView;

class ScheduleItemViewHolder {
    TextView courseName;
    TextView instructorName;
    TextView startTime;
    TextView duration;
    View paidLabel;
}
