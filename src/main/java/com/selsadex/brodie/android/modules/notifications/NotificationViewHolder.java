/*
 * Caches a list row's date, text and divider views so getView skips repeated lookups.
 */
package com.selsadex.brodie.android.modules.notifications;

import android.view.View;
import android.widget.TextView;

class NotificationViewHolder {
	TextView dateView;
	TextView textView;
	View dividerView;
}
