package com.selsadex.brodie.android.modules.feedback;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.selsadex.echamber.android.activity.IssuesPagerAdapter;
import com.selsadex.echamber.android.ui.AuthProviderFragment;
import com.selsadex.echamber.android.ui.IssueMarker;

/**
 * Same pages as IssuesPagerAdapter, except the "my issues" page is a FeedbackAuthProviderFragment
 * with both auth buttons shown.
 */
class FeedbackPagerAdapter extends IssuesPagerAdapter {
	
	final FeedbackFragment fragment;

	public FeedbackPagerAdapter(FeedbackFragment fragment, Context context, FragmentManager fragmentManager, IssueMarker issueMarker) {
		super(context, fragmentManager, issueMarker);
		this.fragment = fragment;
	}

	@Override
	protected AuthProviderFragment createMyIssuesFragment() {
		return new FeedbackAuthProviderFragment();
	}
}
