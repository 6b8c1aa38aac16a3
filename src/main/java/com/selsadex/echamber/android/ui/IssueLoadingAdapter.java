/*
 * A paging adapter for the issue list. Item rows are bound through IssueViews.bindIssueItem, while
 * the loading and retry rows come from the issue_loading and issue_error layouts, reusing
 * convertView when given.
 */
package com.selsadex.echamber.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alexfitness.android.R;
import com.selsadex.adapter.LoadMoreAdapter;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.echamber.android.util.IssueViews;

class IssueLoadingAdapter extends LoadMoreAdapter {
	
	IssueLoadingAdapter(Context context) {
		super(context);
		
		// Clears any items before first use, so the list starts with no issues.
		this.clear();
	}
	
	
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		return IssueViews.bindIssueItem(convertView, getContext(), parent, getItem(position), false);
	}

	@Override
	protected View getLoadingView(View convertView, ViewGroup parent) {
		return ViewUtils.reuseOrInflate(convertView, getContext(),
				R.layout.issue_loading, parent);
	}

	@Override
	protected View getRetryView(View convertView, ViewGroup parent) {
		return ViewUtils.reuseOrInflate(convertView, getContext(),
				R.layout.issue_error, parent);
	}
}
