/*
 * Auth provider page for the feedback tabs that always makes both buttons passed to setupButtons
 * visible.
 */
package com.selsadex.brodie.android.modules.feedback;

import android.view.View;

import com.selsadex.echamber.android.ui.AuthProviderFragment;

public class FeedbackAuthProviderFragment extends AuthProviderFragment {

	@Override
	protected void setupButtons(View firstButton, View secondButton) {
		firstButton.setVisibility(View.VISIBLE);
		secondButton.setVisibility(View.VISIBLE);
	}
}
