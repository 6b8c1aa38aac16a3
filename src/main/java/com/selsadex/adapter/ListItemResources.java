/*
 * Resource ids that TextItemAdapter uses for a row's layout, text and divider.
 */
package com.selsadex.adapter;

public interface ListItemResources {

    int getLayoutId();

    int getTextId();

    int getDividerId();
}
