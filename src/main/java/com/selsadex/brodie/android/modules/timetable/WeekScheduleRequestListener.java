/*
 * Spice request listener for a week's events that only manages WeekScheduleFragment's refresh
 * spinner. Success stops the spinner and ignores the returned list. Failure also shows a short
 * error toast. It reads refreshLayout directly from the fragment's package-private field.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.selsadex.brodie.model.FtEvent;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.List;

class WeekScheduleRequestListener implements RequestListener<List<FtEvent>> {

    final WeekScheduleFragment fragment;

    WeekScheduleRequestListener(WeekScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException e) {
        Toast.makeText(fragment.getActivity(),
                fragment.getString(R.string.message_error_update),
                Toast.LENGTH_SHORT).show();
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestSuccess(List<FtEvent> result) {
        fragment.refreshLayout.setRefreshing(false);
    }

}
