/*
 * Click handler for the about screen's site line. It resolves a string resource by its name at
 * click time and starts the Intent built from that string.
 */
package com.selsadex.brodie.android.modules.about;

import android.content.Intent;
import android.view.View;

import com.selsadex.adapter.Assertions;
import com.selsadex.adapter.ResourceLookup;

class WebsiteClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    WebsiteClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int resourceId = ResourceLookup.getResourceIdByName(fragment.getActivity(), "melritec_url");
        // A lookup result of 0 is treated as no such resource, so the click does nothing instead
        // of calling getString with that id.
        if (resourceId != 0) {
            Intent intent = Assertions.createWebIntent(fragment.getString(resourceId));
            fragment.startActivity(intent);
        }
    }
}
