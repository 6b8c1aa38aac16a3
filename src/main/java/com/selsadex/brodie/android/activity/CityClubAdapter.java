/*
 * Feeds the city list with one header group followed by one group per city, each group holding
 * that city's clubs. setData sorts the clubs into CityGroup objects by city id and notifies the
 * list. The count, lookup and view methods then map group position p to cities[p - 1]. Row views
 * reuse the fragment's view holders, and dividers are hidden under the last visible row.
 */
package com.selsadex.brodie.android.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alexfitness.android.R;
import com.selsadex.brodie.model.City;
import com.selsadex.brodie.model.Club;

import java.util.ArrayList;
import java.util.List;

import me.melritec.app.widgets.AnimatedExpandableListAdapter;

// Group 0 is the header; cities start at group position 1.
class CityClubAdapter extends AnimatedExpandableListAdapter {
    /**
     * Null until setData first runs, so before that only the header group exists. Index i holds
     * group position i + 1.
     */
    private List<CityGroup> cities;

    final SelectClubFragment fragment;

    private LayoutInflater inflater;

    public CityClubAdapter(SelectClubFragment fragment, final Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getActualChildrenCount(int groupPosition) {
        // Returns 0 for the header group and before data is loaded. For group 3 it returns the
        // size of cities[2].clubs.
        return (cities == null || groupPosition == 0) ? 0 : cities
                .get(groupPosition - 1).clubs.size();
    }

    @Override
    public View getActualChildView(final int groupPosition, final int childPosition,
                                   final boolean isLastChild, View view, final ViewGroup parent) {
        if (view == null) {
            // A new row carries its ClubViewHolder as its tag, so a recycled row gives back its
            // holder through getTag below.
            view = SelectClubFragment.ClubViewHolder.create(inflater, parent);
        }

        final SelectClubFragment.ClubViewHolder holder = (SelectClubFragment.ClubViewHolder) view
                .getTag();
        holder.bind(getClub(groupPosition, childPosition));

        // The divider is reset to visible first because a recycled row may still be INVISIBLE from
        // an earlier position.
        holder.divider.setVisibility(View.VISIBLE);

        // Only the last child of the last group hides its divider. With 4 groups (the header plus
        // 3 cities), that is the last child of group 3.
        if ((this.getGroupCount() - 1) == groupPosition) {
            if (isLastChild) {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    public Club getClub(int groupPosition, int childPosition) {
        // Callers must pass a city group position of 1 or more, because group 0 would map to index
        // -1.
        return cities == null ? null : cities.get(groupPosition - 1).clubs
                .get(childPosition);
    }

    public void setData(final List<City> cities, final List<Club> clubs) {
        // Builds a new list and swaps it in at the end. Each city is checked against every club,
        // so club order inside a group follows the order of the clubs list. A club whose city id
        // matches no city ends up in no group.
        final List<CityGroup> result = new ArrayList<>();

        for (City city : cities) {
            CityGroup group = new CityGroup();
            group.city = city;

            for (Club club : clubs) {
                if (club.getCityId().equals(city.getId())) {
                    group.clubs.add(club);
                }
            }

            result.add(group);
        }

        this.cities = result;
        notifyDataSetChanged();
    }

    public City getCity(int groupPosition) {
        // Returns null for the header group and before data loads. scrollToSelectedCity relies on
        // that null to skip group 0.
        return cities == null || groupPosition == 0 ? null : cities
                .get(groupPosition - 1).city;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getClub(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCity(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The + 1 counts the header group, so the count is 1 even before any data is set.
        return (cities == null ? 0 : cities.size()) + 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent) {
        if (groupPosition == 0) {
            // The header is inflated again on every call and has no tag.
            view = inflater.inflate(R.layout.select_club_header, parent, false);
        } else {
            // A recycled view may be the tagless header, so a missing tag also forces a new city
            // row to be created.
            if (view == null || view.getTag() == null) {
                view = SelectClubFragment.CityViewHolder.create(inflater, parent);
            }

            final SelectClubFragment.CityViewHolder holder = (SelectClubFragment.CityViewHolder) view
                    .getTag();
            holder.bindCity(getCity(groupPosition));
            holder.setExpanded(isExpanded);

            holder.divider.setVisibility(View.VISIBLE);

            // The last group hides its divider only when it is collapsed. When it is expanded, its
            // last child's row hides the divider instead.
            if ((this.getGroupCount() - 1) == groupPosition) {
                if (!isExpanded) {
                    holder.divider.setVisibility(View.INVISIBLE);
                }
            }
        }

        return view;
    }


}
