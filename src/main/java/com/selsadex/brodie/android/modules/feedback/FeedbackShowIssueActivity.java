/*
 * Shows one issue in a detail fragment and loads it over REST, passing the result to every
 * callback registered through onDataAvailable. onCreate reads the issue id from the launching
 * intent and starts a load; LoadIssueTask later calls dispatchIssue with the fetched issue.
 * Returning from the comment screen with RESULT_OK loads the issue again. The add-comment menu
 * item is visible only while logged in and opens the comment screen under request code 11.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.alexfitness.android.R;
import com.selsadex.adapter.ValueCallback;
import com.selsadex.app.settings.SerpaConfigurationUtil;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.echamber.android.DataAvailableListener;
import com.selsadex.echamber.android.activity.BaseActionBarActivity;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.issues.model.Issue;
import com.selsadex.rest.IssueRestClient;

import java.util.ArrayList;

public class FeedbackShowIssueActivity extends BaseActionBarActivity implements DataAvailableListener {

	/**
	 * Called by LoadIssueTask with the fetched issue; each registered callback receives it in
	 * registration order, on the first load and on every reload.
	 */
	void dispatchIssue(Issue issue) {
		for (ValueCallback<Issue> listener : listeners) {
			listener.call(issue);
		}
	}
	
	/**
	 * Callbacks are only added here and never removed, so each one receives every later load.
	 */
	private ArrayList<ValueCallback<Issue>> listeners = new ArrayList<ValueCallback<Issue>>();
	
	@Override
	public void onDataAvailable(ValueCallback<Issue> callback) {
		listeners.add(callback);
	}
	
	/**
	 * Loads only when a current project id is stored; otherwise nothing happens and no callback
	 * fires. A missing preferences string is sent as empty.
	 */
	public void loadIssue(String issueId) {
		String authCookie = SerpaPreferencesStorage.getUserAuthCookie(this);
		String projectId = SerpaPreferencesStorage.getCurrentProjectId(this);
		if (projectId != null) {
			if (authCookie == null) {
				authCookie = "";
			}
			String text = getString(R.string.issue_view_issue_loading_message);
			// The base URL comes from configuration and no extra parameters are passed.
			IssueRestClient client = IssueRestClient.create(SerpaConfigurationUtil.getYtUrl(this), authCookie, new NameValue[0]);
			new LoadIssueTask(this, this, text, projectId, issueId).execute(client);
		}
	}
	
	/**
	 * Set in onCreate from the launching intent and reused when a comment result triggers a
	 * reload; it is null when the extra is absent.
	 */
	String issueId;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// a comment was added to the issue
			case 11:
				if (resultCode == RESULT_OK) {
					loadIssue(issueId);
				}
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		// A recreated activity gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FeedbackIssueDetailFragment()).commit();
		}
		issueId = getIntent().getStringExtra("issueId"); 
		loadIssue(issueId);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add(R.string.create_content_action);
		item.setIcon(R.drawable.ic_action_add);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setOnMenuItemClickListener(new CommentMenuClickListener(this));
		item.setVisible(SerpaPreferencesStorage.isLoggedIn(this));
		return super.onCreateOptionsMenu(menu);
	}
}
