// Stand-in for the app's config server and status server: one small HTTP server on 127.0.0.1 serving stubs/data.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /config/appconfig.php answers the posted packagename from stubs/data/appconfig.json;
 * GET /status/list.php computes page N over stubs/data/catalog.json; GET /media/<file> serves
 * stubs/data/media. Paths are relative to the working directory, the project root; the system
 * property standin.data names another data folder.
 */
public class StandInServer {
    public static final int PORT = 18089;
    public static final String STATUS_URL = "http://127.0.0.1:18089/status/list.php";
    public static final String KEY = "standin-key";
    public static final String PARAM_KEY = "standin-param-key";
    public static final String REQ = "standin-req";

    private static final String MEDIA_URL = "http://127.0.0.1:18089/media/";
    private static final Gson GSON = new Gson();

    /** Starts the server on daemon threads; returns quietly if the port is already bound (another sandbox started it). */
    public static synchronized void start() {
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/config/appconfig.php", StandInServer::config);
        server.createContext("/status/list.php", StandInServer::status);
        server.createContext("/media/", StandInServer::media);
        // The dispatcher thread inherits daemon status from the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in server on http://127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }

    private static void config(HttpExchange ex) throws IOException {
        String pkg = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("packagename");
        JsonObject entry = pkg == null ? null : read("appconfig.json", JsonObject.class).getAsJsonObject(pkg);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", entry == null ? 0 : 1);
        if (entry != null) {
            JsonArray data = new JsonArray();
            data.add(entry);
            answer.add("data", data);
        }
        send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void status(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if (!KEY.equals(q.get("key")) || !PARAM_KEY.equals(q.get("param_key")) || !REQ.equals(q.get("req"))) {
            send(ex, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int page;
        try {
            page = Integer.parseInt(q.get("page"));
        } catch (NumberFormatException e) {
            page = -1;
        }
        if (page < 0) {
            send(ex, 400, "text/plain", "bad page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray catalog = read("catalog.json", JsonArray.class);
        List<Map<String, String>> list = new ArrayList<>();
        for (int k = 0; k < 10; k++) {
            long n = page * 10L + k;
            JsonObject c = catalog.get((int) (n % catalog.size())).getAsJsonObject();
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(n));
            item.put("title", c.get("title").getAsString() + " #" + n);
            item.put("thumbnail", MEDIA_URL + c.get("thumbnail").getAsString());
            item.put("videoUrl", MEDIA_URL + c.get("video").getAsString());
            list.add(item);
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("statusList", list);
        send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        Path file = data().resolve("media").resolve(name);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : null;
        if (type == null || name.contains("/") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, Files.readAllBytes(file));
    }

    /** Parses an application/x-www-form-urlencoded string (a POST body or a query). */
    private static Map<String, String> params(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static Path data() {
        return Paths.get(System.getProperty("standin.data", "stubs/data"));
    }

    private static <T> T read(String name, Class<T> type) throws IOException {
        try (Reader reader = Files.newBufferedReader(data().resolve(name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
