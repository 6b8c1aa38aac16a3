/*
 * Debug logging for fragment lifecycle steps, with one method per step, each passing its step name
 * to log.
 */
package com.selsadex.brodie.android;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.util.Log;

public final class FragmentLogger {

    private final Application application;

    public FragmentLogger(Application application)
    {
        this.application = application;
    }

    public void logNew(Fragment fragment) {
        log(fragment, "onNew");
    }


    /**
     * The tag is the package name, then #, then the step; a package p and onStart give the tag
     * p#onStart. The message is the fragment's class name followed directly by its toString.
     */
    public void log(Fragment fragment, String message) {
        Log.d(application.getPackageName() + "#" + message, fragment.getClass().getCanonicalName() + fragment.toString());
    }

    public void logCreate(Fragment fragment) {
        log(fragment, "onCreate");
    }

    public void logCreateView(Fragment fragment) {
        log(fragment, "onCreateView");
    }

    public void logStart(Fragment fragment) {
        log(fragment, "onStart");
    }

    public void logPause(Fragment fragment) {
        log(fragment, "onPause");
    }
}
