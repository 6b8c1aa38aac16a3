/*
 * When a push notification is opened, starts ApplicationActivity with action "start_push" and the
 * push intent's extras. NEW_TASK is required because the context here belongs to a receiver, not
 * an activity.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.content.Context;
import android.content.Intent;

import com.parse.ParsePushBroadcastReceiver;
import com.selsadex.brodie.android.ApplicationActivity;

public class CustomPushBroadcastReceiver extends ParsePushBroadcastReceiver {

	@Override
	protected void onPushOpen(Context context, Intent intent) {
		Intent i = new Intent(context, ApplicationActivity.class);
		i.setAction("start_push");
		i.putExtras(intent.getExtras());
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
}
