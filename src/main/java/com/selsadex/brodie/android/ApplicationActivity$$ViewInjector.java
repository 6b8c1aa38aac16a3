/*
 * Binds ApplicationActivity's drawer layout and drawer list fields to the views with those ids in
 * the given source, and sets both back to null on reset. findRequiredView fails when a view is
 * missing and puts the field name in the message, so a layout without either id stops injection.
 */
package com.selsadex.brodie.android;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alexfitness.android.R;

public class ApplicationActivity$$ViewInjector<T extends ApplicationActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'myDrawerLayout'");
    target.myDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'myDrawerLayout'");
    view = finder.findRequiredView(source, R.id.left_drawer_list, "field 'myDrawerListView'");
    target.myDrawerListView = finder.castView(view, R.id.left_drawer_list, "field 'myDrawerListView'");
  }

  @Override public void reset(T target) {
    target.myDrawerLayout = null;
    target.myDrawerListView = null;
  }
}
