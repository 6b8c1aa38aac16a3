/*
 * Returns the resource id of the string named app_name, found through the application singleton,
 * so BrodieApplication.onCreate must have run first.
 */
package com.selsadex.brodie.android;

import android.content.Context;

import com.selsadex.adapter.ResourceLookup;

public final class AppNameHelper {
    public static int getAppNameResId() {
        Context appContext = BrodieApplication.getInstance();
        return ResourceLookup.getStringId(appContext, "app_name");
    }
}
