/*
 * Menu listener that opens the comment screen for the activity's current issue, passing its id as
 * an extra.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.content.Intent;
import android.view.MenuItem;

import com.selsadex.echamber.android.activity.SerpaCommentActivity;

class CommentMenuClickListener implements MenuItem.OnMenuItemClickListener {
	
	final FeedbackShowIssueActivity activity;

	CommentMenuClickListener(FeedbackShowIssueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent intent = new Intent(activity, SerpaCommentActivity.class);
		intent.putExtra("extraIssueId", activity.issueId);
		// Request code 11 is the one FeedbackShowIssueActivity.onActivityResult checks before
		// reloading the issue after a comment was added.
		activity.startActivityForResult(intent, 11);
		return true;
	}
}
