/*
 * Background job that creates the issue, applies the subsystem and state fields as a command, then
 * uploads each attached photo. It updates the progress dialog with the 1-based photo number as it
 * goes. On success the activity recycles its bitmaps, shows a toast and closes. The description,
 * project id and photo list are read directly from CreateIssueActivity fields.
 */
package com.selsadex.echamber.android.activity;

import android.content.Context;
import android.util.Log;

import com.alexfitness.android.R;
import com.selsadex.app.settings.SerpaProgressTask;
import com.selsadex.common.core.io.FileBytes;
import com.selsadex.common.core.io.NamedBytes;
import com.selsadex.echamber.android.IssueApiClient;
import com.selsadex.rest.IssueRestClient;

import java.util.List;

class CreateIssueTask extends SerpaProgressTask
{
    final CreateIssueActivity activity;
    final List issueFields;

    CreateIssueTask(CreateIssueActivity activity, Context context, int progressMessage, List issueFields)
    {
        super(context, progressMessage);
        this.activity = activity;
        this.issueFields = issueFields;
    }

    /**
     * Also creates the issue: its returned id goes to the command and is the target of every
     * upload.
     */
    protected Boolean uploadPhotos(final IssueRestClient restClient) throws Exception
    {
        IssueApiClient client = new IssueApiClient(restClient, this.activity.projectId);
        // The summary is always the literal "summary"; the user's text is passed as the second
        // argument.
        String issueId = client.createIssue("summary",
                this.activity.descriptionField.getText().toString());
        client.executeCommand(issueId, this.issueFields);

        List<Photo> photos = this.activity.photoAdapter.getItems();
        // Progress is published before each upload, for example "2" for the second of three
        // photos, which onUploadProgress appends to the upload message.
        for (int i = 0, photosSize = photos.size(); i < photosSize; i++)
        {
            Photo photo = photos.get(i);
            publishProgress(new String[]{String.valueOf(i + 1)});
            NamedBytes namedBytes = FileBytes.readFile(photo.getPath());
            // A photo for which readFile returns null is skipped; the loop continues and the task
            // still returns true.
            if (namedBytes != null)
            {
                client.uploadAttachment(issueId, namedBytes.getBytes(), namedBytes.getName());
            }
        }
        // Any exception from creation, the command or an upload leaves doWork at once, and photos
        // uploaded before it stay attached.
        return true;
    }

    @Override
    protected Object doWork(Object param) throws Exception
    {
        return uploadPhotos((IssueRestClient) param);
    }

    protected void onIssueCreated(Boolean result)
    {
        this.activity.recycleBitmaps();
        this.activity.showIssueCreatedToast();
        this.activity.finish();
    }

    protected void onUploadProgress(final String... progress)
    {
        final String message = activity.getString(R.string.upload_photo_message);
        // progress[0] is the number string, appended directly to the message text with nothing
        // between them.
        setProgressMessage(message + progress[0]);
    }

    @Override
    protected void onError(Exception exception)
    {
        super.onError(exception);
        // String.valueOf keeps a null exception message from failing the log call and logs "null"
        // instead.
        Log.e("LFIssueActivity", String.valueOf(exception.getMessage()));
    }

    @Override
    protected void deliver(Object result)
    {
        onIssueCreated((Boolean) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values)
    {
        onUploadProgress((String[]) values);
    }

}
