package com.selsadex.brodie.android.modules.feedback;

import android.content.Context;

import com.selsadex.app.settings.SerpaProgressTask;
import com.selsadex.echamber.android.IssueApiClient;
import com.selsadex.issues.model.Issue;
import com.selsadex.rest.IssueRestClient;

/**
 * Fetches one issue with the client given to execute and hands it to the activity. Club and issue
 * ids are fixed at construction.
 */
class LoadIssueTask extends SerpaProgressTask {
	final FeedbackShowIssueActivity activity;
	final String clubId, issueId;
	
	LoadIssueTask(FeedbackShowIssueActivity activity, Context context, String message, String clubId, String issueId) {
		super(context, message);
		this.activity = activity;
		this.clubId = clubId;
		this.issueId = issueId;
	}

	protected Issue fetchIssue(IssueRestClient cc) throws Exception {
		IssueApiClient client = new IssueApiClient(cc, clubId);
		return (Issue) client.fetchIssue(issueId);
	}
	
	/**
	 * The single argument must be an IssueRestClient; any other type fails the cast.
	 */
	@Override
	protected Object doWork(Object o1) throws Exception {
		IssueRestClient client = (IssueRestClient)o1;
		return fetchIssue(client);
	}

	protected void deliverResult(Issue issue) {
		activity.dispatchIssue(issue);
	}

	/**
	 * The result is cast back to Issue and sent to every listener the activity holds.
	 */
	@Override
	protected void deliver(Object o1) {
		deliverResult((Issue)o1);
	}
}
