/*
 * Pairs a list of suggestions with a list of extra objects, keeping both lists as given.
 */
package com.selsadex.model;

import java.util.List;

public class ItemGroup {

    private final List<Suggestion> items;

    private final List<Object> extras;

    public ItemGroup(List<Suggestion> items, List<Object> extras) {
        this.items = items;
        this.extras = extras;
    }

    public List<Suggestion> getItems() {
        return items;
    }

}
