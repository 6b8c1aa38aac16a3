/*
 * Stand-in for the club chain's REST API server (me.melritec.app.api.IMelriTecRestAPI, which
 * MelriTecService calls at the api_url string, http://127.0.0.1:18080/api). It serves the six GET
 * endpoints from the data file stubs/servers/club-data.json; every answer is computed from the
 * request and that data. The timetable in the data is weekly, so any date range has events.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubApiServer {

	public static final int PORT = 18080;
	public static final String DATA_FILE = "stubs/servers/club-data.json";

	private static HttpServer server;
	private static JsonObject data;

	/** Starts the server once; a later call, or a port already taken by a running copy, does nothing. */
	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)) {
			data = new JsonParser().parse(reader).getAsJsonObject();
			server = Loopback.serve(PORT, "/api", ClubApiServer::handle, "club-api");
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		JsonElement body;
		try {
			body = answer(exchange.getRequestURI().getPath().replaceAll("/+$", ""),
					query(exchange.getRequestURI().getRawQuery()));
			if (body == null) {
				status = 404;
				body = error("not found");
			}
		} catch (IllegalArgumentException | DateTimeParseException e) {
			status = 400;
			body = error(e.getMessage());
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The answer to one request, or null for an unknown path or club. */
	private static JsonElement answer(String path, Map<String, String> query) {
		if (path.startsWith("/api/v1.1/club/") && path.indexOf('/', 15) < 0) {
			return findById(data.getAsJsonArray("clubs"), path.substring(15));
		}
		if (query.containsKey("club_id") && findById(data.getAsJsonArray("clubs"), query.get("club_id")) == null) {
			return null;
		}
		switch (path) {
			case "/api/v1.1/fm/init": {
				List<String> instanceIds = Arrays.asList(param(query, "instance_id").split(","));
				JsonArray clubs = filter("clubs", "instance_id", instanceIds);
				JsonObject result = new JsonObject();
				result.add("instances", filter("instances", "id", instanceIds));
				result.add("clubs", clubs);
				result.add("cities", filter("cities", "id", values(clubs, "city_id")));
				return result;
			}
			case "/api/v1/ft/init": {
				List<String> instanceIds = Arrays.asList(param(query, "instance_id"));
				List<String> clubIds = values(filter("clubs", "instance_id", instanceIds), "id");
				JsonObject result = new JsonObject();
				result.add("course_types", filter("course_types", "instance_id", instanceIds));
				result.add("courses", filter("courses", "instance_id", instanceIds));
				result.add("course_schedules", filter("course_schedules", "club_id", clubIds));
				return result;
			}
			case "/api/v1.2/ft/events":
				return events(param(query, "schedule_id"), LocalDate.parse(param(query, "start_date")),
						LocalDate.parse(param(query, "end_date")));
			case "/api/v1/fm/notifications":
				return filter("notifications", "club_id", Arrays.asList(param(query, "club_id")));
			case "/api/v1/fm/specials": {
				String date = LocalDate.parse(param(query, "date")).toString();
				JsonArray result = new JsonArray();
				for (JsonElement offer : filter("specials", "club_id", Arrays.asList(param(query, "club_id")))) {
					JsonObject o = offer.getAsJsonObject();
					if (o.get("start_date").getAsString().substring(0, 10).compareTo(date) <= 0
							&& date.compareTo(o.get("end_date").getAsString().substring(0, 10)) <= 0) {
						result.add(o);
					}
				}
				return result;
			}
			default:
				return null;
		}
	}

	/** The events of a schedule on each day from start to end, taken from its weekly timetable. */
	private static JsonArray events(String scheduleId, LocalDate start, LocalDate end) {
		JsonArray result = new JsonArray();
		JsonObject schedule = findById(data.getAsJsonArray("course_schedules"), scheduleId);
		JsonObject week = data.getAsJsonObject("timetable").getAsJsonObject(scheduleId);
		if (schedule == null || week == null) {
			return result;
		}
		for (LocalDate date = start; !date.isAfter(end); date = date.plusDays(1)) {
			JsonArray day = week.getAsJsonArray(date.getDayOfWeek().name());
			for (int i = 0; day != null && i < day.size(); i++) {
				JsonObject event = new JsonObject();
				event.addProperty("id", date.getDayOfWeek().getValue() + "-" + (i + 1));
				event.addProperty("date", date.toString());
				event.add("club_id", schedule.get("club_id"));
				for (Map.Entry<String, JsonElement> field : day.get(i).getAsJsonObject().entrySet()) {
					event.add(field.getKey(), field.getValue());
				}
				result.add(event);
			}
		}
		return result;
	}

	private static JsonArray filter(String table, String key, List<String> values) {
		JsonArray result = new JsonArray();
		for (JsonElement row : data.getAsJsonArray(table)) {
			JsonElement value = row.getAsJsonObject().get(key);
			if (value != null && values.contains(value.getAsString())) {
				result.add(row);
			}
		}
		return result;
	}

	private static List<String> values(JsonArray rows, String key) {
		List<String> result = new ArrayList<>();
		for (JsonElement row : rows) {
			result.add(row.getAsJsonObject().get(key).getAsString());
		}
		return result;
	}

	private static JsonObject findById(JsonArray rows, String id) {
		for (JsonElement row : rows) {
			if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> result = new HashMap<>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return result;
	}

	private static String param(Map<String, String> query, String name) {
		String value = query.get(name);
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException("missing parameter " + name);
		}
		return value;
	}

	private static JsonObject error(String message) {
		JsonObject result = new JsonObject();
		result.addProperty("error", message);
		return result;
	}
}
