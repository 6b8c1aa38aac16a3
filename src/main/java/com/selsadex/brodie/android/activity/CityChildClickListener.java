/*
 * Handles a tap on a club row inside the city list. It passes the tapped club to the fragment's
 * selectClub and marks that row checked.
 */
package com.selsadex.brodie.android.activity;

import android.view.View;
import android.widget.ExpandableListView;

class CityChildClickListener
        implements ExpandableListView.OnChildClickListener
{
    final SelectClubFragment fragment;

    CityChildClickListener(SelectClubFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent,
                                final View v, final int groupPosition, final int childPosition,
                                final long id)
    {
        fragment.selectClub(fragment.cityAdapter.getClub(groupPosition, childPosition));

        // setItemChecked takes a flat list index, so the group/child pair is first packed and then
        // turned into its flat position in the list.
        final int flatPosition = parent
                .getFlatListPosition(ExpandableListView.getPackedPositionForChild(
                        groupPosition, childPosition));
        fragment.myCityListView.setItemChecked(flatPosition, true);

        return true;
    }
}
