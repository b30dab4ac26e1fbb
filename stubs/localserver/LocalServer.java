package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the Pixabay and Unsplash APIs and their image hosts (and, through ContentServer,
 * for the app's content server): a small HTTP server on this
 * machine (127.0.0.1, a free port) over the few placeholder images in files/ (catalog.json gives
 * their titles and tags). LocalHosts sends the code's requests for those hosts here.
 * <ul>
 * <li>/pixabay.com/api/?key&q&page&per_page: {total, totalHits, hits:[{id, previewURL,
 * webformatURL, imageWidth, imageHeight, user, tags}]}; the words of q must all be tags.</li>
 * <li>/api.unsplash.com/search/photos?client_id&query&page&per_page: {total, total_pages,
 * results:[photo]}; /api.unsplash.com/photos/ID/download?client_id: {url}.</li>
 * <li>/files/NAME: the image.</li>
 * </ul>
 * The API keys are the placeholders of the code; a missing key is refused as the real APIs do.
 */
public final class LocalServer {
    private static String baseUrl;
    private static List<Photo> photos;

    private LocalServer() {
    }

    /** Starts the server once; its base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                photos = readCatalog();
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/files/", LocalServer::file);
                server.createContext("/pixabay.com/api/", LocalServer::pixabaySearch);
                server.createContext("/api.unsplash.com/", LocalServer::unsplash);
                server.createContext("/assets.example/", ContentServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "LocalServer");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException("local replacement server did not start", e);
            }
        }
        return baseUrl;
    }

    static final class Photo {
        long id;
        String file;
        String title;
        String tags;
        String user;
        String color;
        String date;
        transient int width;
        transient int height;

        boolean matches(String words) {
            List<String> tagList = Arrays.asList(tags.toLowerCase(Locale.ROOT).split(",\\s*"));
            for (String word : words.toLowerCase(Locale.ROOT).trim().split("[\\s,]+")) {
                if (!word.isEmpty() && !tagList.contains(word)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static List<Photo> readCatalog() throws IOException {
        try (InputStream in = resource("catalog.json")) {
            List<Photo> list = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<Photo>>() { }.getType());
            for (Photo photo : list) {
                byte[] png = bytes(photo.file);
                // PNG header: width and height are the big-endian ints at bytes 16 and 20
                photo.width = (png[16] & 0xff) << 24 | (png[17] & 0xff) << 16 | (png[18] & 0xff) << 8 | (png[19] & 0xff);
                photo.height = (png[20] & 0xff) << 24 | (png[21] & 0xff) << 16 | (png[22] & 0xff) << 8 | (png[23] & 0xff);
            }
            return list;
        }
    }

    private static InputStream resource(String name) {
        return LocalServer.class.getResourceAsStream("/localserver/files/" + name);
    }

    private static byte[] bytes(String name) throws IOException {
        try (InputStream in = resource(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] body = name.contains("/") ? null : bytes(name);
        if (body == null) {
            send(exchange, 404, "text/plain", "Not found");
            return;
        }
        send(exchange, 200, "image/png", body);
    }

    private static void pixabaySearch(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (query.getOrDefault("key", "").isEmpty()) {
            send(exchange, 400, "text/plain", "[ERROR 400] Invalid or missing API key");
            return;
        }
        List<Photo> found = search(query.getOrDefault("q", ""));
        int page = number(query.get("page"), 1);
        int perPage = number(query.get("per_page"), 20);
        if (page < 1 || perPage < 1 || (page > 1 && (page - 1) * perPage >= found.size())) {
            send(exchange, 400, "text/plain", "[ERROR 400] \"page\" is out of valid range.");
            return;
        }
        JsonArray hits = new JsonArray();
        for (Photo photo : page(found, page, perPage)) {
            JsonObject hit = new JsonObject();
            hit.addProperty("id", photo.id);
            hit.addProperty("tags", photo.tags);
            hit.addProperty("previewURL", fileUrl(exchange, photo));
            hit.addProperty("webformatURL", fileUrl(exchange, photo));
            hit.addProperty("imageWidth", photo.width);
            hit.addProperty("imageHeight", photo.height);
            hit.addProperty("user", photo.user);
            hits.add(hit);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", found.size());
        answer.addProperty("totalHits", found.size());
        answer.add("hits", hits);
        send(exchange, 200, "application/json", answer.toString());
    }

    private static void unsplash(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String path = exchange.getRequestURI().getPath().substring("/api.unsplash.com/".length());
        if (query.getOrDefault("client_id", "").isEmpty()) {
            send(exchange, 401, "application/json", errors("OAuth error: The access token is invalid"));
        } else if (path.equals("search/photos")) {
            String words = query.getOrDefault("query", "");
            if (words.trim().isEmpty()) {
                send(exchange, 400, "application/json", errors("query is missing"));
                return;
            }
            List<Photo> found = search(words);
            int perPage = number(query.get("per_page"), 10);
            JsonArray results = new JsonArray();
            for (Photo photo : page(found, number(query.get("page"), 1), perPage)) {
                results.add(unsplashPhoto(exchange, photo));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", found.size());
            answer.addProperty("total_pages", (found.size() + perPage - 1) / perPage);
            answer.add("results", results);
            send(exchange, 200, "application/json", answer.toString());
        } else if (path.startsWith("photos/") && path.endsWith("/download")) {
            String id = path.substring("photos/".length(), path.length() - "/download".length());
            for (Photo photo : photos) {
                if (String.valueOf(photo.id).equals(id)) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("url", fileUrl(exchange, photo));
                    send(exchange, 200, "application/json", answer.toString());
                    return;
                }
            }
            send(exchange, 404, "application/json", errors("Couldn't find Photo"));
        } else {
            send(exchange, 404, "application/json", errors("Not found"));
        }
    }

    private static JsonObject unsplashPhoto(HttpExchange exchange, Photo photo) {
        String id = String.valueOf(photo.id);
        String url = fileUrl(exchange, photo);
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("created_at", photo.date);
        json.addProperty("width", photo.width);
        json.addProperty("height", photo.height);
        json.addProperty("color", photo.color);
        json.addProperty("description", photo.title);
        JsonObject urls = new JsonObject();
        for (String size : new String[] {"raw", "full", "regular", "small", "thumb"}) {
            urls.addProperty(size, url);
        }
        json.add("urls", urls);
        JsonObject links = new JsonObject();
        links.addProperty("self", "https://api.unsplash.com/photos/" + id);
        links.addProperty("download", url);
        links.addProperty("download_location", "https://api.unsplash.com/photos/" + id + "/download");
        json.add("links", links);
        JsonObject user = new JsonObject();
        user.addProperty("id", photo.user.toLowerCase(Locale.ROOT).replace(' ', '-'));
        user.addProperty("username", photo.user.toLowerCase(Locale.ROOT).replace(' ', '_'));
        user.addProperty("name", photo.user);
        json.add("user", user);
        return json;
    }

    private static List<Photo> search(String words) {
        List<Photo> found = new ArrayList<>();
        for (Photo photo : photos) {
            if (photo.matches(words)) {
                found.add(photo);
            }
        }
        return found;
    }

    private static List<Photo> page(List<Photo> found, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        return from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(found.size(), from + perPage));
    }

    private static String fileUrl(HttpExchange exchange, Photo photo) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + photo.file;
    }

    private static String errors(String message) {
        JsonObject json = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        json.add("errors", errors);
        return json.toString();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
