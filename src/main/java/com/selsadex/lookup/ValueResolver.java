package com.selsadex.lookup;

import com.selsadex.c.a.http.ApiClient;
import com.selsadex.c.a.http.ApiResult;
import com.selsadex.c.c.url.QueryParams;

/**
 * Base for resolvers that turn a name or query parameters into an ApiResult.
 */
public abstract class ValueResolver extends ApiClient {

    protected ValueResolver(String baseUrl) {
        super(baseUrl);
    }

    public abstract ApiResult resolveName(String input);

    public abstract ApiResult resolveKey(QueryParams input);

}
