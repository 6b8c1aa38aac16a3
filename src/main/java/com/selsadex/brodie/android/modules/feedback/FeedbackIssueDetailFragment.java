/*
 * Issue detail page whose header view comes from ViewHelper.bindInstanceView, with the last flag
 * true only when the issue has at least one comment.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.content.Context;
import android.view.View;

import com.selsadex.brodie.android.ViewHelper;
import com.selsadex.echamber.android.ui.IssueDetailFragment;
import com.selsadex.issues.model.Issue;

public class FeedbackIssueDetailFragment extends IssueDetailFragment {

	@Override
	protected View createHeaderView(Issue issue, Context context) {
		return ViewHelper.bindInstanceView(null, context, null, issue, issue.getComments().size() != 0);
	}
}
