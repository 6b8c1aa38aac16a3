/*
 * ButterKnife injector for ClubViewHolder. It finds the name, address and divider views by id in a
 * club row, casting the two text views and keeping the divider as a plain View.
 */
package com.selsadex.brodie.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alexfitness.android.R;

public class SelectClubFragment$ClubViewHolder$$ViewInjector<T extends com.selsadex.brodie.android.activity.SelectClubFragment.ClubViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.club_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.club_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.club_address, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.club_address, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Sets all three fields back to null.
   */
  @Override public void reset(T target) {
    target.nameTextView = null;
    target.addressTextView = null;
    target.divider = null;
  }
}
