/*
 * Maps the expandable-list child callbacks onto two abstract methods that a subclass fills in, and
 * fixes the ids and the selection rule for every group and child. getChildView and
 * getChildrenCount only forward, so the list view and the subclass always agree on the count and
 * the views.
 */
package me.melritec.app.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter of AnimatedExpandableListView: subclasses give their children through
 * getActualChildView and getActualChildrenCount. Children are selectable, so child clicks reach
 * the list's OnChildClickListener.
 */
public abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

    public abstract View getActualChildView(int groupPosition, int childPosition, boolean isLastChild,
                                            View convertView, ViewGroup parent);

    public abstract int getActualChildrenCount(int groupPosition);

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return getActualChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getActualChildrenCount(groupPosition);
    }

    /**
     * Ids are plain positions. Group 3 has id 3, and its child at position 4 has id 4, so child
     * ids repeat across groups; hasStableIds returns false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
