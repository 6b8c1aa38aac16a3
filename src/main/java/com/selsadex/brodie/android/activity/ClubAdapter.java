/*
 * Shows clubs as a flat list. Each row is bound through the fragment's ClubViewHolder, and rows
 * are reused through their tag.
 */
package com.selsadex.brodie.android.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.brodie.model.Club;

class ClubAdapter extends ArrayListAdapter<Club>
{
    public ClubAdapter(final Context context)
    {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = SelectClubFragment.ClubViewHolder.create(LayoutInflater.from(getContext()),
                    parent);
        }

        final SelectClubFragment.ClubViewHolder holder = (SelectClubFragment.ClubViewHolder) convertView
                .getTag();
        holder.bind(getItem(position));
        // The divider starts hidden and is shown on every row except the last. With 3 clubs,
        // positions 0 and 1 show it and position 2 does not; with a single club, no row shows it.
        holder.divider.setVisibility(View.INVISIBLE);

        if (getCount() > 1)
        {
            if (!((position) == (getCount() - 1)))
            {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
}
