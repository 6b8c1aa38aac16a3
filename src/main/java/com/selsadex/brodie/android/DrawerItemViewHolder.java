/*
 * Holds the title and icon views of one drawer row for DrawerAdapter.getView.
 */
package com.selsadex.brodie.android;

import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

class DrawerItemViewHolder {

    public TextView nameView;

    public IconTextView iconView;
}
