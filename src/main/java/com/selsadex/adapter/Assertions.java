package com.selsadex.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

public final class Assertions {

    /**
     * Throws IllegalStateException unless called on the main (UI) thread.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static void check() {
        assertMainThread();
    }

    /**
     * Opens url in a browser.
     */
    public static Intent createWebIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Starts a new mail to address.
     */
    public static Intent createMailIntent(String address) {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
    }
}
