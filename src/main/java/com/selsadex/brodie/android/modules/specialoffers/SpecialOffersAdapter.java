/*
 * List adapter that binds SpecialOffer items into reusable rows and is the single click listener
 * for every row's link view. getView stores each offer's URL as the link view's tag. onClick reads
 * that tag back to start a web Intent, so no per-row listener objects are created.
 */
package com.selsadex.brodie.android.modules.specialoffers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.adapter.ArrayListAdapter;
import com.selsadex.adapter.Assertions;
import com.selsadex.adapter.ViewUtils;
import com.selsadex.brodie.model.SpecialOffer;

class SpecialOffersAdapter extends ArrayListAdapter<SpecialOffer> implements View.OnClickListener {


    public SpecialOffersAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = ViewUtils.reuseOrInflate(convertView, getContext(), R.layout.special_offers_list_item_layout, parent);

        // The holder is created only when a row has no tag yet; a recycled row already carries its
        // holder.
        SpecialOfferViewHolder holder = (SpecialOfferViewHolder) view.getTag();
        if (holder == null) {
            holder = new SpecialOfferViewHolder();
            holder.dateView = (TextView) view.findViewById(R.id.textViewDate);
            holder.titleView = (TextView) view.findViewById(R.id.textViewOfferTitle);
            holder.textView = (TextView) view.findViewById(R.id.textViewOfferText);
            holder.linkView = (TextView) view.findViewById(R.id.textViewOfferLink);
            holder.dividerView = view.findViewById(R.id.view_divider);
            view.setTag(holder);
        }

        SpecialOffer offer = getItem(position);
        holder.dateView.setText(getContext().getString(R.string.offer_until, offer.getFormattedEnd()));
        holder.titleView.setText(offer.getTitle());
        holder.textView.setText(offer.getText());
        holder.linkView.setTag(offer.getUrl());
        // Rows are recycled, so visibility is set both ways: a null URL hides the link, and a
        // later offer with a URL shows it again.
        holder.linkView.setVisibility(offer.getUrl() != null ? View.VISIBLE : View.GONE);
        holder.linkView.setOnClickListener(this);

        // Hides the divider on the last row only. With 3 offers, positions 0 and 1 show it and
        // position 2 does not.
        holder.dividerView.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);

        // Position 0 is checked first, so 3 offers get top, middle, bottom, and a single offer
        // gets the top inset rather than the bottom one.
        int backgroundResource = position == 0 ? R.drawable.item_background_top_inset : (position == getCount() - 1 ? R.drawable.item_background_bottom_inset : R.drawable.item_background_middle_inset);
        view.setBackgroundResource(backgroundResource);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A null tag or a non-String tag fails the instanceof test, so the click does nothing.
        if (v.getTag() instanceof String) {
            getContext().startActivity(Assertions.createWebIntent((String) v.getTag()));
        }
    }
}
