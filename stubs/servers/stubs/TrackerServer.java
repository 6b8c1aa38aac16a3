/*
 * Stand-in for the issue tracker server that the feedback screens talk to: its REST API under the
 * yt_url string (IssueRestClient, http://127.0.0.1:18081/rest) and its login page at
 * success_redirect_address (http://127.0.0.1:18081/login?redirect=1&provider=fb|vk), which sets the
 * session cookie and redirects to the empty page at blank_page_address (/common/blank.html).
 * Issues are kept in memory, seeded from stubs/servers/tracker-data.json. Reads need no cookie;
 * writes need the session cookie set by the login page.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrackerServer {

	public static final int PORT = 18081;
	public static final String BASE = "http://127.0.0.1:" + PORT;
	public static final String DATA_FILE = "stubs/servers/tracker-data.json";
	public static final String COOKIE_NAME = "YTSESSION";
	/** The page AuthWebViewClient waits for after the login (the blank_page_address string). */
	public static final String BLANK_PATH = "/common/blank.html";

	static class User { String login, fullName, email, provider, session; }

	static class Comment { String id, author, text; long created; }

	static class Attachment { String id, name; long size; }

	static class Issue {
		int number;
		String summary, description, reporter;
		long updated;
		Long resolved;
		Map<String, String> fields = new LinkedHashMap<>();
		List<String> tags = new ArrayList<>();
		List<Comment> comments = new ArrayList<>();
		List<Attachment> attachments = new ArrayList<>();
	}

	static class Data {
		String project;
		List<User> users;
		/** The known values of Subsystem, State and Instance: commands take only these, intellisense suggests them. */
		Map<String, List<String>> values;
		List<Issue> issues;
	}

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final Pattern PROJECT = Pattern.compile("project:\\s*(\\S+)");
	private static final Pattern TERM = Pattern.compile("(\\w+):\\s*\\{([^}]*)\\}");
	private static final Pattern SUGGEST = Pattern.compile("project:\\s*(\\S+)\\s+(\\w+):\\s*$");
	private static HttpServer server;
	private static Data data;
	private static int nextId = 100;

	/** Starts the server once; a later call, or a port already taken by a running copy, does nothing. */
	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8), Data.class);
			server = Loopback.serve(PORT, "/", TrackerServer::handle, "tracker");
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String method = ex.getRequestMethod();
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			User me = userOf(ex.getRequestHeaders().getFirst("Cookie"));
			String[] parts = path.split("/");
			if (path.equals("/login") && method.equals("GET")) {
				login(ex, q.get("provider"));
			} else if (path.equals(BLANK_PATH) && method.equals("GET")) {
				ex.sendResponseHeaders(200, -1);
				ex.close();
			} else if (me == null && (!method.equals("GET") || path.matches("/rest/(issue/intellisense|user/current)"))) {
				send(ex, 401, map("value", "Unauthorized"));
			} else if (path.equals("/rest/user/current") && method.equals("GET")) {
				send(ex, 200, map("login", me.login, "fullName", me.fullName, "email", me.email));
			} else if (!path.startsWith("/rest/issue") || parts.length > 5 || parts.length < 3 || !parts[2].equals("issue")) {
				send(ex, 404, map("value", "Not found: " + path));
			} else if (parts.length == 3 && method.equals("GET")) {
				list(ex, q.get("filter"), me, Integer.parseInt(q.getOrDefault("after", "0")), Integer.parseInt(q.getOrDefault("max", "10")));
			} else if (parts.length == 3 && method.equals("PUT")) {
				create(ex, me, q);
			} else if (path.equals("/rest/issue/intellisense") && method.equals("GET")) {
				suggest(ex, q.get("filter"));
			} else if (issue(parts[3]) == null) {
				send(ex, 404, map("value", "Issue not found: " + parts[3]));
			} else if (parts.length == 4 && method.equals("GET")) {
				send(ex, 200, toJson(issue(parts[3])));
			} else if (parts.length == 5 && parts[4].equals("execute") && method.equals("POST")) {
				execute(ex, issue(parts[3]), me, q.get("command"), q.get("comment"));
			} else if (parts.length == 5 && parts[4].equals("attachment") && method.equals("POST")) {
				attach(ex, issue(parts[3]), ex.getRequestHeaders().getFirst("Content-Type"));
			} else {
				send(ex, 404, map("value", "Not found: " + method + " " + path));
			}
		} catch (RuntimeException e) {
			send(ex, 400, map("value", String.valueOf(e.getMessage())));
		}
	}

	/** Sets the session cookie of the provider's user and redirects to the blank page. */
	private static void login(HttpExchange ex, String provider) throws IOException {
		for (User u : data.users) {
			if (u.provider.equals(provider)) {
				ex.getResponseHeaders().add("Set-Cookie", COOKIE_NAME + "=" + u.session + "; Path=/");
				ex.getResponseHeaders().set("Location", BASE + BLANK_PATH);
				send(ex, 302, null);
				return;
			}
		}
		send(ex, 404, map("value", "Unknown provider: " + provider));
	}

	/** GET /rest/issue: the filter's project, its "Field: {value}" terms and "reporter: {me}"; newest updated first. */
	private static void list(HttpExchange ex, String filter, User me, int after, int max) throws IOException {
		Matcher pm = PROJECT.matcher(filter == null ? "" : filter);
		if (!pm.find() || !pm.group(1).equals(data.project)) {
			send(ex, 404, map("value", "Unknown project in filter: " + filter));
			return;
		}
		List<Issue> found = new ArrayList<>(data.issues);
		Matcher tm = TERM.matcher(filter);
		while (tm.find()) {
			final String name = tm.group(1), value = tm.group(2);
			if (name.equals("reporter")) {
				final String who = !value.equals("me") ? value : me != null ? me.login : null;
				found.removeIf(i -> !i.reporter.equals(who));
			} else {
				found.removeIf(i -> !value.equalsIgnoreCase(i.fields.get(name)));
			}
		}
		found.sort(Comparator.comparingLong((Issue i) -> i.updated).reversed());
		List<Object> page = new ArrayList<>();
		for (int n = after; n < found.size() && n < after + max; n++) {
			page.add(toJson(found.get(n)));
		}
		send(ex, 200, map("issue", page));
	}

	/** PUT /rest/issue: a new issue of the cookie's user; 201 with the Location of the issue. */
	private static void create(HttpExchange ex, User me, Map<String, String> q) throws IOException {
		if (!data.project.equals(q.get("project"))) {
			send(ex, 404, map("value", "Unknown project: " + q.get("project")));
			return;
		}
		Issue issue = new Issue();
		issue.number = data.issues.stream().mapToInt(i -> i.number).max().orElse(0) + 1;
		issue.summary = q.get("summary");
		issue.description = q.get("description");
		issue.reporter = me.login;
		issue.updated = System.currentTimeMillis();
		data.issues.add(issue);
		ex.getResponseHeaders().set("Location", BASE + "/rest/issue/" + id(issue));
		send(ex, 201, null);
	}

	/**
	 * POST /rest/issue/{id}/execute: a command, a comment or both. The command is "Name value Name
	 * value " with unbraced values that may hold spaces, so it is split before each known field
	 * name. Every value must be a known one.
	 */
	private static void execute(HttpExchange ex, Issue issue, User me, String command, String comment) throws IOException {
		if (command == null && (comment == null || comment.isEmpty())) {
			send(ex, 400, map("value", "No command or comment"));
			return;
		}
		Map<String, String> changes = new LinkedHashMap<>();
		for (String part : command == null ? new String[0] : command.trim().split("\\s+(?=(?:Subsystem|State|Instance)\\s)")) {
			String[] nv = part.split("\\s+", 2);
			List<String> known = data.values.get(nv[0]);
			if (known == null || nv.length < 2 || !known.contains(nv[1].trim())) {
				send(ex, 400, map("value", "Bad command part: " + part));
				return;
			}
			changes.put(nv[0], nv[1].trim());
		}
		issue.fields.putAll(changes);
		if (comment != null) {
			Comment c = new Comment();
			c.id = issue.number + "-" + nextId++;
			c.author = me.login;
			c.text = comment;
			c.created = System.currentTimeMillis();
			issue.comments.add(c);
		}
		issue.updated = System.currentTimeMillis();
		send(ex, 200, null);
	}

	/** POST /rest/issue/{id}/attachment: keeps the name and size of the multipart file part; 201 with the Location of the file. */
	private static void attach(HttpExchange ex, Issue issue, String contentType) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String delimiter = "--" + (contentType == null ? "" : contentType.replaceFirst(".*boundary=\"?([^\";]*)\"?.*", "$1"));
		int start = body.indexOf(delimiter);
		int headEnd = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
		int end = headEnd < 0 ? -1 : body.indexOf("\r\n" + delimiter, headEnd + 4);
		Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(headEnd < 0 ? "" : body.substring(start, headEnd));
		if (end < 0 || !fm.find()) {
			send(ex, 400, map("value", "No file part in the multipart body"));
			return;
		}
		Attachment a = new Attachment();
		a.id = issue.number + "-" + nextId++;
		a.name = fm.group(1);
		a.size = end - headEnd - 4;
		issue.attachments.add(a);
		issue.updated = System.currentTimeMillis();
		ex.getResponseHeaders().set("Location", url(a));
		send(ex, 201, map("value", a.name, "id", a.id, "url", url(a), "size", String.valueOf(a.size)));
	}

	/** GET /rest/issue/intellisense: the known values of the field named after the project in "project: P Field:". */
	private static void suggest(HttpExchange ex, String filter) throws IOException {
		Matcher m = SUGGEST.matcher(filter == null ? "" : filter);
		if (!m.find() || !m.group(1).equals(data.project)) {
			send(ex, 404, map("value", "Unknown project in filter: " + filter));
			return;
		}
		List<Object> suggest = new ArrayList<>();
		for (String value : data.values.getOrDefault(m.group(2), new ArrayList<String>())) {
			suggest.add(map("option", value, "description", m.group(2), "caret", filter.length() + value.length() + 1));
		}
		send(ex, 200, map("suggest", suggest));
	}

	/** An issue as the tracker sends it: scalar values are strings, Subsystem/State/Instance lists of strings. */
	private static Map<String, Object> toJson(Issue i) {
		List<Object> fields = new ArrayList<>();
		fields.add(map("name", "projectShortName", "value", data.project));
		fields.add(map("name", "numberInProject", "value", String.valueOf(i.number)));
		fields.add(map("name", "summary", "value", i.summary));
		if (i.description != null) {
			fields.add(map("name", "description", "value", i.description));
		}
		fields.add(map("name", "reporterName", "value", i.reporter));
		fields.add(map("name", "reporterFullName", "value", fullName(i.reporter)));
		fields.add(map("name", "updated", "value", String.valueOf(i.updated)));
		if (i.resolved != null) {
			fields.add(map("name", "resolved", "value", String.valueOf(i.resolved)));
		}
		fields.add(map("name", "commentsCount", "value", String.valueOf(i.comments.size())));
		for (Map.Entry<String, String> field : i.fields.entrySet()) {
			fields.add(map("name", field.getKey(), "value", List.of(field.getValue())));
		}
		List<Object> attachments = new ArrayList<>();
		for (Attachment a : i.attachments) {
			attachments.add(map("value", a.name, "id", a.id, "url", url(a)));
		}
		fields.add(map("name", "attachments", "value", attachments));
		List<Object> tags = new ArrayList<>();
		for (String tag : i.tags) {
			tags.add(map("value", tag));
		}
		List<Object> comments = new ArrayList<>();
		for (Comment c : i.comments) {
			comments.add(map("id", c.id, "author", c.author, "authorFullName", fullName(c.author), "issueId", id(i),
					"text", c.text, "created", c.created, "deleted", false));
		}
		return map("id", id(i), "field", fields, "tag", tags, "comment", comments);
	}

	private static String id(Issue i) {
		return data.project + "-" + i.number;
	}

	private static Issue issue(String id) {
		return data.issues.stream().filter(i -> id(i).equals(id)).findFirst().orElse(null);
	}

	private static String url(Attachment a) {
		return BASE + "/_persistent/" + a.name + "?file=" + a.id;
	}

	private static String fullName(String login) {
		return data.users.stream().filter(u -> u.login.equals(login)).map(u -> u.fullName).findFirst().orElse(login);
	}

	/** The user whose session is one of the "name=value" pairs of the Cookie header. */
	private static User userOf(String cookie) {
		List<String> pairs = new ArrayList<>();
		for (String pair : cookie == null ? new String[0] : cookie.split(";")) {
			pairs.add(pair.trim());
		}
		return data.users.stream().filter(u -> pairs.contains(COOKIE_NAME + "=" + u.session)).findFirst().orElse(null);
	}

	/** The first value of each query parameter; later repeats (the "with" list) are dropped. */
	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] nv = pair.split("=", 2);
			q.putIfAbsent(URLDecoder.decode(nv[0], StandardCharsets.UTF_8),
					nv.length > 1 ? URLDecoder.decode(nv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int n = 0; n < keysAndValues.length; n += 2) {
			map.put((String) keysAndValues[n], keysAndValues[n + 1]);
		}
		return map;
	}

	private static void send(HttpExchange ex, int code, Object json) throws IOException {
		byte[] bytes = json == null ? new byte[0] : GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
