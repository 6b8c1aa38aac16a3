/*
 * Expands a group at once, then fades in those of its child rows that are on screen. Collapsing
 * has no animation and only calls collapseGroup. The posted runnable maps each visible row to a
 * packed position, so it can tell this group's child rows from group rows and from other groups'
 * children.
 */
package me.melritec.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups expand with their children fading in. Its adapter is an
 * AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(final int groupPos) {
        boolean expanded = expandGroup(groupPos);
        // The children exist only after the next layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getChildCount(); i++) {
                    // Row i on screen is flat position firstVisible + i. With first visible
                    // position 5, row 2 is flat position 7.
                    long position = getExpandableListPosition(getFirstVisiblePosition() + i);
                    if (getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD
                            && getPackedPositionGroup(position) == groupPos) {
                        getChildAt(i).startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
                    }
                }
            }
        });
        return expanded;
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        return collapseGroup(groupPos);
    }
}
