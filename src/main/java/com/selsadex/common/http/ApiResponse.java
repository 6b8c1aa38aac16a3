/*
 * Holds a successful response's body text and headers as read by ApiClient.
 */
package com.selsadex.common.http;

import com.selsadex.common.core.params.NameValue;

import java.util.List;

public class ApiResponse {

    private final String body;
    private final List<NameValue> responseHeaders;

    public ApiResponse(String bodyText, List<NameValue> responseHeaders) {
        this.body = bodyText;
        this.responseHeaders = responseHeaders;
    }

    public String getBody() {
        // A null body is reported as an empty string.
        return body != null ? body : "";
    }

    public List<NameValue> getResponseHeaders() {
        return responseHeaders;
    }
}
