/*
 * ButterKnife injector for CityViewHolder. It finds the name, indicator and divider views by id in
 * a city row, casting the two text views and keeping the divider as a plain View.
 */
package com.selsadex.brodie.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alexfitness.android.R;

public class SelectClubFragment$CityViewHolder$$ViewInjector<T extends com.selsadex.brodie.android.activity.SelectClubFragment.CityViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.city_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.indicator, "field 'indicatorView'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Sets all three fields back to null.
   */
  @Override public void reset(T target) {
    target.nameView = null;
    target.indicatorView = null;
    target.divider = null;
  }
}
