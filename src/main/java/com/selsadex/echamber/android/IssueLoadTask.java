/*
 * A background task that loads one page of issues for an ECIssueListView and hands it to the
 * list's adapter. doWork receives the REST client passed to execute, wraps it in an IssueApiClient
 * for the view's current project, and picks the query by the view's loading type. deliver then
 * appends the page to the LoadMoreAdapter, logError marks that adapter as failed, and afterDeliver
 * lets the view refresh its loading state.
 */
package com.selsadex.echamber.android;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.selsadex.adapter.LoadMoreAdapter;
import com.selsadex.app.settings.SerpaResultTask;
import com.selsadex.model.ModelData;
import com.selsadex.rest.IssueRestClient;

import java.util.List;

class IssueLoadTask extends SerpaResultTask {
	final ECIssueListView view;

	final int offset;

	IssueLoadTask(ECIssueListView view, int offset) {
		this.view = view;
		this.offset = offset;
	}

	@Override
	protected Object doWork(Object param) throws Exception {
		IssueRestClient client = (IssueRestClient) param;
		return loadIssues(client);
	}

	protected List<ModelData> loadIssues(final IssueRestClient client) throws Exception {
		IssueApiClient issueApiClient = new IssueApiClient(client, view.currentProjectId);
		List<ModelData> issues;
		switch (view.loadingType) {
		case LOADING_MY_ISSUES:
			// The page size of 15 here must match the 15 passed to addPage in deliverIssues.
			issues = issueApiClient.loadMyIssues(
					15, offset, view.extraParams);
			break;
		case LOADING_ALL_ISSUES:
			issues = issueApiClient.loadAllIssues(
					15, offset, view.extraParams);
			break;
		default:
			// Only a loading type added to the enum without its own case reaches this branch.
			throw new Exception("Incorrect loading type");
		}
	    return issues;
	}

	@Override
	protected void logError(Exception ex) {
		ListAdapter listAdpater = view.getAdapter();

		LoadMoreAdapter adapter = null;
		// Unwrap the adapter when the list has header views
		if (listAdpater instanceof HeaderViewListAdapter) {
			HeaderViewListAdapter wrapperAdapter = (HeaderViewListAdapter) listAdpater;
			adapter = (LoadMoreAdapter) wrapperAdapter.getWrappedAdapter();
		} else if (listAdpater instanceof LoadMoreAdapter) {
			adapter = (LoadMoreAdapter) listAdpater;
		} else {
			// For an adapter of any other type, nothing is marked and the failure is dropped.
			return;
		}

		adapter.setLoadFailed(true);
	}

	
	protected void deliverIssues(final List<ModelData> issues) {
		ListAdapter listAdpater = view.getAdapter();

		LoadMoreAdapter adapter = null;
		// Unwrap the adapter when the list has header views
		if (listAdpater instanceof HeaderViewListAdapter) {
			HeaderViewListAdapter wrapperAdapter = (HeaderViewListAdapter) listAdpater;
			adapter = (LoadMoreAdapter) wrapperAdapter.getWrappedAdapter();
		} else if (listAdpater instanceof LoadMoreAdapter) {
			adapter = (LoadMoreAdapter) listAdpater;
		} else {
			return;
		}
			
		adapter.addPage(issues, 15);		
	}
	
	@Override
	protected void afterDeliver() {
		view.updateLoadingState();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void deliver(Object res) {
		
		List<ModelData> issues = (List<ModelData>) res;
		
		deliverIssues(issues);

	}

}
