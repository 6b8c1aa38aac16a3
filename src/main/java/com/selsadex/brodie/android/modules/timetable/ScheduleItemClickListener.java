/*
 * Opens ScheduleEventActivity for the tapped event in a day list. The event itself travels as the
 * serializable "extraInEvent" extra. When the local database has a course with the event's name,
 * that course's YouTube id is added as "extraYoutubeId"; otherwise that extra is absent. The
 * activity is started through the fragment, so it launches from that fragment's host.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selsadex.brodie.model.Course;
import com.selsadex.brodie.model.FtEvent;

import me.melritec.app.database.DatabaseHelperFactory;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {

    final ScheduleDayFragment fragment;

    ScheduleItemClickListener(ScheduleDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final FtEvent event = (FtEvent) parent.getAdapter().getItem(position);
        final Intent intent = new Intent(fragment.getActivity(),
                ScheduleEventActivity.class);
        intent.putExtra("extraInEvent", event);
        final String eventName = event.getName();
        Course dataCourse = DatabaseHelperFactory.getHelper()
                .getCourseDao().findByName(eventName);

        if (dataCourse != null) {
            intent.putExtra("extraYoutubeId", dataCourse.getYoutubeId());
        }

        fragment.startActivity(intent);
    }

}
