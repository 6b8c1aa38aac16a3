package com.selsadex.brodie.android.modules.aboutClub;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.c.a.e_2;
import com.octo.android.robospice.e.a.c_2;
import com.selsadex.brodie.model.Club;

class ClubLoadListener implements c_2<Club> {
    final AboutClubFragment fragment;

    ClubLoadListener(AboutClubFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The spinner stops and a short error toast shows; the club already on screen stays unchanged.
     */
    @Override
    public void a(e_2 exception) {
        fragment.myRefreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Club event) {
        fragment.myRefreshLayout.setRefreshing(false);
        // A null result only stops the spinner and keeps the old data.
        if (event != null) {
            fragment.showClub(event);
        }
    }
}
