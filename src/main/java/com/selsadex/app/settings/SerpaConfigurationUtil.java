/*
 * Static helpers that read app URLs from Android string resources: one by a fixed resource id, the
 * other by a resource name looked up at run time, with a provider parameter appended.
 */
package com.selsadex.app.settings;

import android.content.Context;
import android.util.Log;

import com.alexfitness.android.R;
import com.selsadex.adapter.ResourceLookup;

/**
 * Shared configuration info
 *
 */
public final class SerpaConfigurationUtil {
  private static String logTag = "SerpaConfigurationUtil::";

  public static String getYtUrl(Context context) {
    return context.getString(R.string.yt_url);
  }

  /**
   *  Returns the success redirect address with the given provider appended
   */
  public static String getLoginUrl(Context context, String localServiceProvider) {
    String localSuccessRedirection = context.getString(ResourceLookup.getResourceId(context, "success_redirect_address"));
    // The provider is appended with a literal "&" and no encoding, so the looked-up address is
    // expected to already carry a query string.
    String out = localSuccessRedirection+"&provider="+localServiceProvider;

    Log.i(logTag + "getAppUrl()", out);

    return out;
  }
}
