/*
 * Login screen hosting a WebView that loads the URL from the extraInUrl intent extra with
 * JavaScript enabled. AuthWebViewClient calls sendAuthCookie once the session cookie appears. That
 * method saves the cookie and starts CookieSaveTask, which stores the user's full name and
 * finishes with RESULT_OK. Without a URL the activity finishes at once with RESULT_CANCELED.
 */
package com.selsadex.echamber.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.app.settings.SerpaConfigurationUtil;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.rest.IssueRestClient;

public class LFWebActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Shared with AuthWebViewClient; it stays false until the first page finishes, keeping the web
     * view hidden during that first load.
     */
    boolean pageShown = false;

    void sendAuthCookie(final String cookieValue) {

        // The cookie is saved before the task runs, so it stays stored even if the name lookup
        // fails.
        SerpaPreferencesStorage.setUserAuthCookie(cookieValue, this);
        String projectId = SerpaPreferencesStorage.getCurrentProjectId(this);
        CookieSaveTask task = new CookieSaveTask(this, projectId);
        task.execute(IssueRestClient.create(SerpaConfigurationUtil.getYtUrl(this), cookieValue, new NameValue[0]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("LFWebActivity", "::onCreate");
        super.onCreate(savedInstanceState);

        // This is the default result; CookieSaveTask replaces it with RESULT_OK after login.
        setResult(Activity.RESULT_CANCELED);

        String loginUrl = getIntent().getStringExtra("extraInUrl");
        if (loginUrl == null) {
            Log.e("LFWebActivity", "There's no url to load");
            finish();
        } else {
            // Window features must be requested before setContentView, so this comes first.
            supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
            setContentView(R.layout.auth_layout);

            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            ViewUtils.setActionBarTitle(actionBar, getString(R.string.auth_activity_title));
            actionBar.setDisplayHomeAsUpEnabled(true);

            WebView webView = (WebView) findViewById(R.id.webViewAuth);
            webView.requestFocus(View.FOCUS_DOWN);
            webView.getSettings().setJavaScriptEnabled(true);
            // Sync starts here and is stopped by AuthWebViewClient once a cookie is captured.
            final CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
            syncManager.startSync();

            webView.setWebViewClient(new AuthWebViewClient(this, syncManager));
            webView.loadUrl(loginUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result;
        switch (menuItem.getItemId()) {
            // Up acts as Back, the same as in BaseActionBarActivity, which this class does not
            // extend.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }

}
