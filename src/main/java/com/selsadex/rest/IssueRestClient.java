/*
 * Client for an issue REST service that reports each outcome as an ApiResult instead of throwing.
 * Requests other than attachments build a URL under baseUrl/rest and go through sendBody. sendBody
 * sends the session cookie, asks for JSON, writes an optional body and counts the response as a
 * success only when its status is in the given list. Other statuses become an HttpStatusException
 * result, and I/O errors become a RequestFailedException result. addAttachment sends its own
 * multipart POST and maps results the same way.
 */
package com.selsadex.rest;

import com.selsadex.common.http.ApiResponse;
import com.selsadex.common.http.ApiResult;
import com.selsadex.common.http.HttpStatusException;
import com.selsadex.common.http.RequestFailedException;
import com.selsadex.common.core.io.StreamUtils;
import com.selsadex.net.http.HttpUtils;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.common.util.params.ParamUtils;
import com.selsadex.common.core.url.PathBuilder;
import com.selsadex.common.core.url.QueryParam;
import com.selsadex.common.core.url.QueryParams;
import com.selsadex.common.core.url.UrlBuilder;
import com.selsadex.lookup.ValueResolver;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class IssueRestClient extends ValueResolver {
	/**
	 * Session cookie sent as the Cookie header on each request built here; fixed at construction.
	 */
	protected final String cookie;

	protected IssueRestClient(String baseUrl, String cookie) {
		super(baseUrl);
		this.cookie = cookie;
	}

	/**
	 * Headers given here are stored through addHeaders and later read back by getHeaders in
	 * sendBody.
	 */
	public static IssueRestClient create(String baseUrl, String cookie, NameValue... headers) {
		IssueRestClient client = new IssueRestClient(baseUrl, cookie);
		client.addHeaders(headers);
		return client;
	}

	private URL buildUrl(List<QueryParam> params, String endpoint) throws IOException {
		String query = QueryParam.toQueryString(params);
		// The whole endpoint is encoded as one string and its encoded slashes are then restored,
		// so separators survive while other characters are escaped. The path is appended directly
		// after /rest, so it needs its own leading slash.
		String path = URLEncoder.encode(endpoint, "utf-8").replace("%2F", "/");
		// URLEncoder writes a space as +, and this turns every + into %20. For example, a segment
		// "A B" becomes "A+B" and then "A%20B". A ? is appended even when the query is empty.
		String url = (getBaseUrl() + "/rest" + path + "?" + query).replace("+", "%20");
		return new URL(url);
	}

    private ApiResult postRequest(QueryParams params, String... uri) {
        // POSTs count both 200 and 301 as success.
        final int[] codes = {HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_MOVED_PERM};
        return sendBody("POST", PathBuilder.of(uri), params, null, null, codes);
    }

    @Override
    public ApiResult put(int statusCode, PathBuilder uri, QueryParams params) {
        // PUT always sends an empty XML body, so the data travels only in the query string.
        return sendBody("PUT", uri, params, "application/xml", new byte[0], statusCode);
    }

    @Override
    public ApiResult getIssues(QueryParams params) {
		return get(PathBuilder.of("issue"), params);
	}

    public ApiResult executeIssue(QueryParams params, String issueId) {
        return postRequest(params, "issue", issueId, "execute");
    }

    @Override
     public ApiResult getIssue(String issueId) {
        QueryParams params = QueryParams.create().addFlag("wikifyDescription", true);
        return getPathWithQuery(params, "issue", issueId);
    }

	@Override
	public ApiResult sendBody(String method, PathBuilder uri, QueryParams params, String contentType, byte[] body,
			int... successStatusCodes) {
		HttpURLConnection conn = null;
		try {
            List<String> paths = uri.getSegments();
			// Segments are joined into one path before buildUrl encodes it.
			String path = UrlBuilder.joinPath(paths.toArray(new String[paths.size()]));
			List<QueryParam> allParams = params.getParams();
			URL url = buildUrl(allParams, path);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(method);
			// Cookie and Accept are added first. Extra headers use setRequestProperty, which
			// replaces an existing value, so an extra Accept or Cookie header overrides these.
			conn.addRequestProperty("Cookie", getCookie());
			conn.addRequestProperty("Accept", "application/json");
			for (NameValue header : getHeaders()) {
				conn.setRequestProperty(header.getName(), header.getValue());
			}
			// With a null body no output stream is opened, and contentType is ignored.
			if (body != null) {
				conn.setDoOutput(true);
				conn.addRequestProperty("Content-Type", contentType);
				conn.addRequestProperty("Content-Length", ParamUtils.contentLength(body));
				StreamUtils.writeBytes(body, conn.getOutputStream());
			} else {
				conn.setDoOutput(false);
			}
			// We can't use getInputStream, since it also throws an exception for error status codes
			int code = conn.getResponseCode();
			// Only codes in successStatusCodes count as success. An empty list makes every
			// response an error result.
			for (int status : successStatusCodes) {
				if (code == status) {
					List<NameValue> headers = ParamUtils.readHeaders(conn);
					String jsonBody = StreamUtils.readString(conn.getInputStream());
					ApiResponse response = new ApiResponse(jsonBody, headers);
					return ApiResult.fromResponse(response);
				}
			}
			// getErrorStream returns null when there is no error body, which gives an empty
			// message.
			InputStream stream = conn.getErrorStream();
			String errorBody = stream != null ? StreamUtils.readString(stream) : "";
			HttpStatusException exc = new HttpStatusException(errorBody, code);
			return ApiResult.fromError(exc);
		} catch (IOException e) {
			RequestFailedException exc = new RequestFailedException(e);
			return ApiResult.fromFailure(exc);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public ApiResult addComment(String issueId, String comment) {
		// Comments are posted to issue/{id}/execute as a query parameter, so 200 or 301 counts as
		// success.
		QueryParams params = QueryParams.create().add("comment", comment);
		return executeIssue(params, issueId);
	}

	public ApiResult createIssue(String project, String summary, String description) {
		QueryParams params = QueryParams.create();
		params.add("project", project);
		params.add("summary", summary);
		params.addIfPresent("description", description);
		// The issue is created by PUT with all fields in the query string, and only 201 Created
		// counts as success.
		return put(HttpURLConnection.HTTP_CREATED, PathBuilder.of("issue"), params);
	}

	public ApiResult addAttachment(String issueId, byte[] contents, String name) {
		String type = "application/octet-stream";
		// The MIME type depends only on an all-lowercase or all-uppercase extension, so a
		// mixed-case name such as "x.Png" falls back to application/octet-stream.
		if (name.endsWith(".jpg") || name.endsWith(".JPG") || name.endsWith(".jpeg") || name.endsWith(".JPEG")) {
			type = "image/jpeg";
		} else if (name.endsWith(".png") || name.endsWith(".PNG")) {
			type = "image/png";
		}
		// prefix is the part header built from name. suffix closes the multipart body with the
		// same boundary that is declared in Content-Type.
		String prefix = ParamUtils.formPart(name, type, name);
		String suffix = "\r\n--------------123456789--\r\n";
		// Content-Length is the sum of prefix, contents and suffix, in the order writeRequestBody
		// sends them.
		int contentLength = prefix.length() + contents.length + suffix.length();

		HttpURLConnection conn = null;
		try {
			// Unlike sendBody, this URL has no query string, and the request carries none of the
			// extra headers.
			URL url = new URL(UrlBuilder.appendSegments(getBaseUrl(), "rest", "issue", issueId, "attachment"));
			conn = HttpUtils.openConnection(url);

			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.addRequestProperty("Cookie", getCookie());
			conn.addRequestProperty("Accept", "application/json");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=------------123456789");
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Length", String.valueOf(contentLength));
			HttpUtils.writeRequestBody(conn, prefix, suffix, contents);

			Integer responseCode = conn.getResponseCode();

			// Only 201 Created counts as success for an upload.
			if (responseCode == HttpURLConnection.HTTP_CREATED) {
				List<NameValue> headers = ParamUtils.readHeaders(conn);
				String jsonBody = StreamUtils.readString(conn.getInputStream());
				ApiResponse response = new ApiResponse(jsonBody, headers);
				return ApiResult.fromResponse(response);
			}

			String errorBody = HttpUtils.readErrorStream(conn);
			HttpStatusException exc = new HttpStatusException(errorBody, responseCode);
			return ApiResult.fromError(exc);
		} catch (Exception e) {
			RequestFailedException exc = new RequestFailedException(e);
			return ApiResult.fromFailure(exc);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	public ApiResult get(PathBuilder uri, QueryParams params) {
		// GET succeeds only on 200, and every other final status becomes an error result.
		return sendBody("GET", uri, params, null, null, HttpURLConnection.HTTP_OK);
	}

    public ApiResult getIntellisense(QueryParams params) {
        return getPathWithQuery(params, "issue", "intellisense");
    }

    public String getCookie() {
		return this.cookie;
	}

	public ApiResult getCurrentUser() {
		return getPath("user", "current");
	}
}
