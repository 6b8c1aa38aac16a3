/*
 * Lists four filter fields, each carrying the label text that getLabel returns.
 */
package com.selsadex.echamber.android;

/**
 * Items of filter
 */
public enum IssueFilterField {
    CATEGORY("Subsystem"),
    TYPE("Type"),
    CITY("City"),
    STATE("State");
    private final String label;
    private IssueFilterField(String label) {
        this.label = label;
    }
    public String getLabel() {
    	return label;
    }
}
