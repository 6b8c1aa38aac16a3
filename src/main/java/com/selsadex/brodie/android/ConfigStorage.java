/*
 * Named preference store for configuration data, which DataProvider empties after a version
 * change.
 */
package com.selsadex.brodie.android;

import com.selsadex.adapter.PreferenceStore;

public class ConfigStorage extends PreferenceStore {

    public ConfigStorage() {
        super("BRODIE_CONFIGURATION_STORAGE");
    }
}
