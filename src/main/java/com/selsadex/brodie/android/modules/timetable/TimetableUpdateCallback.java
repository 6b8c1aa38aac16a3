package com.selsadex.brodie.android.modules.timetable;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.c.a.e_2;
import com.octo.android.robospice.e.a.c_2;
import com.selsadex.brodie.response.CourseDataResponse;

class TimetableUpdateCallback implements c_2<CourseDataResponse> {
	
	final ScheduleFragment fragment;
	final boolean refresh;
	
	TimetableUpdateCallback(ScheduleFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}
	
	@Override
	public void a(e_2 exception) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
        // The error toast always shows; only a refresh also swaps in the no-internet state.
        if(refresh) {
        	fragment.showNoInternet();
        }
	}

	@Override
	public void a(CourseDataResponse response) {
		// The loading state is hidden only for a refresh, but the schedules are shown after every
		// successful response.
		if(refresh) {
			fragment.hideLoadingState();
		}
		fragment.showSchedules();
	}
}
