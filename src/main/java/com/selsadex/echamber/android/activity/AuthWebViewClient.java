/*
 * Watches page loads in the login web view and passes the session cookie to the activity. The view
 * is hidden while the first page loads and shown once it finishes, and the activity's progress
 * spinner follows every load. When a page under the blank-page address finishes, the session
 * cookie is read from the cookie manager and handed to LFWebActivity.sendAuthCookie. The
 * activity's pageShown flag is shared state, so the hide/show happens only around the first page.
 */
package com.selsadex.echamber.android.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alexfitness.android.R;

class AuthWebViewClient extends WebViewClient {

    final LFWebActivity activity;
    final CookieSyncManager syncManager;

    AuthWebViewClient(LFWebActivity activity, CookieSyncManager syncManager) {
        super();
        this.activity = activity;
        this.syncManager = syncManager;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!this.activity.pageShown) {
            this.activity.pageShown = true;
            view.setVisibility(View.VISIBLE);
        }
        this.activity.setProgressBarIndeterminateVisibility(false);
        // This is a prefix match, so any URL beginning with the blank-page address, including ones
        // with a query or fragment, triggers the cookie check.
        if (url.startsWith(activity.getString(R.string.blank_page_address))) {
            // contains session cookie here
            final String cookies = CookieManager.getInstance().getCookie(activity.getString(R.string.session_cookie_address));
            Log.d("LFWebActivity", "Cookie received: " + (cookies != null));

            // A null cookie string means there is no session yet. Sync keeps running and nothing
            // is sent, so a later finished blank page can try again.
            if (cookies != null) {
                syncManager.stopSync();
                activity.sendAuthCookie(cookies);
                Log.d("cookie", "cookie received");
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!this.activity.pageShown) {
            view.setVisibility(View.GONE);
        }
        this.activity.setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
        return super.shouldInterceptRequest(view, url);
    }
}
