/*
 * Shows course schedules as rows of a list adapter, with each schedule's name in one text view.
 * The closed rows and the drop-down rows use separate layouts, and only the drop-down rows get a
 * gray text color from the owning schedule fragment's resources. getPositionById lets callers map
 * a stored schedule id back to a row position.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.brodie.model.CourseSchedule;

import java.util.List;

@SuppressWarnings("rawtypes")
public class CourseScheduleAdapter extends ArrayListAdapter<CourseSchedule> {
	
	final ScheduleFragment fragment;
	
	public CourseScheduleAdapter(ScheduleFragment fragment, Context context, List list) {
		super(context, list);
		this.fragment = fragment;
	}
	
	/**
	 * Scans the rows in order and returns the first one whose id matches. A null id or no match
	 * gives -1, so callers must check the result before selecting.
	 */
	public int getPositionById(String id) {
		if(id != null) {
			for(int i = 0; i < getCount(); i++) {
				CourseSchedule cs = getItem(i);
				if(cs.getId().equals(id)) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.filter_list_dropdown_item, parent, false);
		}

		CourseSchedule item = getItem(position);

		TextView text1 = (TextView) view.findViewById(android.R.id.text1);
		// The color is read through the fragment's resources, so the fragment must be attached
		// when the drop-down is shown.
		text1.setTextColor(fragment.getResources().getColor(R.color.od_dark_gray));
		text1.setText(item.getName());

		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.filter_list_item, parent, false);
		}

		CourseSchedule item = getItem(position);

		TextView text1 = (TextView) view.findViewById(android.R.id.text1);

		text1.setText(item.getName());
		return view;
	}
}
