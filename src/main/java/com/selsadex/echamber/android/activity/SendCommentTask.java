/*
 * Posts one comment to an issue through the rest client. On success it shows a short toast and
 * finishes the comment activity with RESULT_OK.
 */
package com.selsadex.echamber.android.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alexfitness.android.R;
import com.selsadex.app.settings.SerpaProgressTask;
import com.selsadex.rest.IssueRestClient;

class SendCommentTask extends SerpaProgressTask
{
    final SerpaCommentActivity activity;
    final String issueId;
    final String commentText;

    SendCommentTask(SerpaCommentActivity activity, Context context
            , String message, final String aIssueId
            , final String aCommentText)
    {
        super(context, message);
        this.activity = activity;
        this.issueId = aIssueId;
        this.commentText = aCommentText;
    }

    protected Boolean postComment(final IssueRestClient restClient) throws Exception
    {
        // throwIfError turns a failed response into an exception, so postComment returns only
        // true, and a failure leaves doWork by exception instead.
        restClient.addComment(issueId, commentText).throwIfError();
        return true;
    }

    @Override
    protected Object doWork(Object param) throws Exception
    {
        return postComment((IssueRestClient) param);
    }

    protected void onCommentSent(final Boolean result)
    {
        // A false result would leave the screen open with its text intact.
        if (result)
        {
            Toast.makeText(this.activity, this.activity.getString(R.string.comment_sent), Toast.LENGTH_SHORT).show();
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    @Override
    protected void deliver(Object result)
    {
        onCommentSent((Boolean) result);
    }

}
