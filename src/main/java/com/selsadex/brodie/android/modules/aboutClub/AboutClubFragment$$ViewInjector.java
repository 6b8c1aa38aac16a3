/*
 * Binds AboutClubFragment's view fields from an inflated layout. inject looks up each of the five
 * ids in source through the ButterKnife finder and casts each view into the matching
 * package-visible field. reset sets the same five fields back to null. ButterKnife.inject(this, v)
 * in the fragment's onCreateView is what runs inject.
 */
package com.selsadex.brodie.android.modules.aboutClub;

import android.view.View;

import butterknife.ButterKnife;

import com.alexfitness.android.R;

public class AboutClubFragment$$ViewInjector<T extends AboutClubFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field in its message, when the id is missing from
    // the layout. So a layout lacking any of these five views stops injection rather than leaving
    // a field null.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'myRefreshLayout'");
    target.myRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'myRefreshLayout'");
    view = finder.findRequiredView(source, R.id.club_name, "field 'myClubNameTextView'");
    target.myClubNameTextView = finder.castView(view, R.id.club_name, "field 'myClubNameTextView'");
    view = finder.findRequiredView(source, R.id.phone, "field 'myPhoneTextView'");
    target.myPhoneTextView = finder.castView(view, R.id.phone, "field 'myPhoneTextView'");
    view = finder.findRequiredView(source, R.id.email, "field 'myEmailTextView'");
    target.myEmailTextView = finder.castView(view, R.id.email, "field 'myEmailTextView'");
    view = finder.findRequiredView(source, R.id.web, "field 'myWebTextView'");
    target.myWebTextView = finder.castView(view, R.id.web, "field 'myWebTextView'");
  }

  /**
   * Clears exactly the five fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.myRefreshLayout = null;
    target.myClubNameTextView = null;
    target.myPhoneTextView = null;
    target.myEmailTextView = null;
    target.myWebTextView = null;
  }
}
