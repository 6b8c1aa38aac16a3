// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served): it
// keeps the screen name that is set and, instead of sending a hit, logs it and records the screen
// name it was sent with in sentScreenNames.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    /**
     * Screen name of each hit sent, oldest first.
     */
    public final List<String> sentScreenNames = new ArrayList<String>();

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", "hit " + hit + " screen " + screenName);
        sentScreenNames.add(screenName);
    }
}
