// Stand-in for the app's JSON backend, which can't be had here: a small local HTTP server fed by seed.json.
package com.studio.wahgames.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Answers every ApiService path and every path given to ApiClient.postJson from the seed, records
 * each POST body, and serves the game files, additional files and images its answers link to.
 */
public final class BackendServer {
    /**
     * Small enough that the seed's games fill more than one page.
     */
    private static final int PAGE_SIZE = 4;
    /**
     * Bytes of content in each built file, so a download reports progress in several steps.
     */
    private static final int FILE_SIZE = 300 * 1024;
    /**
     * Fixed entry time, so an archive has the same bytes on every run.
     */
    private static final long FILE_TIME = 1735689600000L;
    private static final String[] LIST_KEYS = {"id", "title", "average_rating", "total_downloads", "total_loves", "views", "is_premium"};
    private static final String[] DETAIL_KEYS = {"description", "region", "year", "genres", "video_url"};
    private static final List<String> POST_PATHS = Arrays.asList("devices/register/", "notifications/click/",
            "analytics/event/", "support/report/", "support/request-game/", "subscriptions/purchase/");

    private final JsonObject seed;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String host;
    /**
     * Each file is built on its first request and kept.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> posts = new ConcurrentHashMap<>();
    /**
     * "deviceId/notificationId" of every notification a device has clicked.
     */
    private final Set<String> clicks = ConcurrentHashMap.newKeySet();

    private BackendServer(JsonObject seed) throws IOException {
        this.seed = seed;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        host = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Loads seed.json from the class path and starts listening on a free loopback port.
     */
    public static BackendServer start() {
        InputStream stream = BackendServer.class.getResourceAsStream("seed.json");
        Objects.requireNonNull(stream, "seed.json is not on the class path");
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new BackendServer(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start();
        System.out.println(backend.baseUrl());
        // Serves until the process is stopped.
        new CountDownLatch(1).await();
    }

    public String baseUrl() {
        return host + "/api/";
    }

    /**
     * The bodies posted so far to a path such as "analytics/event/", oldest first.
     */
    public List<JsonObject> posts(String path) {
        List<JsonObject> bodies = posts.get(path);
        return bodies == null ? new ArrayList<>() : new ArrayList<>(bodies);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            boolean read = "GET".equals(method) || "HEAD".equals(method);
            String apiPath = path.startsWith("/api/") ? path.substring("/api/".length()) : null;
            if (read && path.startsWith("/files/")) {
                sendBytes(exchange, file(path.substring("/files/".length())), "application/octet-stream");
            } else if (read && path.startsWith("/images/") && path.endsWith(".png")) {
                sendBytes(exchange, image(path.substring("/images/".length(), path.length() - ".png".length())), "image/png");
            } else if ("POST".equals(method) && POST_PATHS.contains(apiPath)) {
                sendJson(exchange, 200, post(apiPath, exchange.getRequestBody().readAllBytes()));
            } else if ("GET".equals(method) && apiPath != null) {
                JsonObject answer = get(apiPath, query(exchange.getRequestURI().getRawQuery()));
                sendJson(exchange, answer == null ? 404 : 200, answer == null ? detail("Not found.") : answer);
            } else {
                sendJson(exchange, 404, detail("Not found."));
            }
        } catch (RuntimeException e) {
            // Malformed numbers, ranges and JSON bodies.
            sendJson(exchange, 400, detail("Bad request: " + e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /**
     * Returns null for an unknown path, id, slug or page.
     */
    private JsonObject get(String path, Map<String, String> query) {
        switch (path) {
            case "app/settings/":
                return withSuccess(seed.getAsJsonObject("settings"));
            case "custom-dialog/latest/":
                return withSuccess(seed.getAsJsonObject("custom_dialog"));
            case "ads/config/":
                return withSuccess(seed.getAsJsonObject("ads"));
            case "popups/latest/":
                return latestPopup();
            case "notifications/count/":
            case "notifications/list/":
                return notifications(query.getOrDefault("device_id", ""), path.equals("notifications/list/"));
            case "emulators/":
                JsonArray emulators = new JsonArray();
                for (JsonElement emulator : seed.getAsJsonArray("emulators")) {
                    emulators.add(emulator(emulator.getAsJsonObject()));
                }
                return page(emulators, null, null);
            case "games/":
                return games(query);
            case "subscriptions/plans/":
                return plans(query.getOrDefault("device_id", ""));
            default:
                break;
        }
        String[] parts = path.split("/");
        if (parts.length == 2 && parts[0].equals("games")) {
            return game(Integer.parseInt(parts[1]));
        }
        if (parts.length == 2 && parts[0].equals("legal-pages")) {
            JsonObject page = find("legal_pages", "slug", parts[1]);
            return page == null ? null : withSuccess(page);
        }
        return null;
    }

    /**
     * Records the body; a notification click also marks that notification clicked for the device.
     */
    private JsonObject post(String path, byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        posts.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(body);
        if (path.equals("notifications/click/") && body.has("campaign_id")) {
            clicks.add(text(body, "device_id") + "/" + body.get("campaign_id").getAsInt());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Saved.");
        return answer;
    }

    /**
     * Filters by emulator id and by a case-insensitive part of the title, then cuts the page.
     */
    private JsonObject games(Map<String, String> query) {
        String emulator = query.get("emulator");
        String search = query.get("search");
        String wanted = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        JsonArray matches = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (emulator != null && !emulator.isEmpty() && game.get("emulator").getAsInt() != Integer.parseInt(emulator)) {
                continue;
            }
            if (game.get("title").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) {
                matches.add(listItem(game));
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pages = Math.max(1, (matches.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (page < 1 || page > pages) {
            return null;
        }
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) {
            results.add(matches.get(i));
        }
        JsonObject answer = page(results, page < pages ? gamesLink(emulator, search, page + 1) : null,
                page > 1 ? gamesLink(emulator, search, page - 1) : null);
        answer.addProperty("count", matches.size());
        return answer;
    }

    private String gamesLink(String emulator, String search, int page) {
        StringBuilder link = new StringBuilder(baseUrl()).append("games/?page=").append(page);
        if (emulator != null && !emulator.isEmpty()) {
            link.append("&emulator=").append(URLEncoder.encode(emulator, StandardCharsets.UTF_8));
        }
        if (search != null && !search.isEmpty()) {
            link.append("&search=").append(URLEncoder.encode(search, StandardCharsets.UTF_8));
        }
        return link.toString();
    }

    private JsonObject game(int id) {
        JsonObject game = find("games", "id", String.valueOf(id));
        if (game == null) {
            return null;
        }
        JsonObject answer = listItem(game);
        for (String key : DETAIL_KEYS) {
            answer.add(key, game.get(key));
        }
        JsonArray images = new JsonArray();
        for (int i = 1; i <= game.get("screenshots").getAsInt(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("id", id * 10 + i);
            image.addProperty("image_url", imageUrl("game-" + id + "-" + i));
            images.add(image);
        }
        answer.add("images", images);
        String file = game.get("file").getAsString();
        answer.addProperty("download_url", host + "/files/" + file);
        answer.addProperty("size", String.format(Locale.US, "%.2f MB", file(file).length / 1048576.0));
        int emulatorId = game.get("emulator").getAsInt();
        answer.add("emulator", emulator(find("emulators", "id", String.valueOf(emulatorId))));
        JsonArray related = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("games")) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("emulator").getAsInt() == emulatorId && other.get("id").getAsInt() != id) {
                related.add(listItem(other));
            }
        }
        answer.add("related_games", related);
        answer.add("additional_files", withLinks(game.getAsJsonArray("additional_files")));
        return answer;
    }

    private JsonObject listItem(JsonObject game) {
        JsonObject item = new JsonObject();
        for (String key : LIST_KEYS) {
            item.add(key, game.get(key));
        }
        item.addProperty("image_url", imageUrl("game-" + game.get("id").getAsInt()));
        return item;
    }

    private JsonObject emulator(JsonObject emulator) {
        JsonObject answer = emulator.deepCopy();
        answer.addProperty("icon", imageUrl("emulator-" + emulator.get("id").getAsInt()));
        answer.add("additional_files", withLinks(emulator.getAsJsonArray("additional_files")));
        return answer;
    }

    /**
     * Every notification with this device's clicked state, newest first as the seed lists them.
     */
    private JsonObject notifications(String deviceId, boolean withResults) {
        JsonArray results = new JsonArray();
        int unread = 0;
        for (JsonElement element : seed.getAsJsonArray("notifications")) {
            JsonObject item = withImage(element.getAsJsonObject());
            boolean clicked = clicks.contains(deviceId + "/" + item.get("id").getAsInt());
            item.addProperty("clicked", clicked);
            unread += clicked ? 0 : 1;
            results.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("unread_count", unread);
        if (withResults) {
            answer.add("results", results);
        }
        return answer;
    }

    /**
     * The active campaign with the highest id, or success false when none is active.
     */
    private JsonObject latestPopup() {
        JsonObject latest = null;
        for (JsonElement element : seed.getAsJsonArray("popups")) {
            JsonObject popup = element.getAsJsonObject();
            if (popup.get("active").getAsBoolean() && (latest == null || popup.get("id").getAsInt() > latest.get("id").getAsInt())) {
                latest = popup;
            }
        }
        if (latest == null) {
            JsonObject none = new JsonObject();
            none.addProperty("success", false);
            return none;
        }
        JsonObject answer = withSuccess(withImage(latest));
        answer.remove("active");
        return answer;
    }

    /**
     * The active plans in sort order; the device counts as premium once a purchase was posted for it.
     */
    private JsonObject plans(String deviceId) {
        JsonObject purchase = null;
        for (JsonObject body : posts("subscriptions/purchase/")) {
            if (deviceId.equals(text(body, "device_id"))) {
                purchase = body;
            }
        }
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("plans")) {
            if (element.getAsJsonObject().get("active").getAsBoolean()) {
                plans.add(element.getAsJsonObject());
            }
        }
        plans.sort(Comparator.comparingInt(plan -> plan.get("sort_order").getAsInt()));
        JsonArray results = new JsonArray();
        plans.forEach(results::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("is_premium", purchase != null);
        answer.add("subscription_enabled", seed.getAsJsonObject("settings").get("subscription_enabled"));
        answer.addProperty("active_product_id", purchase == null ? null : text(purchase, "product_id"));
        answer.add("results", results);
        return answer;
    }

    private static JsonObject page(JsonArray results, String next, String previous) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", results.size());
        answer.addProperty("next", next);
        answer.addProperty("previous", previous);
        answer.add("results", results);
        return answer;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : seed.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray withLinks(JsonArray additionalFiles) {
        JsonArray answer = new JsonArray();
        if (additionalFiles != null) {
            for (JsonElement element : additionalFiles) {
                JsonObject file = element.getAsJsonObject().deepCopy();
                file.addProperty("download_link", host + "/files/" + file.get("file_name").getAsString());
                answer.add(file);
            }
        }
        return answer;
    }

    /**
     * Replaces the seed's image name with the URL of that image here, or "" when it has none.
     */
    private JsonObject withImage(JsonObject item) {
        JsonObject answer = item.deepCopy();
        String name = answer.remove("image").getAsString();
        answer.addProperty("image_url", name.isEmpty() ? "" : imageUrl(name));
        return answer;
    }

    private static JsonObject withSuccess(JsonObject item) {
        JsonObject answer = item.deepCopy();
        answer.addProperty("success", true);
        return answer;
    }

    private static JsonObject detail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("detail", message);
        return answer;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String imageUrl(String name) {
        return host + "/images/" + name + ".png";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /**
     * Sends the whole file, or from "Range: bytes=N-" (or N-M) on with 206, so a paused download
     * resumes where it stopped.
     */
    private static void sendBytes(HttpExchange exchange, byte[] data, String type) throws IOException {
        if (data == null) {
            sendJson(exchange, 404, detail("Not found."));
            return;
        }
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", type);
        headers.set("Accept-Ranges", "bytes");
        int start = 0;
        int end = data.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring("bytes=".length()).split("-", 2);
            start = Integer.parseInt(bounds[0].trim());
            if (bounds.length > 1 && !bounds[1].isBlank()) {
                end = Math.min(end, Integer.parseInt(bounds[1].trim()));
            }
            if (start > end) {
                headers.set("Content-Range", "bytes */" + data.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            headers.set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
            status = 206;
        }
        int length = end - start + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            headers.set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, length);
        exchange.getResponseBody().write(data, start, length);
    }

    /**
     * Each game's download holds one file named after the game, in the archive its seed entry
     * names ("zip" or "7z"; a PS2 ".bin" download is a zip under that name). Additional files are
     * served as they are. Returns null for a name the seed doesn't list.
     */
    private byte[] file(String name) {
        return files.computeIfAbsent(name, key -> {
            for (JsonElement element : seed.getAsJsonArray("games")) {
                JsonObject game = element.getAsJsonObject();
                if (game.get("file").getAsString().equals(key)) {
                    String inner = game.get("title").getAsString() + ".iso";
                    try {
                        return "7z".equals(game.get("pack").getAsString()) ? sevenZ(inner, content(inner)) : zip(inner, content(inner));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                if (listsFile(game.getAsJsonArray("additional_files"), key)) {
                    return content(key);
                }
            }
            for (JsonElement element : seed.getAsJsonArray("emulators")) {
                if (listsFile(element.getAsJsonObject().getAsJsonArray("additional_files"), key)) {
                    return content(key);
                }
            }
            return null;
        });
    }

    private static boolean listsFile(JsonArray additionalFiles, String name) {
        if (additionalFiles != null) {
            for (JsonElement element : additionalFiles) {
                if (element.getAsJsonObject().get("file_name").getAsString().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Random bytes seeded by the name: the same on every run, and not compressible.
     */
    private static byte[] content(String name) {
        byte[] bytes = new byte[FILE_SIZE];
        new Random(name.hashCode()).nextBytes(bytes);
        return bytes;
    }

    private static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry(name);
            entry.setTime(FILE_TIME);
            zip.putNextEntry(entry);
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static byte[] sevenZ(String name, byte[] content) throws IOException {
        SeekableInMemoryByteChannel channel = new SeekableInMemoryByteChannel();
        try (SevenZOutputFile sevenZ = new SevenZOutputFile(channel)) {
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName(name);
            entry.setSize(content.length);
            entry.setLastModifiedTime(FileTime.fromMillis(FILE_TIME));
            sevenZ.putArchiveEntry(entry);
            sevenZ.write(content);
            sevenZ.closeArchiveEntry();
            sevenZ.finish();
            return Arrays.copyOf(channel.array(), (int) channel.size());
        }
    }

    /**
     * A small one-colour PNG, its colour picked by the name. Returns null for names with other
     * characters than letters, digits, "-" and "_".
     */
    private byte[] image(String name) {
        if (!name.matches("[A-Za-z0-9_-]+")) {
            return null;
        }
        return images.computeIfAbsent(name, key -> {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 32; y++) {
                    image.setRGB(x, y, key.hashCode() & 0xFFFFFF);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return bytes.toByteArray();
        });
    }
}
