// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics kit, not served): logException
// writes the exception to the log instead of reporting it.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
