package me.melritec.app.widgets;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * SwipeRefreshLayout whose layouts hold a list beside empty/loading views: the pull starts only
 * when the view set by setTargetScroll (by default the direct child) can't scroll up any more.
 */
public class SwipeRefreshLayoutCustom extends SwipeRefreshLayout {

    private View targetScroll;

    public SwipeRefreshLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetScroll(View targetScroll) {
        this.targetScroll = targetScroll;
    }

    /**
     * false turns the pull gesture off; setRefreshing still shows the spinner.
     */
    public void setEnabledPull(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * Called in onStop: stops the spinner and clears what it left drawn, so it does not stay
     * frozen over the next screen.
     */
    public void release() {
        setRefreshing(false);
        destroyDrawingCache();
        clearAnimation();
    }

    @Override
    public boolean canChildScrollUp() {
        return targetScroll == null ? super.canChildScrollUp() : ViewCompat.canScrollVertically(targetScroll, -1);
    }
}
