/*
 * Reads and writes values in a SharedPreferences file that is named once in the constructor and
 * opened in MODE_PRIVATE. Each call looks the file up again through the Context it is given, so
 * the store keeps no Context. Each write makes its own editor and commits it straight away.
 */
package com.selsadex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceStore {

    private final String name;

    /**
     * Protected, so instances come from a subclass or from this package, each naming its own
     * preferences file.
     */
    protected PreferenceStore(String name) {
        this.name = name;
    }

    private String getName() {
        return name;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    private Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public final String getString(String key, Context context) {
        SharedPreferences prefs = getPreferences(context);
        // Null is the only default; a missing key returns null.
        return prefs.getString(key, null);
    }

    public final boolean getBoolean(String key, boolean defaultValue, Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue, Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Removes every key in this named file only; other preference files are untouched.
     */
    public void clear(Context context) {
        Editor editor = getEditor(context);
        editor.clear();
        // commit writes synchronously and returns success, but that result is ignored here and in
        // each write below.
        editor.commit();
    }

    public final void putInt(String key, int value, Context context) {
        Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    public final void putString(String key, String value, Context context) {
        Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    public final void putBoolean(String key, boolean value, Context context) {
        Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void remove(String key, Context context) {
        Editor editor = getEditor(context);
        editor.remove(key);
        editor.commit();

    }
}
