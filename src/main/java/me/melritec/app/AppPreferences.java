/*
 * Keeps three string settings (selected filter, current club id, current instance id) in the
 * default SharedPreferences for the given Context. Each getter returns null until its setter has
 * stored a value. Setters use apply, which updates the in-memory preferences at once and writes to
 * disk in the background.
 */
package me.melritec.app;

import android.content.Context;

import static android.preference.PreferenceManager.getDefaultSharedPreferences;

public class AppPreferences {

    public static String getSelectedFilter(Context context) {
        // Null is the default, so callers must handle the case where no filter was ever chosen.
        return getDefaultSharedPreferences(context).getString("pref_selected_filter", null);
    }

    public static void setSelectedFilter(Context context, String id) {
        // apply rather than commit returns without waiting for the disk write.
        getDefaultSharedPreferences(context)
                .edit()
                .putString("pref_selected_filter", id)
                .apply();
    }

    public static String getCurrentClubId(Context context) {
        return getDefaultSharedPreferences(context).getString("pref_current_club_id", null);
    }

    public static void setCurrentClubId(Context context, String id) {
        getDefaultSharedPreferences(context)
                .edit()
                .putString("pref_current_club_id", id)
                .apply();
    }

    public static String getCurrentInstanceId(Context context) {
        return getDefaultSharedPreferences(context)
                .getString("pref_current_instance_id", null);
    }

    public static void setCurrentInstanceId(Context context, String id) {
        getDefaultSharedPreferences(context).edit().putString("pref_current_instance_id", id).apply();
    }

}
