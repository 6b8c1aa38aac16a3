package com.selsadex.app.settings;

import com.selsadex.adapter.SafeAsyncTask;
import com.selsadex.rest.IssueRestClient;

/**
 * Async task that works with the issue REST client
 */
public abstract class SerpaResultTask<R> extends
    SafeAsyncTask<IssueRestClient, R> {
}
