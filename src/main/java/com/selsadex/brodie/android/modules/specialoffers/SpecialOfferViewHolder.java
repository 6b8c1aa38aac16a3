/*
 * Per-row cache of an offer row's views. SpecialOffersAdapter stores it as the row's tag, so
 * findViewById runs once per inflated row.
 */
package com.selsadex.brodie.android.modules.specialoffers;

import android.view.View;
import android.widget.TextView;

class SpecialOfferViewHolder {
    TextView dateView;
    TextView titleView;
    TextView textView;
    TextView linkView;
    View dividerView;
}
