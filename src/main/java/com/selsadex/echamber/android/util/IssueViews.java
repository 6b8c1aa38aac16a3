/*
 * Inflates and fills the list rows and screen header that show an issue's description, author,
 * date, category, status badge and comment count. The two public binders both go through
 * bindIssue, which reuses a passed-in view or inflates the given layout and then fills it from a
 * ModelData item. The header variant always renders the description in the web view and afterwards
 * replaces the comment-count badge with a comments or no-comments message. formatDate is used by
 * bindIssue for the last-updated date.
 */
package com.selsadex.echamber.android.util;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.net.http.HttpUtils;
import com.selsadex.echamber.android.IssueFilterField;
import com.selsadex.model.ModelData;

public class IssueViews {
    private static final String TAG = IssueViews.class.getCanonicalName();

    /**
     * Fetches the inflater from the context's system services; inflateIfNeeded uses it for new
     * views.
     */
    public static LayoutInflater getInflater(Context context) {
		return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    /**
     * A non-null view is returned unchanged, so a recycled view keeps its old content until it is
     * rebound. New views get layout params from root but are not attached to it, because
     * attachToRoot is false.
     */
    public static View inflateIfNeeded(View view, Context context, int resId, ViewGroup root) {
        if (view == null) {
            LayoutInflater inflater = getInflater(context);
            view = inflater.inflate(resId, root, false);
        }
        return view;
    }

	/**
	 * Binds a list row in my_issues_item_layout; showExpanded chooses the web view over the plain
	 * text view for the description.
	 */
	public static View bindIssueItem(View view,
                                     Context context,
                                     ViewGroup parent,
                                     ModelData item,
                                     boolean showExpanded) {
        return bindIssue(view, context, parent, item, showExpanded, R.layout.my_issues_item_layout);
	}

    /**
     * Binds an issue into layout resId. The description comes from getDescription, the author from
     * getReporterFullName and the comment count from getCommentsCount. The status view may be missing from
     * the layout, but all other looked-up views must exist.
     */
    private static View bindIssue(View view,
                                  Context context,
                                  ViewGroup parent,
                                  ModelData item,
                                  boolean expandDescription,
                                  int resId) {
        view = inflateIfNeeded(view, context, resId, parent);

        TextView descriptionTextView = (TextView) view.findViewById(R.id.textViewDescription);
        WebView descriptionWebView = (WebView) view.findViewById(R.id.webViewDescription);
        TextView dateTextView = (TextView) view.findViewById(R.id.textViewDate);
        TextView categoryTextView = (TextView) view.findViewById(R.id.textViewCategory);
        TextView statusTextView = (TextView) view.findViewById(R.id.textViewStatus);
        TextView authorTextView = (TextView) view.findViewById(R.id.textViewAuthorName);
        TextView countTextView = (TextView) view.findViewById(R.id.textViewCommentsCount);
        View countContainer = view.findViewById(R.id.LinearLayoutCommentsContainer);

        String description = item.getDescription();

        // Expanded descriptions are wrapped as styled HTML and shown in the web view. A null
        // description touches neither view, so their visibility stays as the layout or a previous
        // bind left it.
        if (expandDescription && description != null) {
            String html = HttpUtils.wrapHtml(description, "description-style");
            descriptionWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            descriptionWebView.setVisibility(View.VISIBLE);
        } else if (description != null) {
            descriptionTextView.setText(description);
            descriptionTextView.setVisibility(View.VISIBLE);
        }

        authorTextView.setText(item.getReporterFullName());
        dateTextView.setText(formatDate(context, item.getLastUpdated()));
        categoryTextView.setText(item.getAttributeValue(IssueFilterField.CATEGORY.getLabel()));
        if (statusTextView != null) {
            String state = item.getAttributeValue(IssueFilterField.STATE.getLabel());
            statusTextView.setText(state);
            statusTextView.setVisibility(View.VISIBLE);

            // isResolved takes precedence over the state text. Only the localized in-progress state
            // gets the other badge, and any other state hides the badge.
            if (item.isResolved()) {
                statusTextView.setBackgroundResource(R.drawable.rounded_badge_resolved);
            } else if (state != null && state.equals(view.getContext().getString(R.string.in_progress_state))) {
                statusTextView.setBackgroundResource(R.drawable.rounded_badge_in_progress);
            } else {
                statusTextView.setVisibility(View.GONE);
            }
        }

        // The count container is shown only for a positive count. Zero or a negative count hides
        // it, so a recycled view does not keep an old badge.
        int count = item.getCommentsCount();
        try {
            if (count > 0) {
                countTextView.setText(String.valueOf(count));
                countContainer.setVisibility(View.VISIBLE);
            } else {
                Log.i(TAG, "Comments count: " + count);
                countContainer.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return view;
    }

	/**
	 * Shows only the clock time for a timestamp on the current day and only the date otherwise,
	 * formatted for the device locale by DateUtils. For example, a timestamp from this morning
	 * gives just its time.
	 */
	public static String formatDate(Context context, long timestamp) {
		boolean isToday = DateUtils.isToday(timestamp);
		int formatFlags = isToday ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE;
		return DateUtils.formatDateTime(context, timestamp, formatFlags);
    }

    /**
     * Binds the issue screen header with the expanded web-view description. hasComments then shows
     * exactly one of the comments message and the no-comments message.
     */
    public static View bindIssueHeader(View view,
                                       Context context,
                                       ViewGroup parent,
                                       ModelData item,
                                       boolean hasComments) {
        int customLayout = R.layout.issue_screen_header;
        view = bindIssue(view, context, parent, item, true, customLayout);

        View commentsMessage = view.findViewById(R.id.textViewCommentsMessage);
        View noCommentsMessage = view.findViewById(R.id.textViewNoCommentsMessage);
        View countContainer = view.findViewById(R.id.LinearLayoutCommentsContainer);

        int comentsVisibility = hasComments ? View.VISIBLE : View.GONE;
        commentsMessage.setVisibility(comentsVisibility);
        noCommentsMessage.setVisibility(hasComments ? View.GONE: View.VISIBLE);

        // Hides the count badge that bindIssue may have just shown, because the header reports
        // comments through the two messages instead.
        countContainer.setVisibility(View.GONE);
        return view;
    }
}
