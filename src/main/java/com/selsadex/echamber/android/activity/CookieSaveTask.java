/*
 * After login, fetches the current user's full name through the API client for the stored project.
 * It saves the name in preferences when it is non-empty, then finishes the login activity with
 * RESULT_OK. doWork takes the IssueRestClient built from the new cookie, and its String result
 * goes to deliver.
 */
package com.selsadex.echamber.android.activity;

import android.app.Activity;

import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.app.settings.SerpaResultTask;
import com.selsadex.echamber.android.IssueApiClient;
import com.selsadex.rest.IssueRestClient;

class CookieSaveTask extends SerpaResultTask {

    final LFWebActivity activity;
    final String projectId;

    CookieSaveTask(LFWebActivity activity, String projectId) {
        this.activity = activity;
        this.projectId = projectId;
    }

    @Override
    protected Object doWork(Object param) throws Exception {
        return fetchUserFullName((IssueRestClient) param);
    }

    protected String fetchUserFullName(final IssueRestClient restClient) throws Exception {
        IssueApiClient client = new IssueApiClient(restClient, projectId);
        final String fullName = client.getCurrentUserName();

        // A null name becomes an empty string, so storeAndFinish can call isEmpty without a null
        // check.
        if (fullName == null) {
            return "";
        } else {
            return fullName;
        }

    }

    protected void storeAndFinish(final String fullName) {

        // An empty name leaves any previously stored name untouched, but the activity still
        // finishes with RESULT_OK.
        if (!fullName.isEmpty()) {

            SerpaPreferencesStorage.setUserFullName(fullName, this.activity);
        }
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();

    }

    @Override
    protected void deliver(Object result) {
        storeAndFinish((String) result);
    }
}
