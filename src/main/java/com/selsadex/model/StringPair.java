/*
 * Pair of two strings, each set once by the constructor.
 */
package com.selsadex.model;

public class StringPair {

    private final String first, second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
