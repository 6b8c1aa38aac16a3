/*
 * Static helpers around the Parse push service. initialize reads the app id and client key from
 * the manifest meta-data and then initializes Parse. Each club is subscribed to two channels,
 * "club_" plus its id and "instance_" plus its instance id. unsubscribeAll goes through the
 * channels listed on the current installation. All subscribe and unsubscribe calls run in the
 * background, and their results are not checked here.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.brodie.model.Club;

import java.util.List;

public final class PushHelper {

	private static final String TAG = PushHelper.class.getCanonicalName();
	
	private PushHelper() {
	}

	public static String instanceChannel(String id) {
		return "instance_" + id;
	}
	
	public static void unsubscribeAll() {
		Log.d(TAG, "unsubscribe from all channels");
		try {
			// Any exception is reported as non-fatal; channels after the failing one are not
			// unsubscribed.
			List<String> channels = ParseInstallation.getCurrentInstallation().getList("channels");
			if (channels != null) {
				for (String channel : channels)
					ParsePush.unsubscribeInBackground(channel);
			}
		} catch (Exception ex) {
			Crashlytics.logException(ex);
		}
	}
	
	public static void initialize(Context context) {
		Log.d(TAG, "initialization");
		Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE);
		String appId = null;
		String clientKey = null;
		
		try {
			// Meta-data is read through the application instance, while Parse is initialized with
			// the passed context.
			BrodieApplication application = BrodieApplication.getInstance();
			ApplicationInfo ai = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			appId = bundle.getString("me.melritec.parse-app-id");
			clientKey = bundle.getString("me.melritec.parse-client-key");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
			return;
		} catch (NullPointerException e) {
			Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
			return;
		}

		Parse.initialize(context, appId, clientKey);
	}

	public static void subscribeClub(Club entity) {
		subscribe(clubChannel(entity.getId()));
		subscribe(instanceChannel(entity.getInstanceId()));
	}

	public static String clubChannel(String id) {
		return "club_" + id;
	}

	public static void subscribe(String newChannel) {
		ParsePush.subscribeInBackground(newChannel);
	}
}
