// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics, not served):
// only ScreenViewBuilder, whose hit is a parameter map as in the real library.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            return Collections.singletonMap("&t", "screenview");
        }
    }
}
