/*
 * Handles a drawer row click by storing the clicked item on the activity and closing the drawer.
 * ActivityDrawerToggle switches the screen only when the close completes.
 */
package com.selsadex.brodie.android;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final ApplicationActivity activity;

    DrawerItemClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pendingItem = (DrawerItem) activity.myDrawerListView.getItemAtPosition(position);
        activity.myDrawerLayout.closeDrawer(Gravity.LEFT);
    }
}
