package com.selsadex.brodie.android.modules.notifications;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.selsadex.brodie.model.Notification;

import java.util.List;

class NotificationsRequestListener implements com.octo.android.robospice.e.a.c_2<List<Notification>> {
	
	final NotificationsFragment fragment;

	NotificationsRequestListener(NotificationsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * On failure the spinner stops and a short toast shows. The list keeps its previous rows.
	 */
	@Override
	public void a(com.octo.android.robospice.c.a.e_2 exception) {
		fragment.refreshLayout.setRefreshing(false);
		Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The returned list is ignored; rows are reread from the database for this club.
	 */
	@Override
	public void a(List<Notification> obj) {
		fragment.refreshLayout.setRefreshing(false);
		fragment.loadNotifications();
	}
}
