// Stands in for the app's remote content server: serves stubs/server/catalogue.json and zips stubs/server/bundles on loopback.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Routes by path suffix (shared/PROJECT.md, "The local content server"); answers are built from the catalogue. */
public final class ContentServer {
    private static final int PAGE = 4;
    private final Path dir = Path.of(System.getProperty("content.server.dir", "stubs/server"));
    private final Path common = dir.resolve("bundles/common");
    private final JsonObject catalogue;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;

    private ContentServer(int port) throws IOException {
        catalogue = JsonParser.parseString(Files.readString(dir.resolve("catalogue.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on loopback; port 0 takes any free port. */
    public static ContentServer start(int port) {
        try {
            return new ContentServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** How often report ("applied", "download" or "viewed") came for this charging_id. */
    public int count(String report, int chargingId) {
        return counts.getOrDefault(report + "/" + chargingId, 0);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Content server at " + start(8089).baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] body;
        Matcher m;
        try {
            if (match(".*/app-main-data/[^/]+/?", path) != null) {
                JsonObject config = catalogue.getAsJsonObject("config").deepCopy();
                for (JsonElement banner : config.getAsJsonArray("banner"))
                    prefix(banner.getAsJsonObject(), "banner_image", baseUrl());
                body = config.toString().getBytes(UTF_8);
            } else if (match(".*/charging-main-data/?", path) != null) {
                body = answer(categories("")).getBytes(UTF_8);
            } else if (match(".*/charging-search-data/?", path) != null) {
                body = answer(categories(form.getOrDefault("search_query", "").toLowerCase())).getBytes(UTF_8);
            } else if ((m = match(".*/charging-view-data/(\\d+)/?", path)) != null) {
                body = answer(page(form.get("category_id"), Integer.parseInt(m.group(1)))).getBytes(UTF_8);
            } else if ((m = match(".*/charging-(applied|download|viewed)-data/?", path)) != null) {
                String id = form.get("charging_id");
                JsonObject ack = new JsonObject();
                ack.addProperty("status", "true");
                ack.addProperty("charging_id", id);
                ack.addProperty("count", counts.merge(m.group(1) + "/" + id, 1, Integer::sum));
                body = ack.toString().getBytes(UTF_8);
            } else if ((m = match(".*/bundles/([\\w-]+)\\.zip", path)) != null) {
                type = "application/zip";
                body = bundle(m.group(1));
            } else if ((m = match(".*/thumbs/([\\w-]+)\\.png", path)) != null) {
                type = "image/png";
                body = thumbnail(m.group(1));
            } else if ((m = match(".*/thumbs/([\\w-]+)\\.json", path)) != null) {
                Path own = dir.resolve("bundles").resolve(m.group(1)).resolve("json/data.json");
                body = Files.readAllBytes(Files.exists(own) ? own : common.resolve("data.json"));
            } else {
                throw new NoSuchFileException(path);
            }
        } catch (NoSuchFileException e) {
            status = 404;
            body = "{\"message\":\"not found\"}".getBytes(UTF_8);
        } catch (RuntimeException | IOException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.toString());
            body = error.toString().getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return fields;
    }

    private static String answer(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("message", data.isEmpty() ? "No data found" : "success");
        return answer.toString();
    }

    private static void prefix(JsonObject object, String key, String prefix) {
        object.addProperty(key, prefix + object.get(key).getAsString());
    }

    /** A catalogue item as the app reads it: thumbnail and bundle URLs carry this server's address. */
    private JsonObject item(JsonElement source) {
        JsonObject item = source.getAsJsonObject().deepCopy();
        prefix(item, "charging_thumbnail", baseUrl() + "thumbs/");
        prefix(item, "charging_bundle", baseUrl() + "bundles/");
        return item;
    }

    /** The categories with their items whose name contains query (lower case); categories left empty are dropped. */
    private JsonArray categories(String query) {
        JsonArray data = new JsonArray();
        for (JsonElement source : catalogue.getAsJsonArray("categories")) {
            JsonObject category = source.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement item : category.getAsJsonArray("chargingData"))
                if (item.getAsJsonObject().get("charging_name").getAsString().toLowerCase().contains(query)) items.add(item(item));
            category.add("chargingData", items);
            if (!items.isEmpty()) data.add(category);
        }
        return data;
    }

    /** Up to PAGE items of the category from offset on; empty past its end or for an unknown category. */
    private JsonArray page(String categoryId, int offset) {
        JsonArray data = new JsonArray();
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            if (!category.getAsJsonObject().get("category_id").getAsString().equals(categoryId)) continue;
            JsonArray items = category.getAsJsonObject().getAsJsonArray("chargingData");
            for (int i = offset; i < Math.min(items.size(), offset + PAGE); i++) data.add(item(items.get(i)));
        }
        return data;
    }

    /** Zips bundles/NAME, adding from bundles/common the media its item needs and a font under each name data.txt gives. */
    private byte[] bundle(String name) throws IOException {
        JsonObject item = null;
        for (JsonElement category : catalogue.getAsJsonArray("categories"))
            for (JsonElement each : category.getAsJsonObject().getAsJsonArray("chargingData"))
                if (each.getAsJsonObject().get("charging_bundle").getAsString().equals(name + ".zip")) item = each.getAsJsonObject();
        if (item == null) throw new NoSuchFileException(name);
        Path source = dir.resolve("bundles").resolve(name);
        Map<String, Path> entries = new TreeMap<>();
        JsonObject data = JsonParser.parseString(Files.readString(source.resolve("data.txt"))).getAsJsonObject();
        for (String key : data.keySet())
            if (key.endsWith("_font_family")) entries.put("font/" + data.get(key).getAsString(), common.resolve("font.ttf"));
        if (item.get("charging_type").getAsString().equals("animation")) entries.put("json/data.json", common.resolve("data.json"));
        else entries.put("video/data.mp4", common.resolve("data.mp4"));
        // Every bundle carries its music; is_music only says whether its sound starts on.
        entries.put("music/data.mp3", common.resolve("data.mp3"));
        try (Stream<Path> files = Files.walk(source)) {
            files.filter(Files::isRegularFile).forEach(p -> entries.put(source.relativize(p).toString().replace('\\', '/'), p));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, Path> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                Files.copy(entry.getValue(), zip);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** A solid PNG in the clock colour of the bundle's data.txt. */
    private byte[] thumbnail(String name) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dir.resolve("bundles").resolve(name).resolve("data.txt"))).getAsJsonObject();
        int[] pixels = new int[96 * 160];
        Arrays.fill(pixels, Integer.parseInt(data.get("clock_font_color").getAsString().substring(1), 16));
        BufferedImage image = new BufferedImage(96, 160, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 96, 160, pixels, 0, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
