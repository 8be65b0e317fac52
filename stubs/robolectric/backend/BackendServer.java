// Stand-in (stubs/): a small working replacement for the app's HTTP backend, which can't be had here.
// It answers the endpoints the app calls from a JSON data file (see stubs/backend/sample.json), issues
// sessions at sign-in and checks them on every request, and serves the files the data names.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Path filesDir;
    /** Session token -> user name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private BackendServer(int port, Path dataFile) throws IOException {
        data = new Gson().fromJson(Files.readString(dataFile), JsonObject.class);
        filesDir = dataFile.toAbsolutePath().getParent();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free one). */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Backend at " + backend.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
            } else if (path.equals("/Home/Login_3/success")) {
                send(exchange, 200, "text/html", "<html><body>Signed in.</body></html>");
            } else if (path.equals("/Home/Login_3/")) {
                signIn(exchange, query);
            } else if (path.equals("/Stores/GetStores/")) {
                getStores(exchange, query);
            } else if (path.startsWith("/Stores/") || path.equals("/Reports/")) {
                String user = sessions.get(query.getOrDefault("s", ""));
                if (user == null) {
                    sendError(exchange, "Your session has expired. Please sign in again.");
                } else {
                    answerForUser(exchange, path, query, user);
                }
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void signIn(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject app = data.getAsJsonObject("app");
        if (!app.get("appId").getAsString().equals(query.get("appId")) || !app.get("secretKey").getAsString().equals(query.get("sk"))) {
            send(exchange, 403, "text/html", "<html><body>Unknown application.</body></html>");
            return;
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 200, "text/html", loginForm(exchange, ""));
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject user = find("users", "userName", form.getOrDefault("user", ""));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            send(exchange, 200, "text/html", loginForm(exchange, "Wrong user name or password."));
            return;
        }
        String location = "/Home/Login_3/success?u=" + URLEncoder.encode(form.get("user"), StandardCharsets.UTF_8);
        if (user.get("verified").getAsBoolean()) {
            String session = UUID.randomUUID().toString().replace("-", "");
            sessions.put(session, form.get("user"));
            location += "&s=" + session;
        }
        exchange.getResponseHeaders().set("Location", location);
        send(exchange, 302, "text/plain", "");
    }

    private String loginForm(HttpExchange exchange, String message) {
        return "<html><body><p>" + message + "</p><form method=\"post\" action=\"" + exchange.getRequestURI() + "\">"
                + "<input name=\"user\"/><input name=\"password\" type=\"password\"/><button type=\"submit\">Sign in</button>"
                + "</form></body></html>";
    }

    /** The main page's request: the user's validation and stores. An unknown session is an invalid user. */
    private void getStores(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!query.containsKey("s")) {
            sendError(exchange, "No session was given.");
            return;
        }
        String userName = sessions.get(query.get("s"));
        JsonObject validation = new JsonObject();
        JsonArray stores = new JsonArray();
        JsonObject user = userName == null ? null : find("users", "userName", userName);
        validation.addProperty("sessionValid", user != null);
        validation.addProperty("userVerified", user != null && user.get("verified").getAsBoolean());
        if (user != null) {
            validation.addProperty("userName", userName);
            validation.addProperty("userNotificationId", user.get("userNotificationId").getAsString());
            for (JsonElement id : user.getAsJsonArray("stores")) {
                JsonObject store = find("stores", "id", id.getAsString()).deepCopy();
                store.remove("releases");
                store.addProperty("floormap", url(store.get("floormap").getAsString()));
                store.addProperty("essentialPlano", url(store.get("essentialPlano").getAsString()));
                stores.add(store);
            }
        }
        JsonObject answer = success();
        answer.add("user", validation);
        answer.add("stores", stores);
        send(exchange, 200, "application/json", answer.toString());
    }

    private void answerForUser(HttpExchange exchange, String path, Map<String, String> query, String userName) throws IOException {
        JsonArray userStores = find("users", "userName", userName).getAsJsonArray("stores");
        if (path.equals("/Reports/")) {
            if (exchange.getRequestMethod().equals("POST")) {
                int size = exchange.getRequestBody().readAllBytes().length;
                send(exchange, 200, "text/html", "<html><body>Report received (" + size + " bytes).</body></html>");
            } else {
                send(exchange, 200, "text/html", "<html><body><h1>Store report</h1><form method=\"post\" enctype=\"multipart/form-data\">"
                        + "<input type=\"file\" name=\"photo\" accept=\"image/*\"/><button type=\"submit\">Send</button></form></body></html>");
            }
            return;
        }
        JsonObject answer = success();
        if (path.equals("/Stores/Notifications/")) {
            answer.add("releases", notifications(userStores));
        } else if (path.equals("/Stores/GetPrototypeFiles/")) {
            JsonObject prototype = find("prototypes", "id", query.getOrDefault("p", ""));
            if (prototype == null || !storesHold(userStores, prototype.get("id").getAsString())) {
                sendError(exchange, "This planogram is not available to you.");
                return;
            }
            answer.add("files", files(prototype));
        } else {
            String storeId = query.getOrDefault("st", "");
            if (!userStores.contains(new JsonPrimitive(storeId))) {
                sendError(exchange, "This store is not assigned to you.");
                return;
            }
            JsonObject store = find("stores", "id", storeId);
            if (path.equals("/Stores/GetPrototypesByDate/")) {
                answer.add("releases", releases(store, false));
            } else if (path.equals("/Stores/GetPrototypes/")) {
                answer.add("prototypes", prototypes(store, false));
            } else if (path.equals("/Stores/GetPrototypesOffline/")) {
                answer.addProperty("storeId", storeId);
                answer.add("releases", releases(store, false));
                answer.add("prototypes", prototypes(store, true));
            } else {
                send(exchange, 404, "text/plain", "Not found");
                return;
            }
        }
        send(exchange, 200, "application/json", answer.toString());
    }

    private JsonArray releases(JsonObject store, boolean withFiles) {
        JsonArray releases = new JsonArray();
        for (JsonElement id : store.getAsJsonArray("releases")) {
            JsonObject release = find("releases", "id", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("id", release.get("id"));
            item.add("name", release.get("name"));
            item.add("date", release.get("date"));
            JsonArray prototypes = new JsonArray();
            for (JsonElement prototypeId : release.getAsJsonArray("prototypes")) {
                prototypes.add(prototype(find("prototypes", "id", prototypeId.getAsString()), withFiles));
            }
            item.add("prototypes", prototypes);
            releases.add(item);
        }
        return releases;
    }

    /** Every prototype of the store's releases, once each, in release order. */
    private JsonArray prototypes(JsonObject store, boolean withFiles) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement release : releases(store, withFiles)) {
            for (JsonElement prototype : release.getAsJsonObject().getAsJsonArray("prototypes")) {
                byId.putIfAbsent(prototype.getAsJsonObject().get("id").getAsString(), prototype.getAsJsonObject());
            }
        }
        JsonArray prototypes = new JsonArray();
        byId.values().forEach(prototypes::add);
        return prototypes;
    }

    private JsonObject prototype(JsonObject prototype, boolean withFiles) {
        JsonObject item = prototype.deepCopy();
        item.remove("files");
        item.addProperty("icon", url(prototype.get("icon").getAsString()));
        if (withFiles) {
            item.add("pdfFiles", files(prototype));
        }
        return item;
    }

    private JsonArray files(JsonObject prototype) {
        JsonArray files = new JsonArray();
        for (JsonElement file : prototype.getAsJsonArray("files")) {
            JsonObject item = file.getAsJsonObject().deepCopy();
            item.addProperty("url", url(item.get("url").getAsString()));
            files.add(item);
        }
        return files;
    }

    /** The releases of the user's stores that have notifications, each with them. */
    private JsonArray notifications(JsonArray userStores) {
        Map<String, JsonArray> byRelease = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            String releaseId = notification.get("release").getAsString();
            if (!releaseInStores(userStores, releaseId)) {
                continue;
            }
            JsonObject prototype = find("prototypes", "id", notification.get("prototype").getAsString());
            JsonObject file = null;
            for (JsonElement candidate : prototype.getAsJsonArray("files")) {
                if (candidate.getAsJsonObject().get("id").getAsString().equals(notification.get("file").getAsString())) {
                    file = candidate.getAsJsonObject();
                }
            }
            JsonObject item = new JsonObject();
            item.add("description", notification.get("description"));
            item.add("prototypeId", prototype.get("id"));
            item.add("prototypeName", prototype.get("name"));
            item.add("fileId", file.get("id"));
            item.add("fileName", file.get("name"));
            item.addProperty("fileUrl", url(file.get("url").getAsString()));
            item.add("fileUploadDate", file.get("uploadDate"));
            byRelease.computeIfAbsent(releaseId, id -> new JsonArray()).add(item);
        }
        JsonArray releases = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byRelease.entrySet()) {
            JsonObject release = find("releases", "id", entry.getKey());
            JsonObject item = new JsonObject();
            item.add("id", release.get("id"));
            item.add("name", release.get("name"));
            item.add("date", release.get("date"));
            item.add("notifications", entry.getValue());
            releases.add(item);
        }
        return releases;
    }

    private boolean releaseInStores(JsonArray userStores, String releaseId) {
        for (JsonElement storeId : userStores) {
            if (find("stores", "id", storeId.getAsString()).getAsJsonArray("releases").contains(new JsonPrimitive(releaseId))) {
                return true;
            }
        }
        return false;
    }

    private boolean storesHold(JsonArray userStores, String prototypeId) {
        for (JsonElement release : data.getAsJsonArray("releases")) {
            if (release.getAsJsonObject().getAsJsonArray("prototypes").contains(new JsonPrimitive(prototypeId))
                    && releaseInStores(userStores, release.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A file the data names by a relative path is served by this server. */
    private String url(String path) {
        return path.isEmpty() || path.contains("://") ? path : baseUrl() + path;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = filesDir.resolve("files").resolve(name).normalize();
        if (!file.startsWith(filesDir.resolve("files")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found");
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    private static void sendError(HttpExchange exchange, String error) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("error", error);
        send(exchange, 200, "application/json", answer.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
