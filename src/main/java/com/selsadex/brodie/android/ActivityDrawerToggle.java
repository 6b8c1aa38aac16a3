/*
 * Drawer toggle that also drives the host activity's action bar title and deferred navigation.
 * While the drawer is open the title shows the app name. Once it closes, any item clicked in the
 * drawer is shown and the current screen's title is put back. A click stored by
 * DrawerItemClickListener therefore takes effect here, after the close.
 */
package com.selsadex.brodie.android;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class ActivityDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Host whose pendingItem and screenTitleId fields this toggle reads, and whose pendingItem it
     * clears.
     */
    final ApplicationActivity activity;

    ActivityDrawerToggle(ApplicationActivity activity, Activity hostActivity, DrawerLayout drawerLayout,
                          int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(AppNameHelper.getAppNameResId());
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Clearing pendingItem after showing it keeps a later close with no click from loading the
        // same screen again.
        if (activity.pendingItem != null) {
            activity.showScreen(activity.pendingItem.getItemId());
            activity.pendingItem = null;
        }

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.screenTitleId);
        }
    }
}
