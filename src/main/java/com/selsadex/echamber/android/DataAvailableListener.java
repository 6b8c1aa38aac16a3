package com.selsadex.echamber.android;

import com.selsadex.adapter.ValueCallback;
import com.selsadex.issues.model.Issue;

/**
 * Implemented by an activity, which hands an Issue to the registered callback.
 */
public interface DataAvailableListener {	
	/**
	 * IssueDetailFragment registers itself here from onCreate to receive its Issue.
	 */
	void onDataAvailable(ValueCallback<Issue> execution);
}
