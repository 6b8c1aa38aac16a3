/*
 * Refresh menu item listener that starts the fragment's notifications request and returns true so
 * the click counts as handled.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.view.MenuItem;

class RefreshMenuClickListener implements MenuItem.OnMenuItemClickListener {
	
	final NotificationsFragment fragment;

	RefreshMenuClickListener(NotificationsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		fragment.refreshNotifications();
		return true;
	}
}
