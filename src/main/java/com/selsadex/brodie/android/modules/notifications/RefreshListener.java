/*
 * Pull-to-refresh listener that starts the fragment's notifications request, the same request used
 * by the refresh menu item and by onCreateView.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final NotificationsFragment fragment;
	
	RefreshListener(NotificationsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.refreshNotifications();
	}
}
