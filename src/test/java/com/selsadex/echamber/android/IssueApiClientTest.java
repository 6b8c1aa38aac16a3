/*
 * Drives IssueApiClient against Recorder, an IssueRestClient whose sendBody writes each request as
 * one line and answers with one fixed empty page and a Location header. The test then compares the
 * exact filter, paging, create and command strings the client builds for project CLUBFB, in call
 * order. It also checks that createIssue takes the new id from that header and that the caller's
 * club list is left as it was.
 */
package com.selsadex.echamber.android;

import static org.junit.Assert.assertEquals;

import com.selsadex.common.http.ApiResponse;
import com.selsadex.common.http.ApiResult;
import com.selsadex.common.core.params.NameValue;
import com.selsadex.common.core.url.PathBuilder;
import com.selsadex.common.core.url.QueryParam;
import com.selsadex.common.core.url.QueryParams;
import com.selsadex.rest.IssueRestClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The tracker filters and commands that IssueApiClient builds for project CLUBFB. */
public class IssueApiClientTest {

	/** Notes each request (method, path, parameters but the "with" list) and answers with an empty page. */
	static class Recorder extends IssueRestClient {
		final List<String> requests = new ArrayList<>();

		Recorder() {
			// The base URL and empty cookie only satisfy the constructor; the overridden sendBody
			// answers every call the test makes.
			super("http://tracker", "");
		}

		@Override
		public ApiResult sendBody(String method, PathBuilder uri, QueryParams query, String type, byte[] body, int... codes) {
			StringBuilder request = new StringBuilder(method + " " + String.join("/", uri.getSegments()));
			for (QueryParam param : query.getParams()) {
				// Dropping each "with" parameter keeps the expected lines free of it; every other
				// parameter is kept in query order.
				if (!param.getName().equals("with")) {
					request.append(" ").append(param.getName()).append("=").append(param.getValue());
				}
			}
			requests.add(request.toString());
			// One body serves every endpoint: "issue" is read as a list page and "suggest" as
			// suggestions. The Location ends in CLUBFB-12, the id createIssue must return.
			return ApiResult.fromResponse(new ApiResponse("{\"issue\": [], \"suggest\": []}",
					List.of(new NameValue("Location", "http://tracker/rest/issue/CLUBFB-12"))));
		}
	}

	@Test
	public void buildsPagedFiltersAndUnbracedCommands() throws Exception {
		Recorder tracker = new Recorder();
		IssueApiClient client = new IssueApiClient(tracker, "CLUBFB");
		List<NameValue> club = new ArrayList<>(List.of(new NameValue("Instance", "Park Hall")));
		client.loadAllIssues(15, 30, club);
		client.loadMyIssues(15, 0, club);
		client.loadMyIssues(15, 15, club);
		// Three loads, one of them for My issues, must not grow the caller's list. The reporter
		// filter goes only into the query.
		assertEquals(1, club.size());
		assertEquals("CLUBFB-12", client.createIssue("summary", "No towels"));
		client.executeCommand("CLUBFB-12", List.of(new NameValue("Subsystem", "Locker rooms"), new NameValue("State", "Submitted"),
				new NameValue("Instance", "Park Hall")));
		IssueApiClient.fetchSuggestions("CLUBFB", "Subsystem", tracker);
		// "after" carries the offset given to the loader, and "max" the page size. The double
		// space after "updated" and the space ending the command are part of the built strings.
		// Suggestions are capped at 99 options.
		assertEquals(List.of("GET issue filter=project: CLUBFB sort by: updated  Instance: {Park Hall} max=15 after=30",
				"GET issue filter=project: CLUBFB sort by: updated  Instance: {Park Hall} reporter: {me} max=15 after=0",
				"GET issue filter=project: CLUBFB sort by: updated  Instance: {Park Hall} reporter: {me} max=15 after=15",
				"PUT issue project=CLUBFB summary=summary description=No towels",
				"POST issue/CLUBFB-12/execute command=Subsystem Locker rooms State Submitted Instance Park Hall ",
				"GET issue/intellisense filter=project: CLUBFB Subsystem: optionsLimit=99"), tracker.requests);
	}
}
