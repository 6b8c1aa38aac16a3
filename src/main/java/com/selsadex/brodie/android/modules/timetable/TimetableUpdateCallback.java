package com.selsadex.brodie.android.modules.timetable;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.selsadex.brodie.response.CourseDataResponse;

class TimetableUpdateCallback implements RequestListener<CourseDataResponse> {
	
	final ScheduleFragment fragment;
	final boolean refresh;
	
	TimetableUpdateCallback(ScheduleFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}
	
	@Override
	public void onRequestFailure(SpiceException exception) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
        // The error toast always shows; only a refresh also swaps in the no-internet state.
        if(refresh) {
        	fragment.showNoInternet();
        }
	}

	@Override
	public void onRequestSuccess(CourseDataResponse response) {
		// The loading state is hidden only for a refresh, but the schedules are shown after every
		// successful response.
		if(refresh) {
			fragment.hideLoadingState();
		}
		fragment.showSchedules();
	}
}
