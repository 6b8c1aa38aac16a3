/*
 * Checked exception raised for a status code outside the caller's expected set, with the error
 * body as its message.
 */
package com.selsadex.common.http;

public class HttpStatusException extends Exception {

    private final int statusCode;

    public HttpStatusException(String errorBody, int statusCode) {
        super(errorBody);
        this.statusCode = statusCode;
    }
}
