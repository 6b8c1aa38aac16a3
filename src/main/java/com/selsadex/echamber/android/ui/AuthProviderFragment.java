/*
 * A base fragment for social sign-in buttons. It inflates a layout with two image buttons, lets a
 * subclass adjust them, and then routes clicks to a web activity opened on the provider's login
 * URL. The result of that activity goes to the parent fragment when this fragment is nested,
 * otherwise to this fragment, under request code 1.
 */
package com.selsadex.echamber.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.alexfitness.android.R;
import com.selsadex.app.settings.SerpaConfigurationUtil;
import com.selsadex.echamber.android.activity.LFWebActivity;

public abstract class AuthProviderFragment extends Fragment implements View.OnClickListener {
	
    private static final String TAG = AuthProviderFragment.class.getCanonicalName();
    

	/**
	 * Receives the vk_button view first and the fb_button view second.
	 */
	protected abstract void setupButtons(final View vkButton, final View fbButton);
	
	protected void openAuthProvider(String provider) {
		
        Intent i = new Intent(getActivity(), LFWebActivity.class);
        // The provider key, "fb" or "vk", is turned into the page URL by getLoginUrl.
        i.putExtra("extraInUrl", SerpaConfigurationUtil.getLoginUrl(getActivity(), provider));

        Fragment parent = getParentFragment();
        if (parent == null) parent = this;
        parent.startActivityForResult(i, 1);
	}
	
	@Override
	public void onClick(View v) {
        
		int viewId = v.getId();
		// Clicks on any other view are ignored.
		switch (viewId) {
		case R.id.fb_button: 
			openAuthProvider("fb");
			break;
		case R.id.vk_button:
			openAuthProvider("vk");
			break;
		}
	}
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
        Log.i(TAG, "onCreateView()");

        View rootView = inflater.inflate(R.layout.auth_provider_layout, container, false);
        ImageButton vkButton = (ImageButton) rootView.findViewById(R.id.vk_button);
        ImageButton fbButton = (ImageButton) rootView.findViewById(R.id.fb_button);      

        // Runs before the click listeners are attached, so any click listener a subclass sets here
        // is replaced by this fragment's own.
        setupButtons(vkButton, fbButton);

        vkButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        
        return rootView;
    }
}
