package com.selsadex.brodie.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.brodie.model.Club;

 /**
  * Shared by the flat club list and the city-grouped list. Each adapter sets divider visibility
  * itself.
  */
 class SelectClubFragment$ClubViewHolder {
    @InjectView(R.id.club_address)
    TextView addressTextView;

    @InjectView(R.id.view_divider)
    View divider;

    @InjectView(R.id.club_name)
    TextView nameTextView;

    public SelectClubFragment$ClubViewHolder(View v)
    {
        ButterKnife.inject(this, v);
    }

    public static View create(LayoutInflater inflater, ViewGroup parent)
    {
        final View v = inflater.inflate(R.layout.club_list_item, parent, false);
        v.setTag(new SelectClubFragment$ClubViewHolder(v));

        return v;
    }

    /**
     * The same TextView is passed as both arguments to setTextOrHide.
     */
    public void bind(final Club club)
    {
        nameTextView.setText(club.getName());
        ViewUtils.setTextOrHide(addressTextView, addressTextView, club.getAddress());
    }
}
