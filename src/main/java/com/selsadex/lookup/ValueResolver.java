package com.selsadex.lookup;

import com.selsadex.common.http.ApiClient;
import com.selsadex.common.http.ApiResult;
import com.selsadex.common.core.url.QueryParams;

/**
 * Base for clients that fetch one issue by its id, or the issues that query parameters select, as
 * an ApiResult.
 */
public abstract class ValueResolver extends ApiClient {

    protected ValueResolver(String baseUrl) {
        super(baseUrl);
    }

    public abstract ApiResult getIssue(String issueId);

    public abstract ApiResult getIssues(QueryParams params);

}
