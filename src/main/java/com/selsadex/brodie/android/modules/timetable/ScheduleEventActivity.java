/*
 * Detail screen for one event passed in the "extraInEvent" intent extra. The event's name is
 * looked up as a course in the local database. A matching course supplies the display name, when
 * it has a presentable one, and the description. With no match, the raw event name is shown and
 * the description view is hidden. Instructor, location and duration are filled through ViewUtils,
 * the first place name is used as the location, and a paid sign appears when the event's tags
 * include "paid".
 */
package com.selsadex.brodie.android.modules.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.brodie.model.Course;
import com.selsadex.brodie.model.FtEvent;
import com.selsadex.echamber.android.activity.BaseActionBarActivity;

import java.util.Arrays;
import java.util.List;

import me.melritec.app.database.DatabaseHelperFactory;

public class ScheduleEventActivity extends BaseActionBarActivity {

    private static final String CANONICAL_NAME = ScheduleEventActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_event_activity_layout);

        TextView textViewName = (TextView) findViewById(R.id.textViewEventName);
        TextView textViewStartTime = (TextView) findViewById(R.id.textViewEventStartTime);
        TextView textViewDuration = (TextView) findViewById(R.id.textViewEventDuration);
        TextView textViewDescription = (TextView) findViewById(R.id.textViewEventDescription);
        final View containerPaidSign = findViewById(R.id.linearLayoutPaidSignContainer);

        final Intent intent = getIntent();
        // ScheduleItemClickListener puts this extra in. The activity reads every field from it, so
        // it must be present.
        final FtEvent event = (FtEvent) intent.getSerializableExtra("extraInEvent");
        final String eventName = event.getName();
        String description = null;
        Course serverCourse = DatabaseHelperFactory.getHelper()
                .getCourseDao().findByName(eventName);
        // Starts as the event name, so a missing course or a course without a presentable name
        // still gives a title.
        String name = eventName;

        if (serverCourse != null) {
            String presentable = serverCourse.getPresentableName();
            name = presentable != null ? presentable : name;
            description = serverCourse.getDescription();
        }

        ActionBar actionBar = getSupportActionBar();
        // The action bar title is turned off because the event name in the layout serves as the
        // heading.
        actionBar.setDisplayShowTitleEnabled(false);

        textViewName.setText(name);
        ViewUtils.setActivityText(this, R.id.textViewEventCouchName, R.id.instructor_container, event.getInstructorName());

        textViewStartTime.setText(event.getStartTime());
        // The duration number fills the R.string.duration template, so the unit wording comes from
        // resources.
        ViewUtils.setTemplateText(this, textViewDuration, R.string.duration, new String[] {Integer.toString(event.getDuration())});

        if (description != null) {
            textViewDescription.setText(description);
        } else {
            textViewDescription.setVisibility(View.GONE);
        }

        // Only the first place is shown. With an empty array, place stays null and that null is
        // passed to setActivityText together with the location container id.
        String[] places = event.getPlacesNames();
        String place = null;
        if (places.length > 0) {
            place = places[0];
        }

        ViewUtils.setActivityText(this, R.id.location, R.id.location_container, place);

        String youtubeId = intent.getStringExtra("extraYoutubeId");

        if (youtubeId != null) {
        }

        // Same rule as the list rows in ScheduleListAdapter: only the exact tag "paid" shows the
        // sign. getTags must not return null, or Arrays.asList throws.
        List<String> tags = Arrays.asList(event.getTags());
        containerPaidSign.setVisibility(
                tags.contains("paid") ? View.VISIBLE : View.GONE);
    }

}
