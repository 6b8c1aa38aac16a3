/*
 * Toggles a city group when its row is tapped, expanding or collapsing it with animation depending
 * on whether it is open now.
 */
package com.selsadex.brodie.android.activity;

import android.view.View;
import android.widget.ExpandableListView;

class CityGroupClickListener
        implements ExpandableListView.OnGroupClickListener
{
    final SelectClubFragment fragment;

    CityGroupClickListener(SelectClubFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent,
                                final View v, final int groupPosition, final long id)
    {
        if (fragment.myCityListView.isGroupExpanded(groupPosition))
        {
            fragment.myCityListView.collapseGroupWithAnimation(groupPosition);
        } else
        {
            fragment.myCityListView.expandGroupWithAnimation(groupPosition);
        }

        // Returning true marks the click as handled, so the list does not also run its own toggle
        // without animation.
        return true;
    }
}
