package com.selsadex.brodie.android.modules.feedback;

import android.content.Context;

import com.selsadex.app.settings.SerpaProgressTask;
import com.selsadex.echamber.android.IssueApiClient;
import com.selsadex.issues.model.Issue;
import com.selsadex.rest.IssueRestClient;

/**
 * Fetches one issue with the client given to execute and hands it to the activity. Project and issue
 * ids are fixed at construction.
 */
class LoadIssueTask extends SerpaProgressTask {
	final FeedbackShowIssueActivity activity;
	final String projectId, issueId;
	
	LoadIssueTask(FeedbackShowIssueActivity activity, Context context, String message, String projectId, String issueId) {
		super(context, message);
		this.activity = activity;
		this.projectId = projectId;
		this.issueId = issueId;
	}

	protected Issue fetchIssue(IssueRestClient restClient) throws Exception {
		IssueApiClient client = new IssueApiClient(restClient, projectId);
		return (Issue) client.fetchIssue(issueId);
	}
	
	/**
	 * The single argument must be an IssueRestClient; any other type fails the cast.
	 */
	@Override
	protected Object doWork(Object param) throws Exception {
		IssueRestClient client = (IssueRestClient)param;
		return fetchIssue(client);
	}

	protected void deliverResult(Issue issue) {
		activity.dispatchIssue(issue);
	}

	/**
	 * The result is cast back to Issue and sent to every listener the activity holds.
	 */
	@Override
	protected void deliver(Object result) {
		deliverResult((Issue)result);
	}
}
