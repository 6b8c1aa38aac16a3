package com.selsadex.echamber.android.ui;

/**
 * Implemented by an activity, which handles an issue selected in a child fragment.
 */
public interface OnIssueSelectedListener {
    /**
     * Receives the instance id of the clicked row's ModelData from IssueClickListener.
     */
    void onIssueSelected(String issueId);
}
