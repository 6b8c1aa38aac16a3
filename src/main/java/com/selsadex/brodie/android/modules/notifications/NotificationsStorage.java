/*
 * Preference store named "NOTIFICATIONS_STORAGE", with no members beyond what the base store
 * provides.
 */
package com.selsadex.brodie.android.modules.notifications;

import com.selsadex.adapter.PreferenceStore;

public class NotificationsStorage extends PreferenceStore {

	public NotificationsStorage() {
		super("NOTIFICATIONS_STORAGE");
	}
}
