/*
 * Comment editor for one issue. When an author name is passed, the text field opens pre-filled
 * with that name, a comma and a newline. A send item in the action bar posts the text through
 * SendCommentTask. The issue id is taken from the extraIssueId extra when the menu is built. The
 * result is RESULT_CANCELED until a send succeeds.
 */
package com.selsadex.echamber.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.alexfitness.android.R;
import com.selsadex.app.settings.SerpaConfigurationUtil;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.rest.IssueRestClient;

public class SerpaCommentActivity extends BaseActionBarActivity
{

    private EditText commentText;

    void sendComment(final String aIssueId)
    {
        String sessionToken = SerpaPreferencesStorage.getUserAuthCookie(this);
        // The text is read at send time and sent as it is, even when empty; without a stored auth
        // cookie the tap does nothing.
        final String text = commentText.getText().toString();

        if (sessionToken != null)
        {
            IssueRestClient restClient = IssueRestClient.create(
                    SerpaConfigurationUtil.getYtUrl(this), sessionToken, new NameValue[0]);
            SendCommentTask sendTask = new SendCommentTask(this, this,
                                                           getString(R.string.sending_comment), aIssueId, text);
            sendTask.execute(restClient);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_comment_screen);
        setResult(Activity.RESULT_CANCELED);

        commentText = (EditText) findViewById(R.id.add_comment_text);
        String userFullName = getIntent().getStringExtra("extraAuthorName");
        if (userFullName != null)
        {
            // For example, the extra "author" becomes "author,\n" (8 characters), and the cursor
            // is placed at 8 so typing starts on the second line.
            userFullName += ",\n";
            commentText.setText(userFullName);
            commentText.setSelection(userFullName.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuItem sendCommentItem = menu.add(R.string.do_create_comment_action);
        sendCommentItem.setIcon(R.drawable.ic_action_tick);

        // The item is always shown as an action button rather than in the overflow menu.
        MenuItemCompat.setShowAsAction(sendCommentItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        // A missing extra gives a null id, which is passed on to SendCommentTask unchanged.
        String aIssueId = getIntent().getStringExtra("extraIssueId");
        sendCommentItem.setOnMenuItemClickListener(new SendCommentMenuListener(this,aIssueId));

        return true;
    }

}
