/*
 * Receives the outcome of a ClubInfoRequest for AboutClubFragment. Both outcomes first stop the
 * refresh spinner. A failure then shows a short error toast, and a non-null club is passed to
 * showClub.
 */
package com.selsadex.brodie.android.modules.aboutClub;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.selsadex.brodie.model.Club;

class ClubLoadListener implements RequestListener<Club> {
    final AboutClubFragment fragment;

    ClubLoadListener(AboutClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        fragment.myRefreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(Club club) {
        fragment.myRefreshLayout.setRefreshing(false);
        // A null result leaves the previously shown club on screen; the fragment's club field is
        // not updated in either case.
        if (club != null) {
            fragment.showClub(club);
        }
    }
}
