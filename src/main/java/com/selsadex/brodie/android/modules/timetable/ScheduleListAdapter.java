/*
 * Renders FtEvent rows for a day's list and reuses row views through ScheduleItemViewHolder tags.
 * For each row, the event name is looked up as a course in the database. A matching course gives
 * the shown name, falling back to the event name, and, through its course type, a background
 * color. The color string is first tried with Color.parseColor, then as "rgb(r, g, b)" text. The
 * default list background is used when neither parse works or there is no color. Rows also show a
 * paid label, the instructor when present, the start time and the duration.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.brodie.model.Course;
import com.selsadex.brodie.model.CourseType;
import com.selsadex.brodie.model.FtEvent;

import java.util.Arrays;
import java.util.List;

import me.melritec.app.database.DatabaseHelperFactory;

public class ScheduleListAdapter extends ArrayListAdapter<FtEvent> {
    public ScheduleListAdapter(Context context) {
        // Starts with no items. ScheduleDayFragment fills it through setItems after each database
        // read.
        super(context, FtEvent.EMPTY_LIST);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleItemViewHolder holder;

        // A recycled row already carries its holder as its tag. Only freshly inflated rows pay for
        // the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView =
                    inflater.inflate(R.layout.schedule_list_item, parent, false);

            holder = new ScheduleItemViewHolder();
            holder.courseName = (TextView) convertView.findViewById(R.id.course_name);
            holder.instructorName = (TextView) convertView.findViewById(R.id.instructor_name);
            holder.startTime = (TextView) convertView.findViewById(R.id.start_time);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            holder.paidLabel = convertView.findViewById(R.id.course_name_paid);

            convertView.setTag(holder);
        } else {
            holder = (ScheduleItemViewHolder) convertView.getTag();
        }

        final FtEvent event = getItem(position);

        final String name = event.getName();
        // Runs a course lookup, and possibly a course-type lookup, each time a row is bound.
        Course dataCourse = DatabaseHelperFactory.getHelper()
                .getCourseDao().findByName(name);
        String presentableName;
        String color = null;

        if (dataCourse != null) {
            presentableName = dataCourse.getPresentableName();
            presentableName = presentableName == null ? name : presentableName;

            if (dataCourse.getTypeId() != null) {
                CourseType type = DatabaseHelperFactory.getHelper().getCourseTypeDao()
                        .findById(dataCourse.getTypeId());

                if (type != null) {
                    color = type.getColor();
                }
            }
        } else {
            presentableName = name;
        }

        // Every branch sets a background. This matters for recycled rows, which would otherwise
        // keep the previous event's color.
        if (color != null) {
            try {
                convertView.setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // The default is applied first, so it stays whenever the rgb parsing below fails
                // or the string does not start with "rgb".
                convertView.setBackgroundColor(getContext()
                        .getResources()
                        .getColor(R.color.schedule_list_default_background));
                // Fall back to colors written as "rgb(r, g, b)"
                if (color.startsWith("rgb")) {
                    // For "rgb(10, 20, 30)": start=3, first=6, second=10, end=14. The substrings
                    // "10", " 20" and " 30" trim to 10, 20 and 30.
                    int start, first, second, end;
                    start = color.indexOf("(");
                    first = color.indexOf(",", start + 1);
                    second = color.indexOf(",", first + 1);
                    end = color.indexOf(")", second + 1);
                    try {
                        // Any parse failure here, such as from a four-part "rgba(...)", is
                        // swallowed and the default background stays.
                        convertView.setBackgroundColor(Color.rgb(
                                Integer.parseInt(color.substring(start + 1, first).trim()),
                                Integer.parseInt(color.substring(first + 1, second).trim()),
                                Integer.parseInt(color.substring(second + 1, end).trim())));
                    } catch (Throwable ignore) {
                    }
                }
            }
        } else {
            convertView.setBackgroundColor(getContext()
                    .getResources()
                    .getColor(R.color.schedule_list_default_background));
        }

        holder.courseName.setText(presentableName);

        // Only the exact tag "paid" shows the label. getTags must not return null, or
        // Arrays.asList throws.
        List<String> tags = Arrays.asList(event.getTags());
        holder.paidLabel.setVisibility(
                tags.contains("paid") ? View.VISIBLE : View.GONE);

        final String instructorName = event.getInstructorName();
        // Both branches set visibility, so a recycled row never keeps the previous row's hidden or
        // visible instructor.
        if (instructorName != null) {
            holder.instructorName.setVisibility(View.VISIBLE);
            holder.instructorName.setText(instructorName);
        } else {
            holder.instructorName.setVisibility(View.GONE);
        }

        holder.startTime.setText(event.getStartTime());

        final int duration = event.getDuration();
        // The duration number fills the R.string.duration template, so the unit text comes from
        // resources.
        ViewUtils.setTemplateText(getContext(), holder.duration, R.string.duration, Integer.toString(duration));

        return convertView;
    }

}
