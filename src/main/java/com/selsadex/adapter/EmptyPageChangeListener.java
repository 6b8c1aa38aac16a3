package com.selsadex.adapter;

import android.support.v4.view.do_;

/**
 * Every callback is a no-op, so subclasses override only what they need.
 */
public class EmptyPageChangeListener implements do_ {
    @Override
    public void a(int position) {

    }

    @Override
    public void a(int position, float offset, int offsetPixels) {

    }

    @Override
    public void b(int state) {

    }
}
