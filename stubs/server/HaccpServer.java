/*
 * Stand-in for the HACCP web server that the app talks to (HaccpWebService, core BaseService).
 * Not the real server: a small working replacement for runs and tests on this machine.
 * Users and tasks (and waiting targets and measurements held from the start) come from a JSON data
 * file a person can edit (haccp-data.json beside this file);
 * measurements, waiting targets and device info that the app posts are kept in memory and served
 * back by the filtered and waiting queries. Every request must carry the data file's credentials
 * (HTTP basic authentication), else it is refused with 401. Listens on loopback only.
 *
 * Start: java -cp <gson jar> stubs/server/HaccpServer.java PORT [DATA_FILE]
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HaccpServer {
    private static final String BASE = "/rest/v1/mobile/haccp2/";
    private static final Pattern USER_PATH = Pattern.compile("users/(\\d+)/(tasks|targets/waiting)");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private final Path dataFile;
    private JsonObject data;
    private final HttpServer server;
    private final Map<String, JsonObject> measurements = new LinkedHashMap<>();
    private final Map<String, JsonObject> waitingTargets = new LinkedHashMap<>();
    public final List<JsonObject> devices = new ArrayList<>();

    public HaccpServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // waiting targets and measurements the data file names, as if posted before; HH:mm is a time of today
        for (String key : new String[] {"waitingTargets", "measurements"}) {
            if (data.has(key)) {
                for (JsonElement e : data.getAsJsonArray(key)) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    for (String field : new String[] {"created", "dueDateTime", "timestamp"}) {
                        if (item.has(field)) {
                            today(item, field);
                        }
                    }
                    (key.equals("measurements") ? measurements : waitingTargets).put(item.get("id").getAsString(), item);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/haccp-data.json");
        HaccpServer s = new HaccpServer(Integer.parseInt(args[0]), file).start();
        System.out.println("HACCP server stand-in on http://127.0.0.1:" + s.port() + "/ (data " + file + ")");
    }

    public HaccpServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized List<JsonObject> measurements() {
        return new ArrayList<>(measurements.values());
    }

    public synchronized List<JsonObject> waitingTargets() {
        return new ArrayList<>(waitingTargets.values());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            // read again on each request, so edits of the data file show on the app's next sync
            data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 401, "\"unauthorized\"");
                return;
            }
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement answer = route(ex.getRequestMethod(), path, body);
            if (answer == null) {
                send(ex, 404, "\"not found\"");
            } else {
                send(ex, 200, answer.toString());
            }
        } catch (RuntimeException e) {
            send(ex, 400, new Gson().toJson(String.valueOf(e.getMessage())));
        }
    }

    private boolean authorized(String header) {
        JsonObject c = data.getAsJsonObject("credentials");
        String expected = c.get("username").getAsString() + ":" + c.get("password").getAsString();
        return header != null && header.startsWith("Basic ")
                && expected.equals(new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8));
    }

    private JsonElement route(String method, String path, String body) {
        if (path.equals("/rest/v2/mobile/devices") && method.equals("POST")) {
            devices.add(JsonParser.parseString(body).getAsJsonObject());
            return new JsonPrimitive("ok");
        }
        if (path.equals("/rest/v1/mobile/users") && method.equals("GET")) {
            return data.getAsJsonArray("users");
        }
        if (!path.startsWith(BASE)) {
            return null;
        }
        String rest = path.substring(BASE.length());
        if (method.equals("GET") && rest.equals("users")) {
            return data.getAsJsonArray("users");
        }
        Matcher m = USER_PATH.matcher(rest);
        if (method.equals("GET") && m.matches()) {
            JsonObject user = user(Integer.parseInt(m.group(1)));
            if (user == null) {
                return null;
            }
            return m.group(2).equals("tasks") ? tasksFor(user) : openWaitingTargets();
        }
        if (!method.equals("POST")) {
            return null;
        }
        switch (rest) {
            case "measurements":
                // a measurement of an action no task of the data file has is not accepted: its id is left out
                JsonArray known = new JsonArray();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    if (knownAction(e.getAsJsonObject().get("action"))) {
                        known.add(e);
                    }
                }
                return store(known, measurements);
            case "targets/waiting/save":
                return store(JsonParser.parseString(body).getAsJsonArray(), waitingTargets);
            case "targets/waiting/resolve":
                JsonArray resolved = new JsonArray();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject stored = waitingTargets.get(e.getAsJsonObject().get("id").getAsString());
                    if (stored != null) {
                        stored.addProperty("resolved", true);
                        resolved.add(stored.get("id"));
                    }
                }
                return resolved;
            case "measurements/filtered":
                return filtered(JsonParser.parseString(body).getAsJsonObject());
            default:
                return null;
        }
    }

    private boolean knownAction(JsonElement id) {
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            for (JsonElement a : t.getAsJsonObject().getAsJsonArray("actions")) {
                if (a.getAsJsonObject().get("id").equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject user(int id) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The tasks of the user's groups; a start or end time given as HH:mm is a time of today. */
    private JsonArray tasksFor(JsonObject user) {
        JsonArray groups = user.getAsJsonArray("userGroups");
        JsonArray result = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject().deepCopy();
            boolean member = false;
            for (JsonElement g : task.getAsJsonArray("userGroups")) {
                member |= groups.contains(g.getAsJsonObject().get("id"));
            }
            if (member) {
                today(task, "startTime");
                today(task, "endTime");
                if (task.has("reminder")) {
                    today(task.getAsJsonObject("reminder"), "time");
                }
                result.add(task);
            }
        }
        return result;
    }

    private static void today(JsonObject task, String field) {
        String value = task.get(field).getAsString();
        if (value.matches("\\d\\d:\\d\\d")) {
            task.addProperty(field, LocalDate.now().atTime(LocalTime.parse(value))
                    .atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        }
    }

    private JsonArray openWaitingTargets() {
        JsonArray result = new JsonArray();
        for (JsonObject w : waitingTargets.values()) {
            if (!w.has("resolved") || !w.get("resolved").getAsBoolean()) {
                result.add(w);
            }
        }
        return result;
    }

    private static JsonArray store(JsonArray items, Map<String, JsonObject> into) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("sent", true);
            into.put(item.get("id").getAsString(), item);
            ids.add(item.get("id"));
        }
        return ids;
    }

    /** Stored measurements of the filter's tasks, targets and actions, from its start time on. */
    private JsonArray filtered(JsonObject filter) {
        JsonArray result = new JsonArray();
        String start = filter.has("start") && !filter.get("start").isJsonNull() ? filter.get("start").getAsString() : null;
        for (JsonObject m : measurements.values()) {
            if (filter.getAsJsonArray("tasks").contains(m.get("task"))
                    && filter.getAsJsonArray("targets").contains(m.get("target"))
                    && filter.getAsJsonArray("actions").contains(m.get("action"))
                    && (start == null || m.get("timestamp").getAsString().compareTo(start) >= 0)) {
                result.add(m);
            }
        }
        return result;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
