/*
 * Runs IssueRestClient against a loopback HttpServer that records each request's method, raw URI,
 * Cookie and Accept headers and body, and answers by path and method. One test compares the
 * recorded lines for each client call, covering query encoding, the session cookie and the
 * multipart upload. The other checks that a 404 becomes HttpStatusException with the response body
 * as its message, and that a stopped server gives RequestFailedException. Each test gets a fresh
 * server, client and record list.
 */
package com.selsadex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selsadex.common.http.HttpStatusException;
import com.selsadex.common.http.RequestFailedException;
import com.selsadex.common.core.url.QueryParams;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The URLs, headers and bodies IssueRestClient sends, seen by a server that notes them down. */
public class IssueRestClientTest {

	private final List<String> seen = new ArrayList<>();
	private HttpServer server;
	private IssueRestClient client;

	/** Answers 404 to paths with "gone", 201 to PUT and uploads, else 200; always with a Location. */
	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the client's base URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().toString();
			// getFirst gives null for an absent header, so a missing cookie or Accept would show
			// up as "null" in the line.
			seen.add(ex.getRequestMethod() + " " + path + " " + ex.getRequestHeaders().getFirst("Cookie") + " "
					+ ex.getRequestHeaders().getFirst("Accept") + " " + new String(ex.getRequestBody().readAllBytes()));
			ex.getResponseHeaders().set("Location", "http://t/rest/issue/P-2");
			byte[] body = path.contains("gone") ? "no such issue".getBytes() : "{}".getBytes();
			// Any path containing "gone" gets 404. Otherwise an attachment upload or a PUT gets
			// 201, and anything else gets 200. The declared length must equal the bytes written
			// next.
			ex.sendResponseHeaders(path.contains("gone") ? 404 : path.endsWith("attachment") || ex.getRequestMethod().equals("PUT") ? 201 : 200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		client = IssueRestClient.create("http://127.0.0.1:" + server.getAddress().getPort(), "YTSESSION=1");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void encodesSpacesAsPercent20AndSendsTheCookie() throws Exception {
		client.getIssue("P-1").throwIfError();
		client.getIssues(QueryParams.of("filter", "project: P  Instance: {Park Hall}")).throwIfError();
		client.addComment("P-1", "1+1 = 2").throwIfError();
		client.getCurrentUser().throwIfError();
		// createIssue is answered with 201, and the Location header is read from the result
		// directly.
		assertEquals("http://t/rest/issue/P-2", client.createIssue("P", "summary", "a b").getHeader("Location"));
		client.addAttachment("P-1", "PNG".getBytes(), "photo.png").throwIfError();
		// Spaces go out as %20, not +, and ":", "{", "}", "+" and "=" are percent-escaped.
		// getCurrentUser still ends in an empty "?", and getIssue adds wikifyDescription=true. The
		// upload uses a fixed boundary, gives the file name as both part name and filename, and
		// sends image/png for photo.png.
		assertEquals(List.of("GET /rest/issue/P-1?wikifyDescription=true YTSESSION=1 application/json ",
				"GET /rest/issue?filter=project%3A%20P%20%20Instance%3A%20%7BPark%20Hall%7D YTSESSION=1 application/json ",
				"POST /rest/issue/P-1/execute?comment=1%2B1%20%3D%202 YTSESSION=1 application/json ",
				"GET /rest/user/current? YTSESSION=1 application/json ",
				"PUT /rest/issue?project=P&summary=summary&description=a%20b YTSESSION=1 application/json ",
				"POST /rest/issue/P-1/attachment YTSESSION=1 application/json --------------123456789\r\n"
						+ "Content-Disposition: form-data; name=\"photo.png\"; filename=\"photo.png\"\r\n"
						+ "Content-Type: image/png\r\n\r\nPNG\r\n--------------123456789--\r\n"), seen);
	}

	@Test
	public void turnsOtherStatusesAndNoServerIntoErrors() throws Exception {
		try {
			client.getIssue("gone").getBody();
			fail();
		} catch (HttpStatusException e) {
			assertEquals("no such issue", e.getMessage());
		}
		try {
			// The upload to a gone issue gets 404, and getHeader raises the status error just as
			// getBody does.
			client.addAttachment("gone", new byte[1], "photo.jpg").getHeader("Location");
			fail();
		} catch (HttpStatusException e) {
			assertEquals("no such issue", e.getMessage());
		}
		// With the server stopped the connection fails, which surfaces as RequestFailedException
		// instead of a status error.
		server.stop(0);
		try {
			client.getCurrentUser().getBody();
			fail();
		} catch (RequestFailedException expected) {
		}
	}
}
