/*
 * Renders an issue's comments in the same row layout as issue list items. Each row gets the
 * author, a relative date and an HTML description, and the category, status and tab container
 * views are hidden.
 */
package com.selsadex.echamber.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.model.CommentBase;
import com.selsadex.net.http.HttpUtils;

import java.util.List;

public class IssueItemAdapter extends ArrayListAdapter<CommentBase> {

	IssueItemAdapter(Context context, final List<CommentBase> items) {
		super(context, items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = getContext();
		View v = ViewUtils.reuseOrInflate(convertView, context,
				R.layout.my_issues_item_layout, parent);

		final WebView webView = (WebView) v.findViewById(R.id.webViewDescription);
		TextView date = (TextView) v.findViewById(R.id.textViewDate);
		TextView category = (TextView) v.findViewById(R.id.textViewCategory);
		TextView status = (TextView) v.findViewById(R.id.textViewStatus);
		TextView author = (TextView) v.findViewById(R.id.textViewAuthorName);
		
		View tabContainer = v.findViewById(R.id.LinearLayoutCommentsContainer);
		
		
		
		final CommentBase comment = getItem(position);
		author.setText(comment.getAuthorName());
		// The description is passed through HttpUtils.wrapHtml with "description-style" and loaded
		// as UTF-8 text/html with no base URL.
		webView.loadDataWithBaseURL(
				null,
				HttpUtils.wrapHtml(comment.getDescription(),
						"description-style"), "text/html", "UTF-8", null);
	    webView.setVisibility(View.VISIBLE);
		
				
		date.setText(ViewUtils.formatRelativeTime(context, comment.getDate().getTime()));
		category.setVisibility(View.GONE);
		// Only status is null-checked, so the layout may omit that view; the other views are
		// assumed to be present.
		if (status != null) status.setVisibility(View.GONE);
		
		tabContainer.setVisibility(View.GONE);

		return v;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}
	
}
