/*
 * Logout menu listener that first calls logout on the preferences storage and then setupPager. The
 * order matters: the rebuilt pages and menu then see the logged-out state.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.view.MenuItem;

import com.selsadex.app.settings.SerpaPreferencesStorage;

class LogoutMenuClickListener implements MenuItem.OnMenuItemClickListener {

	final FeedbackFragment fragment;
	
	LogoutMenuClickListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SerpaPreferencesStorage.logout(fragment.getActivity());
		fragment.setupPager();
		return true;
	}
}
