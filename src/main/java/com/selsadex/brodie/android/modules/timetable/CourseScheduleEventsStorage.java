/*
 * A PreferenceStore opened under the name COURSE_SCHEDULE_EVENTS_STORAGE; it adds nothing to its
 * parent.
 */
package com.selsadex.brodie.android.modules.timetable;

import com.selsadex.adapter.PreferenceStore;

public class CourseScheduleEventsStorage extends PreferenceStore {

    public CourseScheduleEventsStorage() {
        super("COURSE_SCHEDULE_EVENTS_STORAGE");
    }

}
