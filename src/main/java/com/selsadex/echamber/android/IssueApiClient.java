/*
 * An issue-tracker service bound to one project, working over the inherited REST client. Page
 * loads go through loadMyIssues or loadAllIssues, which both funnel into queryIssues. That method
 * builds a filter string from the project id, a fixed sort and any extra name/value filters, adds
 * paging and field parameters, and fetches the result. Commands are flattened into one
 * space-separated string and sent for a single issue.
 */
package com.selsadex.echamber.android;

import com.selsadex.issues.api.IssueParser;
import com.selsadex.issues.api.IssueService;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.issues.api.UserInfo;
import com.selsadex.issues.error.ResponseException;
import com.selsadex.model.ModelData;
import com.selsadex.lookup.ValueResolver;
import com.selsadex.common.core.url.QueryParam;
import com.selsadex.common.core.url.QueryParams;
import com.selsadex.net.http.HttpUtils;
import com.selsadex.net.http.IssueUrl;
import com.selsadex.common.http.ApiResult;
import com.selsadex.common.http.HttpStatusException;
import com.selsadex.common.http.RequestFailedException;
import com.selsadex.rest.IssueRestClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IssueApiClient extends IssueService {

	private final String projectId;
	
	public IssueApiClient(ValueResolver host, String projectId) {
		super(host);
		this.projectId = projectId;
	}

	/**
	 * Produces "name value " with a trailing space, so consecutive parts join without any extra
	 * separator; for example State/Fixed gives "State Fixed ".
	 */
	protected static String formatCommandPart(String name, String value) {
		return new StringBuilder().append(name).append(' ').append(value)
				.append(' ').toString();
	}

	private List<ModelData> queryIssues(final int count,
			final int offset, final List<NameValue> extraParams)
			throws ResponseException, HttpStatusException,
			RequestFailedException {
		
		QueryParams requestParams = QueryParams.create();
		
		requestParams.add("with", "Subsystem");
		requestParams.add("with", "State");
		requestParams.add("with", "reporterFullName");
		requestParams.add("with", "description");
		requestParams.add("with", "commentsCount");	
		
		StringBuilder filter = new StringBuilder(); 

		// For project P1 and the single extra filter reporter=me, the filter reads "project: P1
		// sort by: updated  reporter: {me}". The double space comes from the separator here plus
		// the leading space of each extra term.
		filter.append("project: ").append(projectId).append(" ").append("sort by: updated")
		.append(" ").append(buildExtraQuery(extraParams));
		
		List<QueryParam> issuePagingParams = buildIssueParams(filter.toString(), count, offset);
		issuePagingParams.addAll(requestParams.getParams());

		requestParams.addAll(issuePagingParams);

		return fetchIssues(requestParams, false);
	}

	/**
	 * Renders each filter as " name: {value}" with a leading space, and an empty list yields an
	 * empty string. A null list would throw here, which is why both loaders pass a non-null list.
	 */
	private String buildExtraQuery(List<NameValue> extraParams) {
		StringBuilder sb = new StringBuilder(extraParams.size());
		
		for (NameValue extraParam : extraParams) {
			sb.append(" ").append(extraParam.getName()).append(": ").append("{").append(extraParam.getValue()).append("}"); 
		}
		return sb.toString();
	}

	/**
	 * Joins all parts into one command line, so [(State, Fixed), (Assignee, me)] becomes "State
	 * Fixed Assignee me ". An empty list sends an empty command.
	 */
	public ApiResult executeCommand(String issueId, List<NameValue> params) {
		StringBuilder command = new StringBuilder();
		for (NameValue nv : params) {
			command.append(formatCommandPart(nv.getName(), nv.getValue()));
		}

		return buildCommand(issueId, command.toString());
	}

	protected IssueRestClient getConnection() {
		// Casts the inherited client, so this throws ClassCastException unless the service holds
		// an IssueRestClient.
		return (IssueRestClient) client;
	}

	public String uploadAttachment(String issueId, byte[] attachmentData, String fileName)
			throws HttpStatusException, RequestFailedException {
		return getConnection().addAttachment(issueId, attachmentData, fileName).getHeader("Location");
	}

	public List<ModelData> loadMyIssues(int count, int offset,
			List<NameValue> extraParams)
			throws ResponseException, HttpStatusException,
			RequestFailedException {
		
		List<NameValue> ownerParams;
		
		if (extraParams == null) {
			ownerParams = new ArrayList<NameValue>(1);
		} else {
			// Copy so that repeated page loads do not keep appending to the caller's list
			ownerParams = new ArrayList<NameValue>(extraParams);
		}
		// Every page of my issues is further restricted to issues reported by the signed-in user.
		ownerParams.add(new NameValue("reporter", "me"));
		return queryIssues(count, offset, ownerParams);
	}

	public List<ModelData> loadAllIssues(int count, int offset,
			List<NameValue> extraParams) throws ResponseException,
			HttpStatusException, RequestFailedException {
	
		List<NameValue> ownerParams;
		
		if (extraParams == null) {
			// Null becomes an empty immutable list, which is enough because queryIssues only reads
			// it.
			ownerParams = Collections.emptyList();
		} else {
			ownerParams = extraParams;
		}

		return queryIssues(count, offset, ownerParams);
	}

	public UserInfo getCurrentUser() throws ResponseException,
			HttpStatusException, RequestFailedException {
		return IssueParser.parseUser(getConnection().getCurrentUser().getBody());
	}

	public String createIssue(String title, String description)
			throws ResponseException, HttpStatusException,
			RequestFailedException {
		String uri = getConnection().createIssue(projectId, title, description).getHeader("Location");
		// Only the path of the new issue's Location URI is returned, parsed against the first
		// entry of HttpUtils.issuePaths.
		return IssueUrl.parse(uri, HttpUtils.issuePaths[0]).getPath();
	}

	public String getCurrentUserName() throws ResponseException,
			HttpStatusException, RequestFailedException {
		UserInfo ui = getCurrentUser();
		return ui != null ? ui.getName() : null;
	}

	protected ApiResult buildCommand(String issueId, String value) {
		return sendRequest(QueryParams.of("command", value), issueId);
	}
}
