/*
 * ButterKnife injector for SelectClubFragment. inject finds each required view by id in the given
 * source and assigns it to the field of the same name; findRequiredView fails with that field name
 * in its message when an id is missing. The refresh layout and both lists are cast to their field
 * types, while the no-data and loading views are kept as plain Views.
 */
package com.selsadex.brodie.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alexfitness.android.R;

public class SelectClubFragment$$ViewInjector<T extends com.selsadex.brodie.android.activity.SelectClubFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'myRefreshLayout'");
    target.myRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'myRefreshLayout'");
    view = finder.findRequiredView(source, R.id.club_list, "field 'myClubListView'");
    target.myClubListView = finder.castView(view, R.id.club_list, "field 'myClubListView'");
    view = finder.findRequiredView(source, R.id.cityList, "field 'myCityListView'");
    target.myCityListView = finder.castView(view, R.id.cityList, "field 'myCityListView'");
    view = finder.findRequiredView(source, R.id.noData, "field 'myNoDataView'");
    target.myNoDataView = view;
    view = finder.findRequiredView(source, R.id.loading, "field 'myLoadingView'");
    target.myLoadingView = view;
  }

  /**
   * Sets each of the five injected fields back to null, so the fragment no longer holds the old
   * views.
   */
  @Override public void reset(T target) {
    target.myRefreshLayout = null;
    target.myClubListView = null;
    target.myCityListView = null;
    target.myNoDataView = null;
    target.myLoadingView = null;
  }
}
