/*
 * Menu-item handler that sends the comment for the issue id captured when the menu was built;
 * returning true marks the click as handled.
 */
package com.selsadex.echamber.android.activity;

import android.view.MenuItem;

class SendCommentMenuListener implements MenuItem.OnMenuItemClickListener
{
    final SerpaCommentActivity activity;
    final String issueId;


    SendCommentMenuListener(SerpaCommentActivity activity, String aIssueId)
    {
        this.activity = activity;
        this.issueId = aIssueId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        activity.sendComment(issueId);
        return true;
    }

}
