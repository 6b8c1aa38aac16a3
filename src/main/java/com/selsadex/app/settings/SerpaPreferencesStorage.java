/*
 * Static facade over one lazily created PreferenceStore named "echamber_preferences", holding the
 * login state (auth cookie and full name), two notification toggles and the current project id.
 * Every static method reaches the store through getInstance() and passes the caller's Context to
 * its put, get or remove call. Login state is derived only from whether an auth cookie is stored,
 * and logout removes the cookie and the name together.
 */
package com.selsadex.app.settings;

import android.content.Context;
import android.util.Log;

import com.selsadex.adapter.PreferenceStore;

/**
 * Application preferences storage
 *
 */
public class SerpaPreferencesStorage extends PreferenceStore {

  private static SerpaPreferencesStorage instance;

  private static final String LF_CURRENT_ID_KEY = "lf_current_id";
  private static final String LF_NOTIFICATIONS_KEY = "LF_NOTIFICATIONS_KEY";
  private static final String SPECIAL_OFFERS_KEY = "SPECIAL_OFFERS_KEY";
  private static final String USER_AUTH_COOKIE = "user_auth_cookie";
  private static final String USER_FULL_NAME = "user_full_name";

  public static SerpaPreferencesStorage getInstance() {
    // Created on the first call and reused afterwards; the preference name is fixed, so all
    // callers share one store.
    if (instance == null) instance = new SerpaPreferencesStorage("echamber_preferences");
    return instance;
  }

  protected SerpaPreferencesStorage(String prefName) {
    super(prefName);
  }

  public static void setLfNotificationsEnabled(boolean enabled, Context context) {
    getInstance().putBoolean(LF_NOTIFICATIONS_KEY, enabled, context);
  }

  public static String getUserAuthCookie(Context context) {
    return getInstance().getString(USER_AUTH_COOKIE, context);
  }

  public static void setSpecialOffersEnabled(boolean enabled, Context context) {
    getInstance().putBoolean(SPECIAL_OFFERS_KEY, enabled, context);
  }

  /**
   * Only login data is removed; the current project id and both notification flags survive a
   * logout.
   */
  public static void logout(Context context) {
    getInstance().remove(USER_AUTH_COOKIE, context);
    getInstance().remove(USER_FULL_NAME, context);
  }

  public static void setUserAuthCookie(String userCookie, Context context) {
    getInstance().putString(USER_AUTH_COOKIE, userCookie, context);
  }

  public static void setUserFullName(String userFullName, Context context) {
    getInstance().putString(USER_FULL_NAME, userFullName, context);
  }

  /**
   * Any non-null stored cookie counts as logged in; its content is not checked.
   */
  public static boolean isLoggedIn(Context context) {
    String authCookie = getUserAuthCookie(context);
    return authCookie != null;
  }

  public static String getCurrentProjectId(Context context) {
    // Every read logs the id at debug level. hasCurrentProjectId does the same lookup without
    // logging.
    String projectId = getInstance().getString(LF_CURRENT_ID_KEY, context);
    Log.d("SerpaPreferencesStorage", String.format("Current city is %s", projectId));
    return projectId;
  }

  public static void setCurrentProjectId(String projectId, Context context) {
    getInstance().putString(LF_CURRENT_ID_KEY, projectId, context);
    Log.d("SerpaPreferencesStorage", String.format("Save current city %s", projectId));
  }

  public static boolean isLfNotificationsEnabled(Context context) {
    // Reads false when the flag was never set, and the same default applies to
    // isSpecialOffersEnabled.
    return getInstance().getBoolean(LF_NOTIFICATIONS_KEY, false, context);
  }

  public static boolean isSpecialOffersEnabled(Context context) {
    return getInstance().getBoolean(SPECIAL_OFFERS_KEY, false, context);
  }

  public static boolean hasCurrentProjectId(Context context) {
    return getInstance().getString(LF_CURRENT_ID_KEY, context) != null;
  }

  public static void clearCurrentProjectId(Context context) {
    getInstance().remove(LF_CURRENT_ID_KEY, context);
  }

}
