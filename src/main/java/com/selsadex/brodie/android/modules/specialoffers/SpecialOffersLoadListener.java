/*
 * Receives the SpecialOffersRequest outcome for SpecialOffersFragment. Both branches stop the
 * spinner first. A failure adds a short error toast and leaves the list as it was, and a success
 * redraws from the database.
 */
package com.selsadex.brodie.android.modules.specialoffers;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.selsadex.brodie.model.SpecialOffer;

import java.util.List;

class SpecialOffersLoadListener implements RequestListener<List<SpecialOffer>> {
    final SpecialOffersFragment fragment;

    SpecialOffersLoadListener(SpecialOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(List<SpecialOffer> offers) {
        // The offers argument is not read; showOffers queries the database again by clubId, so the
        // list shows whatever is stored there once the request finishes.
        fragment.refreshLayout.setRefreshing(false);
        fragment.showOffers();
    }
}
