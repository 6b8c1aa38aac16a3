/*
 * An endless-scroll list of issues that fetches each page in the background. loadPage builds a
 * REST client from the stored server URL and auth cookie, then starts an IssueLoadTask. That task
 * reads this view's project id, loading type and extra filters when it runs, not when the page is
 * requested. The setters must be called before pages load, because without a project id no page is
 * requested.
 */
package com.selsadex.echamber.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.selsadex.adapter.EndlessScrollListView;
import com.selsadex.app.settings.SerpaConfigurationUtil;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.rest.IssueRestClient;

import java.util.List;

public class ECIssueListView extends EndlessScrollListView {

	String currentProjectId;
	List<NameValue> extraParams;
	
	/**
	 * Defaults to issues reported by the signed-in user ("reporter: me") until setLoadingType is
	 * called.
	 */
	IssueLoadingType loadingType = IssueLoadingType.LOADING_MY_ISSUES;

	private final Context context;
	
	public ECIssueListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ECIssueListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ECIssueListView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	@SuppressLint("NewApi")
	protected void loadPage(int offset) {
		// Without a project the query cannot be scoped, so this page is skipped.
		if (currentProjectId == null) return;

		IssueRestClient client = null;
		String authCookie = SerpaPreferencesStorage.getUserAuthCookie(getContext());
		if (authCookie == null) authCookie = "";
		client = IssueRestClient.create(SerpaConfigurationUtil.getYtUrl(getContext()), authCookie, new NameValue[0]);
		new IssueLoadTask(this, offset).execute(client);
	}

	public void setCurrentProjectId(String id) {
		currentProjectId = id;		
	}

	public void setExtraParams(List<NameValue> extraParams) {
		this.extraParams = extraParams;		
	}
		
	public void setLoadingType(IssueLoadingType type) {
		this.loadingType = type;
	}

}
