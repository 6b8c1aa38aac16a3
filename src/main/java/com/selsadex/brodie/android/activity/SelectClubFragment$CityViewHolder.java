package com.selsadex.brodie.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alexfitness.android.R;
import com.selsadex.brodie.model.City;

 /**
  * Holder kept in the row's tag. create always attaches one, so the adapters can cast getTag() on
  * any view it made.
  */
 class SelectClubFragment$CityViewHolder {
    @InjectView(R.id.view_divider)
    View divider;

    @InjectView(R.id.indicator)
    TextView indicatorView;

    @InjectView(R.id.city_name)
    TextView nameView;

    public SelectClubFragment$CityViewHolder(View v)
    {
        ButterKnife.inject(this, v);
    }

    public static View create(LayoutInflater inflater, ViewGroup parent)
    {
        final View v = inflater.inflate(R.layout.city_list_item, parent, false);
        v.setTag(new SelectClubFragment$CityViewHolder(v));

        return v;
    }

    public void bindCity(final City city)
    {
        nameView.setText(city.getName());
    }

    /**
     * Called on every bind because rows are recycled between expanded and collapsed groups.
     */
    public void setExpanded(final boolean expanded)
    {
        indicatorView.setText(expanded ? "{fa-chevron-down}" : "{fa-chevron-right}");
    }
}
