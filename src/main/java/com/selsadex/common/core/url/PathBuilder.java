/*
 * Collects URL path segments in insertion order; UrlBuilder.appendPath later prefixes each with a
 * slash and joins them.
 */
package com.selsadex.common.core.url;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    private final List<String> segments;

    private PathBuilder() {
        this.segments = new ArrayList<String>();
    }

    /**
     * Each preset value becomes one segment, without splitting or encoding.
     */
    public static PathBuilder of(String... presetValues) {
        PathBuilder pathBuilder = new PathBuilder();
        for (String presetValue : presetValues) {
            pathBuilder.add(presetValue);
        }
        return pathBuilder;
    }

    public PathBuilder add(String value) {
        segments.add(value);
        return this;
    }

    /**
     * Returns the live list, so changes made through it show up in later URL builds.
     */
    public List<String> getSegments() {
        return segments;
    }

}
