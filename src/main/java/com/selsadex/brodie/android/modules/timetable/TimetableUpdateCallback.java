package com.selsadex.brodie.android.modules.timetable;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.selsadex.brodie.response.CourseDataResponse;

class TimetableUpdateCallback implements RequestListener<CourseDataResponse> {
	
	final ScheduleFragment fragment;
	final boolean firstLoad;
	
	TimetableUpdateCallback(ScheduleFragment fragment, boolean firstLoad) {
		this.fragment = fragment;
		this.firstLoad = firstLoad;
	}
	
	@Override
	public void onRequestFailure(SpiceException exception) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
        // The error toast always shows; only a first load also swaps in the no-internet state.
        if(firstLoad) {
        	fragment.showNoInternet();
        }
	}

	@Override
	public void onRequestSuccess(CourseDataResponse response) {
		// The loading state is hidden only for a first load, but the schedules are shown after every
		// successful response.
		if(firstLoad) {
			fragment.hideLoadingState();
		}
		fragment.showSchedules();
	}
}
