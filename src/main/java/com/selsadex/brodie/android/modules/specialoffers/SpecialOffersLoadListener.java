package com.selsadex.brodie.android.modules.specialoffers;

import android.widget.Toast;

import com.alexfitness.android.R;
import com.octo.android.robospice.c.a.e_2;
import com.octo.android.robospice.e.a.c_2;
import com.selsadex.brodie.model.SpecialOffer;

import java.util.List;

class SpecialOffersLoadListener implements c_2<List<SpecialOffer>> {
    final SpecialOffersFragment fragment;

    SpecialOffersLoadListener(SpecialOffersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On failure the spinner stops, a toast appears, and the offers already shown stay.
     */
    @Override
    public void a(e_2 exception) {
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_update), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(List<SpecialOffer> event) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.showOffers();
    }
}
