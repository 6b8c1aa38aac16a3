package com.selsadex.brodie.android.modules.notifications;

import android.support.v4.widget.bv;

/**
 * The swipe gesture starts the same request as the refresh menu action.
 */
class RefreshListener implements bv {
	final NotificationsFragment fragment;
	
	RefreshListener(NotificationsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a() {
		fragment.refreshNotifications();
	}
}
