/*
 * Shows one issue as a list: a header with the issue fields and an attachment grid, followed by
 * one row per comment. The hosting activity must implement DataAvailableListener, and in onCreate
 * this fragment registers itself with it. The activity later supplies the Issue through call,
 * which rebuilds the header and the comment adapter.
 */
package com.selsadex.echamber.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ValueCallback;
import com.selsadex.echamber.android.DataAvailableListener;
import com.selsadex.echamber.android.util.ExpandableHeightGridView;
import com.selsadex.echamber.android.util.IssueViews;
import com.selsadex.issues.model.Issue;

/**
 * Shows an issue with its attachments and comments.
 * 
 */
public class IssueDetailFragment extends Fragment implements
		ValueCallback<Issue> {
	private DataAvailableListener listener;

	/**
	 * This is set only in onCreateView, so the activity must deliver the issue after the view
	 * exists. onCreate, where the callback is registered, runs before onCreateView.
	 */
	private ListView listView;

	private View header;

	/**
	 * The last argument tells bindIssueHeader whether the issue has any comments.
	 */
	protected View createHeaderView(Issue issue, final Context context) {
		return IssueViews.bindIssueHeader(null, context,
				null, issue, issue.getComments().size() != 0);
	}
	
	@Override
	public void call(Issue issue) {
		showIssue(issue);
	}

	public void showIssue(Issue issue) {
		FragmentActivity activity = getActivity();

		// Removes the previous header so that repeated deliveries replace it instead of stacking.
		listView.removeHeaderView(header);
		header = createHeaderView(issue, activity);
		
		ExpandableHeightGridView grid = (ExpandableHeightGridView) header.findViewById(R.id.gridView);
		
		grid.setAdapter(new AttachmentAdapter(activity, issue.getAttachments()));

	    grid.setClickable(false);
	    
		// The header is added before setAdapter so the list shows it above the comment rows.
		listView.addHeaderView(header);
		listView.setAdapter(new IssueItemAdapter(activity, issue.getComments()));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			listener = (DataAvailableListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement IDataAvailableListenerProvider");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listener.onDataAvailable(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.issue_view_general, container,
				false);
		listView = (ListView) root.findViewById(R.id.listView);

		return root;
	}
}
