/*
 * Result of one ApiClient call, holding a response, an HTTP status error or a transport failure;
 * the accessors rethrow the stored exception before reading the response.
 */
package com.selsadex.common.http;

import com.selsadex.common.core.params.NameValue;

public class ApiResult {

    private final ApiResponse response;
    private final HttpStatusException error;
    private final RequestFailedException failure;

    /**
     * Through the factories only one field is set, so a non-null argument leaves the other two
     * null.
     */
    private ApiResult(ApiResponse response, HttpStatusException error, RequestFailedException failure) {
        this.response = response;
        this.error = error;
        this.failure = failure;
    }

    public static ApiResult fromFailure(RequestFailedException failure) {
        return new ApiResult(null, null, failure);
    }

    public static ApiResult fromError(HttpStatusException error) {
        return new ApiResult(null, error, null);
    }

    public static ApiResult fromResponse(ApiResponse response) {
        return new ApiResult(response, null, null);
    }

    public String getBody() throws HttpStatusException, RequestFailedException {
        // The transport failure is checked before the status error, so it wins if both were
        // somehow set.
        throwIfError();
        if (response != null) {
            return response.getBody();
        }
        // Reached only when all three fields are null, for example after fromResponse(null).
        throw new RuntimeException("Exception is null, but response message null. Bad logic.");
    }

    /**
     * Names are compared case-sensitively with equals and the first match wins; an absent header
     * gives null.
     */
    public String getHeader(String name) throws HttpStatusException, RequestFailedException {
        throwIfError();
        if (response != null) {
            for (NameValue nameValue : response.getResponseHeaders()) {
                if (name.equals(nameValue.getName())) {
                    return nameValue.getValue();
                }
            }
        }
        return null;
    }

    public void throwIfError() throws RequestFailedException, HttpStatusException {
        if (failure != null) {
            throw failure;
        } else if (error != null) {
            throw error;
        }
    }
}
