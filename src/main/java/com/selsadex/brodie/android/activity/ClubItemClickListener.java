/*
 * Selects the tapped club in the flat club list and marks its row checked.
 */
package com.selsadex.brodie.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selsadex.brodie.model.Club;

class ClubItemClickListener
        implements AdapterView.OnItemClickListener
{
    final SelectClubFragment fragment;

    ClubItemClickListener(SelectClubFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id)
    {
        // The position counts the header view, so the club is read through the list's
        // getItemAtPosition, which takes headers into account.
        fragment.selectClub((Club) fragment.myClubListView
                .getItemAtPosition(position));
        fragment.myClubListView.setItemChecked(position, true);
    }
}
