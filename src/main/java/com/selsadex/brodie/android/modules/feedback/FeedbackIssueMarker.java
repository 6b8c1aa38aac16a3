/*
 * IssueMarker handed to the feedback pager; it only holds its owning fragment and declares no
 * methods of its own.
 */
package com.selsadex.brodie.android.modules.feedback;

import com.selsadex.echamber.android.ui.IssueMarker;

class FeedbackIssueMarker implements IssueMarker {
	final FeedbackFragment fragment;
	
	FeedbackIssueMarker(FeedbackFragment fragment) {
		this.fragment = fragment;
	}
}
