/*
 * Handles the notifications request result for the fragment. Both outcomes stop the refresh
 * spinner; failure shows a short error toast. On success the returned list is ignored and the
 * fragment reloads its rows from the database.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.selsadex.brodie.model.Notification;

import java.util.List;

class NotificationsRequestListener implements RequestListener<List<Notification>> {
	
	final NotificationsFragment fragment;

	NotificationsRequestListener(NotificationsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRequestFailure(SpiceException exception) {
		fragment.refreshLayout.setRefreshing(false);
		Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestSuccess(List<Notification> notifications) {
		fragment.refreshLayout.setRefreshing(false);
		fragment.loadNotifications();
	}
}
