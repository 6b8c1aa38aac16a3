package com.selsadex.echamber.android.activity;

/**
 * One issue field whose values are loaded into a spinner: the field name, the progress text shown
 * while loading, and the adapter that receives the values.
 */
class CategoryEntry {

    private final String fieldName;
    private final String loadingMessage;
    private final CategoryAdapter adapter;

    CategoryEntry(String fieldName, String loadingMessage, CategoryAdapter adapter) {
        this.fieldName = fieldName;
        this.loadingMessage = loadingMessage;
        this.adapter = adapter;
    }

    String getFieldName() {
        return fieldName;
    }

    String getLoadingMessage() {
        return loadingMessage;
    }

    CategoryAdapter getAdapter() {
        return adapter;
    }
}
