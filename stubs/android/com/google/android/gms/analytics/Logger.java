// Stand-in for com.google.android.gms.analytics.Logger (play-services-analytics, not served), the
// logger GoogleAnalytics.getLogger() returns: only setLogLevel, which does nothing here.
package com.google.android.gms.analytics;

public class Logger {

    public void setLogLevel(int level) {
    }
}
