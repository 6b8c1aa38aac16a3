/*
 * Fetches suggestion values for each CategoryEntry of CreateIssueActivity in turn. Each entry's
 * loading message is shown in the progress dialog while it loads. Each result is posted to the UI
 * thread with CategoryUpdateRunnable as soon as it arrives. After delivery the task sets
 * categoriesLoaded, so onStart stops reloading.
 */
package com.selsadex.echamber.android.activity;

import android.content.Context;
import android.util.Log;

import com.selsadex.app.settings.SerpaProgressTask;
import com.selsadex.model.ItemGroup;
import com.selsadex.echamber.android.IssueApiClient;
import com.selsadex.rest.IssueRestClient;

class LoadCategoriesTask extends SerpaProgressTask {

    final CreateIssueActivity activity;

    LoadCategoriesTask(CreateIssueActivity activity, Context context, String message) {
        super(context, message);
        this.activity = activity;
    }

    protected Integer fetchCategories(final IssueRestClient restClient) throws Exception {
        final String projectId = activity.projectId;

        for (final CategoryEntry entry : activity.categoryEntries) {
            publishProgress(new String[]{entry.getLoadingMessage()});
            ItemGroup categoryItems = IssueApiClient.fetchSuggestions(projectId, entry.getFieldName(), restClient);
            // Results are posted per entry rather than at the end, so each spinner fills as soon
            // as its values arrive. An exception midway leaves earlier spinners filled.
            activity.runOnUiThread(new CategoryUpdateRunnable(this, entry, categoryItems));
        }
        // The Integer result carries no information; onCategoriesLoaded ignores it.
        return 0;
    }

    @Override
    protected Object doWork(Object param) throws Exception {
        return fetchCategories((IssueRestClient) param);
    }

    protected void onCategoriesLoaded(Integer result) {

    }

    protected void onCategoryProgress(final String... message) {
        // The base handler receives the raw strings before the dialog text is replaced with the
        // first one.
        super.onProgressUpdate(message);
        setProgressMessage(message[0]);
    }

    @Override
    protected void afterDeliver() {
        super.afterDeliver();
        activity.categoriesLoaded = true;
    }

    @Override
    protected void onError(Exception exception) {
        super.onError(exception);
        Log.e("LFIssueActivity", String.valueOf(exception.getMessage()));
    }

    @Override
    protected void deliver(Object result) {
        onCategoriesLoaded((Integer) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        onCategoryProgress((String[]) values);
    }

}
