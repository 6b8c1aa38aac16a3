package com.selsadex.model;

/**
 * Immutable start and end. The values are not checked.
 */
public class Range {

    private final int start, end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

}
