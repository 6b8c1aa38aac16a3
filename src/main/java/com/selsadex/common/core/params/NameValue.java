/*
 * Immutable string name/value pair, used by ApiClient and ApiResult for request and response
 * headers.
 */
package com.selsadex.common.core.params;

public final class NameValue {
    /**
     * Shared zero-length array; because it holds nothing, it can be reused freely.
     */
    public static final NameValue[] EMPTY = {};

    private final String name;
    private final String value;


    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
