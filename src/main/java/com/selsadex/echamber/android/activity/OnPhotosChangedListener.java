/*
 * Callback that PhotoAdapter fires after each photo add or removal.
 */
package com.selsadex.echamber.android.activity;

interface OnPhotosChangedListener {
    void onPhotosChanged();
}
