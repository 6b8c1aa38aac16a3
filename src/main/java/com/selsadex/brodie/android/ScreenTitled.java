/*
 * Implemented by fragments that supply a title string resource, which ApplicationActivity shows
 * and reports.
 */
package com.selsadex.brodie.android;

public interface ScreenTitled {

    public int getTitleRes();

}
