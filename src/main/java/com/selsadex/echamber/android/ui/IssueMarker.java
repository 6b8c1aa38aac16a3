package com.selsadex.echamber.android.ui;

/**
 * Marker interface.
 */
public interface IssueMarker {
}
