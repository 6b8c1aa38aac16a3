/*
 * Named preference store that DataProvider uses to remember the last seen version code.
 */
package com.selsadex.brodie.android;

import com.selsadex.adapter.PreferenceStore;

public class AppStorage extends PreferenceStore {

    public AppStorage() {
        super("BRODIE_APPLICATION_STORAGE");
    }
}
