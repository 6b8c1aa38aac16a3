package com.selsadex.model;

/**
 * Immutable width and height. The values are not checked.
 */
public class Dimensions {

    private final int width, height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
