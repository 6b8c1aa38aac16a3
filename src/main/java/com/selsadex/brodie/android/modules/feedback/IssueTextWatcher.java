package com.selsadex.brodie.android.modules.feedback;

import android.text.Editable;

import com.selsadex.adapter.TextWatcherAdapter;

/**
 * Asks the activity to re-evaluate its create button after every change to the watched text.
 */
class IssueTextWatcher extends TextWatcherAdapter {
	final FeedbackCreateIssueActivity activity;
	
	IssueTextWatcher(FeedbackCreateIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		activity.updateCreateButton();
	}
}
