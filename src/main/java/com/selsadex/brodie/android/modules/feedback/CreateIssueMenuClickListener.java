/*
 * Menu listener that starts the issue creation screen from the feedback fragment's host activity;
 * returning true marks the click as handled.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.content.Intent;
import android.view.MenuItem;

class CreateIssueMenuClickListener implements MenuItem.OnMenuItemClickListener {
	
	final FeedbackFragment fragment;

	CreateIssueMenuClickListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		fragment.startActivity(new Intent(fragment.getActivity(), FeedbackCreateIssueActivity.class));
		return true;
	}
}
