/*
 * Mutable, chainable list of QueryParam entries; UrlBuilder.appendQuery renders them onto a URL.
 */
package com.selsadex.common.core.url;

import java.util.ArrayList;
import java.util.List;

public class QueryParams {
    /**
     * One shared, non-final instance: anything added to it appears in every later request that
     * passes it, such as ApiClient.getPath.
     */
    public static QueryParams DEFAULT = QueryParams.create();
    private final List<QueryParam> params = new ArrayList<QueryParam>();

    private QueryParams() {
    }

    public static QueryParams create() {
        return new QueryParams();
    }

    public static QueryParams of(String name, String val) {
        return QueryParams.create().add(name, val);
    }

    public QueryParams addFlag(String name, boolean val) {
        params.add(new QueryParam(name, val));
        return this;
    }

    public QueryParams add(String name, String val) {
        params.add(new QueryParam(name, val));
        return this;
    }

    /**
     * Skips only null; an empty string is still added as a parameter.
     */
    public QueryParams addIfPresent(String name, String val) {
        if (val != null) {
            params.add(new QueryParam(name, val));
        }
        return this;
    }

    public QueryParams addAll(List<QueryParam> queryParams) {
        params.addAll(queryParams);
        return this;
    }

    public List<QueryParam> getParams() {
        return params;
    }
}
