/*
 * Sends HTTP requests through HttpURLConnection and reports I/O failures and unexpected statuses
 * as ApiResult values instead of throwing them. get, put and the protected path helpers call
 * sendBody, which wraps the bytes in a ContentBody. send then builds the URL from the base URL,
 * the client-wide query parameters and the per-request ones, applies the stored headers, writes
 * any body, and sorts the response by the caller's expected status codes. The headers and
 * client-wide parameters are mutable lists that every call reads.
 */
package com.selsadex.common.http;

import com.selsadex.common.core.io.StreamUtils;
import com.selsadex.common.core.params.ContentBody;
import com.selsadex.common.util.params.ParamUtils;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.common.core.url.PathBuilder;
import com.selsadex.common.core.url.QueryParam;
import com.selsadex.common.core.url.QueryParams;
import com.selsadex.common.core.url.UrlBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApiClient {

    private final String baseUrl;

    /**
     * Sent with every request in insertion order; setRequestProperty replaces, so a later entry
     * with the same name overrides an earlier one.
     */
    private final List<NameValue> headers = new ArrayList<>();
    /**
     * Appended to every URL ahead of the per-request parameters.
     */
    private final List<QueryParam> queryParams = new ArrayList<>();

    /**
     * When true, send prints each built URL to standard output.
     */
    private boolean debugEnabled = false;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Sends simple GET request.
     */
    public ApiResult get(PathBuilder path, QueryParams queryParams) {
        // Only 200 counts as success; any other status, including other 2xx codes, becomes an
        // HttpStatusException result.
        return requestWithStatus("GET", HttpURLConnection.HTTP_OK, path, queryParams);
    }

    public ApiResult put(int code, PathBuilder path, QueryParams queryParams) {
        // An empty array rather than null still makes send set Content-Type application/xml, add a
        // Content-Length and open the output stream; the caller names the single accepted status.
        return sendBody("PUT", path, queryParams, "application/xml", new byte[0], code);
    }

    private ApiResult requestWithStatus(String method,
                                        int status, PathBuilder path, QueryParams queryParams) {
        // A null body makes sendBody pass no ContentBody, so the media type is ignored and no
        // output stream is opened.
        return sendBody(method, path, queryParams,
                "application/xml", null, status);
    }

    public ApiResult sendBody(
            String method,
            PathBuilder path,
            QueryParams queryParams,
            String mediaType, //Content-Type
            byte[] body, int... statusCodes) {
        // A body is sent only when both the bytes and the media type are non-null.
        return send(method, path, queryParams, body != null && mediaType != null
                ? new ContentBody(mediaType, body) : null, statusCodes);
    }

    public ApiResult send(String method, PathBuilder path, QueryParams queryParams,
                          ContentBody body, int... statusCodes) {
        HttpURLConnection urlConnection = null;
        ApiResult result = null;
        try {
            String resultUrl = buildUrl(path, queryParams);
            if (debugEnabled) System.out.println(resultUrl);
            urlConnection = (HttpURLConnection) new URL(resultUrl).openConnection();
            // An unsupported method name throws ProtocolException, which is an IOException, so it
            // ends up as a RequestFailedException result.
            urlConnection.setRequestMethod(method);

            for (NameValue nameValue : getHeaders()) {
                urlConnection.setRequestProperty(nameValue.getName(), nameValue.getValue());
            }
            if (body != null) {
                urlConnection.setRequestProperty("Content-Type", body.getContentType());
                urlConnection.addRequestProperty("Content-Length", ParamUtils.contentLength(body.getContent()));
                urlConnection.setDoOutput(true);
                // The body must be written before getResponseCode, which completes the request;
                // the stream is flushed but not closed here.
                StreamUtils.writeBytes(body.getContent(), urlConnection.getOutputStream());
            } else {
                urlConnection.setDoOutput(false);
            }

            // Throws IOException when the server cannot be reached, which sends control to the
            // catch below.
            int responseCode = urlConnection.getResponseCode();
            boolean expected = false;
            // An empty statusCodes array matches nothing, so every response is reported as an
            // HttpStatusException.
            for (int code : statusCodes) {
                if (responseCode == code) {
                    expected = true;
                    List<NameValue> resultHeaders = ParamUtils.readHeaders(urlConnection);
                    // HttpURLConnection's getInputStream throws for status 400 and above, so an
                    // expected code in that range produces a RequestFailedException instead of a
                    // body.
                    String resultBody = StreamUtils.readString(urlConnection.getInputStream());
                    result = ApiResult.fromResponse(new ApiResponse(resultBody, resultHeaders));
                    break;
                }
            }
            if (!expected) {
                // getErrorStream can return null, for example when the server sent no body, hence
                // the empty-string fallback.
                InputStream inputStream = urlConnection.getErrorStream();
                String errorBody = (inputStream != null) ? StreamUtils.readString(inputStream) : "";
                result = ApiResult.fromError(new HttpStatusException(errorBody, responseCode));
            }
        } catch (IOException e) {
            // Covers IOException from any step, including building the URL, writing the body and
            // reading the response.
            result = ApiResult.fromFailure(new RequestFailedException(e));
        } finally {
            if (urlConnection != null) {
                // Runs on every path once the response body has already been read into a string.
                urlConnection.disconnect();
            }
        }
        return result;
    }

    protected final ApiResult getPath(String... path) {
        // QueryParams.DEFAULT is the shared instance, so anything added to it is sent here as
        // well.
        return get(PathBuilder.of(path), QueryParams.DEFAULT);
    }

    protected final ApiResult getPathWithQuery(QueryParams queryParams, String... path) {
        return get(PathBuilder.of(path), queryParams);
    }

    protected String buildUrl(PathBuilder path, QueryParams queryParams) {
        String url = UrlBuilder.appendPath(getBaseUrl(), path);
        url = UrlBuilder.appendQueryParams(url, this.queryParams);
        url = UrlBuilder.appendQuery(url, queryParams);
        return url;
    }

    /* Getters / Setters */

    public final String getBaseUrl() {
        return baseUrl;
    }

    public void addHeaders(NameValue... headers) {
        Collections.addAll(this.headers, headers);
    }

    public List<NameValue> getHeaders() {
        return headers;
    }

}
