/*
 * Fetches issues and suggestions through the issue REST client and hands the response bodies to
 * IssueParser. The client is stored as a ValueResolver; the fetch methods call it directly, while
 * getApi and sendRequest cast it to IssueRestClient. buildIssueParams combines the filter, the
 * paging values and a fixed set of "with" fields into a QueryParam list.
 */
package com.selsadex.issues.api;

import com.selsadex.common.http.ApiResult;
import com.selsadex.common.http.HttpStatusException;
import com.selsadex.common.http.RequestFailedException;
import com.selsadex.common.core.url.QueryParam;
import com.selsadex.common.core.url.QueryParams;
import com.selsadex.lookup.ValueResolver;
import com.selsadex.model.ItemGroup;
import com.selsadex.model.ModelData;
import com.selsadex.issues.error.ResponseException;
import com.selsadex.rest.IssueRestClient;

import java.util.ArrayList;
import java.util.List;

public class IssueService {
  protected ValueResolver client;

  public IssueService(ValueResolver client) {
    this.client = client;
  }

  public static ItemGroup fetchSuggestions(String projectId, String fieldName, IssueRestClient client) throws HttpStatusException, RequestFailedException {
    QueryParams params = QueryParams.create();
    // With projectId "ABC" and fieldName "state" the filter becomes "project: ABC state:".
    String suggestQuery = "project: " + projectId + " " + fieldName + ":";
    params.add("filter", suggestQuery);
    // Limits the returned options to 99.
    params.add("optionsLimit", "99");
    final String body = client.getIntellisense(params).getBody();
    return IssueParser.parseSuggestions(body);
  }

  public ModelData fetchIssue(String id) throws ResponseException, HttpStatusException, RequestFailedException {
    String body = client.getIssue(id).getBody();
    return IssueParser.parseIssue(body);
  }

  /**
   * Goes through getApi, so it has the same requirement that the client is an IssueRestClient.
   */
  protected ApiResult sendRequest(QueryParams params, String issueId) {
    return getApi().executeIssue(params, issueId);
  }

  protected List<ModelData> fetchIssues(QueryParams params, boolean full) throws ResponseException, HttpStatusException, RequestFailedException {
    String body = client.getIssues(params).getBody();
    return IssueParser.parseIssues(body, full);
  }

  /**
   * Order is filter, max, after, then six "with" entries. E.g. query "#open" with max 20 and
   * offset 40 sends filter=#open, max=20 and after=40, then the six "with" fields in the order
   * listed.
   */
  protected List<QueryParam> buildIssueParams(String query, int max, int offset) {
    List<QueryParam> params = new ArrayList<QueryParam>();
    params.add(new QueryParam("filter", query));
    params.add(new QueryParam("max", max));
    params.add(new QueryParam("after", offset));
    params.addAll(buildWithParams("projectShortName", "numberInProject", "summary", "resolved", "updated", "tag"));
    return params;
  }

  /**
   * Repeats the key "with" once per name in argument order; no arguments give an empty list.
   */
  protected List<QueryParam> buildWithParams(String... params) {
    List<QueryParam> list = new ArrayList<QueryParam>();
    for (String param : params) {
      list.add(new QueryParam("with", param));
    }
    return list;
  }

  public IssueRestClient getApi() {
    // The cast throws ClassCastException when the constructor was given a ValueResolver that is
    // not an IssueRestClient.
    return (IssueRestClient) this.client;
  }
}
