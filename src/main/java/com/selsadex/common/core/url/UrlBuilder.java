/*
 * Builds URL strings by appending slash-joined path segments and query strings to a base URL,
 * trimming trailing slashes from the base first so segments never produce a double slash.
 */
package com.selsadex.common.core.url;

import com.selsadex.common.core.text.StringUtils;

import java.util.List;

public final class UrlBuilder {

    public static String appendPath(String baseUrl, PathBuilder path) {
        List<String> segments = path.getSegments();
        return StringUtils.stripSuffixes(baseUrl, "/")
                + joinPath(segments.toArray(new String[segments.size()]));
    }

    public static String appendQuery(String baseUrl, QueryParams queryParams) {
        return appendQueryParams(baseUrl, queryParams.getParams());
    }

    public static String appendQueryParams(String baseUrl, List<QueryParam> queryParams) {
        String url = baseUrl;
        // An empty list leaves the URL untouched, so no stray "?" is added.
        if (queryParams.size() != 0) {
            String fullQuery = QueryParam.toQueryString(queryParams);
            // An existing "?" means a query is already present, so the new pairs are joined with
            // "&" instead.
            if (baseUrl.contains("?")) {
                url = url + "&" + fullQuery;
            } else {
                url = url + "?" + fullQuery;
            }
        }
        return url;
    }

    public static String appendSegments(String baseUrl, String... segments) {
        return StringUtils.stripSuffixes(baseUrl, "/") + joinPath(segments);
    }

    /**
     * Every segment gets a leading slash and is appended as is, so no segments yields "" and
     * slashes inside a segment are kept.
     */
    public static String joinPath(String... segments) {
        StringBuilder result = new StringBuilder();
        for (String path : segments) {
            result.append("/").append(path);
        }
        return result.toString();
    }
}
