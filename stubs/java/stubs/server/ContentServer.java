/*
 * Stand-in for the content hosts that the app names and that can't be reached here:
 * cdn.example, downloads.example, assets.example (catalogues, theme zips, fonts, sticker packs,
 * previews, key components), api.giphy.com (Giphy search/trending), api.pexels.com (Pexels
 * search/curated) and the app's fixed API base http://192.168.1.10:3000.
 *
 * A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1. A request comes as
 * http://127.0.0.1:PORT/<original-host>/<original-path>?<query> (ContentHosts rewrites the app's
 * URLs to that form; for 192.168.1.10:3000 the host segment is "192.168.1.10:3000"):
 *  - GET/HEAD /api.giphy.com/v1/gifs/search?q=&limit=&offset=   Giphy-shaped answer (GiphyResponse)
 *  - GET/HEAD /api.giphy.com/v1/gifs/trending?limit=&offset=    from the data set api.giphy.com/gifs.json
 *  - GET/HEAD /api.pexels.com/v1/search?query=&per_page=&page=  Pexels-shaped answer (PexelsResponse)
 *  - GET/HEAD /api.pexels.com/v1/curated?per_page=&page=        from the data set api.pexels.com/photos.json
 *    (the same four under /192.168.1.10:3000/v1/...)
 *  - any other path: the file stubs/data/<host>/<path>, else 404.
 * The data directory is the system property content.data, else stubs/data found from the working
 * directory (or one of its parents).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the data directory over local HTTP in place of the Giphy and Pexels APIs and the app's
 * other hosts. start binds the server, runs each request on a cached pool of daemon threads and
 * sends every path to handle. handle splits off the first path segment as the host, answers the
 * four search and trending/curated paths with JSON built from the host's data set, and serves
 * anything else as a file under data/<host>. startAndInstall must run before the app's requests,
 * since only after ContentHosts.install do their URLs reach this server; stop closes the server
 * and its threads.
 */
public final class ContentServer {
    private static final String FIXED_API = "192.168.1.10:3000";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;

    private ContentServer(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public static ContentServer start(int port) throws IOException {
        Path data = findDataDir();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        ContentServer cs = new ContentServer(server, executor, data);
        server.createContext("/", cs::handle);
        server.setExecutor(executor);
        server.start();
        return cs;
    }

    /** Starts on a free port and maps the app's hosts to it (ContentHosts.install). */
    public static ContentServer startAndInstall() throws IOException {
        ContentServer cs = start(0);
        ContentHosts.install(cs.baseUrl());
        return cs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Path dataDir() {
        return dataDir;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    static Path findDataDir() {
        String prop = System.getProperty("content.data");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop).toAbsolutePath().normalize();
        }
        Path dir = Paths.get(System.getProperty("user.dir", ".")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs").resolve("data");
            if (Files.isDirectory(candidate)) {
                return candidate.normalize();
            }
        }
        throw new IllegalStateException("stubs/data not found from " + dir + "; set -Dcontent.data=...");
    }

    // ------------------------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String raw = ex.getRequestURI().getRawPath();
            String rest = raw.startsWith("/") ? raw.substring(1) : raw;
            int slash = rest.indexOf('/');
            String host = decode(slash < 0 ? rest : rest.substring(0, slash)).toLowerCase(Locale.ROOT);
            String path = slash < 0 ? "/" : rest.substring(slash);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String api = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;

            boolean giphyHost = host.equals("api.giphy.com") || host.equals(FIXED_API);
            boolean pexelsHost = host.equals("api.pexels.com") || host.equals(FIXED_API);
            if (giphyHost && api.equals("/v1/gifs/search")) {
                sendJson(ex, giphy(query, false));
            } else if (giphyHost && api.equals("/v1/gifs/trending")) {
                sendJson(ex, giphy(query, true));
            } else if (pexelsHost && api.equals("/v1/search")) {
                sendJson(ex, pexels(query, false));
            } else if (pexelsHost && api.equals("/v1/curated")) {
                sendJson(ex, pexels(query, true));
            } else {
                serveFile(ex, host, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String host, String rawPath) throws IOException {
        Path hostDir = dataDir.resolve(host).normalize();
        Path file = hostDir.resolve(decode(rawPath).replaceFirst("^/+", "")).normalize();
        if (host.isEmpty() || !hostDir.startsWith(dataDir) || !file.startsWith(hostDir)
                || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", ("not found: " + host + rawPath).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".ttf")) return "font/ttf";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static int intParam(Map<String, String> q, String name, int def, int min, int max) {
        try {
            int v = Integer.parseInt(q.getOrDefault(name, "").trim());
            return Math.max(min, Math.min(max, v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonArray dataSet(String host, String file) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(host).resolve(file))).getAsJsonArray();
    }

    /** Words of a query: split on spaces and commas (category keywords come joined by ","). */
    static List<String> words(String query) {
        List<String> out = new ArrayList<>();
        if (query == null) return out;
        for (String w : query.toLowerCase(Locale.ROOT).split("[\\s,+]+")) {
            if (!w.isEmpty()) out.add(w);
        }
        return out;
    }

    /** True when some query word is one of the item's tags or a word of its title. */
    static boolean matches(JsonObject item, String titleKey, List<String> words) {
        List<String> terms = new ArrayList<>(words(item.get(titleKey).getAsString()));
        for (JsonElement t : item.getAsJsonArray("tags")) terms.add(t.getAsString().toLowerCase(Locale.ROOT));
        for (String w : words) {
            if (terms.contains(w)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------------------- Giphy

    private JsonObject giphy(Map<String, String> q, boolean trending) throws IOException {
        List<String> words = words(q.get("q"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : dataSet("api.giphy.com", "gifs.json")) {
            JsonObject g = e.getAsJsonObject();
            boolean keep = trending ? g.get("trending").getAsBoolean() : !words.isEmpty() && matches(g, "title", words);
            if (keep) hits.add(g);
        }
        int limit = intParam(q, "limit", 25, 1, 50);
        int offset = intParam(q, "offset", 0, 0, Integer.MAX_VALUE);
        JsonArray data = new JsonArray();
        for (int i = offset; i < hits.size() && i < offset + limit; i++) data.add(giphyModel(hits.get(i)));

        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", hits.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        meta.addProperty("response_id", "content-server");
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("pagination", pagination);
        out.add("meta", meta);
        return out;
    }

    /** One GiphyModel, field names as GiphyModelSerializer reads them (all present). */
    private JsonObject giphyModel(JsonObject g) throws IOException {
        String id = g.get("id").getAsString();
        String title = g.get("title").getAsString();
        String media = "https://api.giphy.com/media/" + id;
        // Field names here are camelCase (embedUrl, fixedHeight) as the app's serializer reads
        // them, unlike the Giphy REST answer, whose fields are snake_case (embed_url,
        // fixed_height).
        JsonObject m = new JsonObject();
        m.addProperty("type", "gif");
        m.addProperty("id", id);
        m.addProperty("url", "https://api.giphy.com/gifs/" + id);
        m.addProperty("slug", id);
        m.addProperty("bitlyGifUrl", "https://api.giphy.com/gifs/" + id);
        m.addProperty("bitlyUrl", "https://api.giphy.com/gifs/" + id);
        m.addProperty("embedUrl", "https://api.giphy.com/embed/" + id);
        m.addProperty("username", "content-server");
        m.addProperty("source", "");
        m.addProperty("title", title);
        m.addProperty("rating", "g");
        m.addProperty("contentUrl", "");
        m.addProperty("sourceTld", "");
        m.addProperty("sourcePostUrl", "");
        m.addProperty("isSticker", 0);
        m.addProperty("importDatetime", "2024-01-01 00:00:00");
        m.addProperty("trendingDatetime", g.get("trending").getAsBoolean() ? "2024-01-01 00:00:00" : "0000-00-00 00:00:00");
        JsonObject gifImage = giphyImage(media + "/giphy.gif", "api.giphy.com/media/" + id + "/giphy.gif");
        JsonObject still = giphyImage(media + "/giphy_s.png", "api.giphy.com/media/" + id + "/giphy_s.png");
        JsonObject images = new JsonObject();
        String[] animated = {"original", "downsized", "downsizedLarge", "downsizedMedium", "downsizedSmall",
                "fixedHeight", "fixedHeightDownsampled", "fixedHeightSmall", "fixedWidth",
                "fixedWidthDownsampled", "fixedWidthSmall", "previewGif"};
        String[] stills = {"downsizedStill", "fixedHeightSmallStill", "fixedHeightStill", "fixedWidthSmallStill",
                "fixedWidthStill", "originalStill", "n480wStill"};
        String[] none = {"looping", "originalMp4", "preview", "previewWebp", "hd"};
        // Every animated rendition is the same object, and so is every still, so all sizes point
        // to one file, unlike Giphy, which gives each rendition its own file.
        for (String k : animated) images.add(k, gifImage);
        for (String k : stills) images.add(k, still);
        for (String k : none) images.add(k, JsonNull.INSTANCE);
        m.add("images", images);
        JsonObject user = new JsonObject();
        user.addProperty("avatarUrl", media + "/giphy_s.png");
        user.addProperty("bannerImage", "");
        user.addProperty("bannerUrl", "");
        user.addProperty("profileUrl", "https://api.giphy.com/content-server");
        user.addProperty("username", "content-server");
        user.addProperty("displayName", "Content Server");
        user.addProperty("description", "");
        user.addProperty("instagramUrl", "");
        user.addProperty("websiteUrl", "");
        user.addProperty("isVerified", false);
        m.add("user", user);
        m.addProperty("analyticsResponsePayload", "");
        m.add("analytics", JsonNull.INSTANCE);
        m.addProperty("altText", title);
        return m;
    }

    private JsonObject giphyImage(String url, String file) throws IOException {
        Path p = dataDir.resolve(file);
        JsonObject i = new JsonObject();
        // Each rendition claims 16x16 pixels and one frame whatever the file holds, unlike Giphy,
        // which reports each rendition's real dimensions and frame count.
        i.addProperty("height", "16");
        i.addProperty("width", "16");
        i.addProperty("size", String.valueOf(Files.exists(p) ? Files.size(p) : 0));
        i.addProperty("url", url);
        i.add("mp4Size", JsonNull.INSTANCE);
        i.add("mp4", JsonNull.INSTANCE);
        i.add("webpSize", JsonNull.INSTANCE);
        i.add("webp", JsonNull.INSTANCE);
        i.addProperty("frames", "1");
        i.add("hash", JsonNull.INSTANCE);
        return i;
    }

    // ------------------------------------------------------------------------------- Pexels

    private JsonObject pexels(Map<String, String> q, boolean curated) throws IOException {
        String query = q.getOrDefault("query", "");
        List<String> words = words(query);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : dataSet("api.pexels.com", "photos.json")) {
            JsonObject p = e.getAsJsonObject();
            if (curated || (!words.isEmpty() && matches(p, "alt", words))) hits.add(p);
        }
        int perPage = intParam(q, "per_page", 15, 1, 80);
        int page = intParam(q, "page", 1, 1, Integer.MAX_VALUE);
        long from = (long) (page - 1) * perPage;
        JsonArray photos = new JsonArray();
        for (long i = from; i < hits.size() && i < from + perPage; i++) photos.add(pexelsPhoto(hits.get((int) i)));

        String endpoint = "https://api.pexels.com/v1/" + (curated ? "curated" : "search") + "?";
        String extra = curated ? "" : "&query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("per_page", perPage);
        out.add("photos", photos);
        out.addProperty("total_results", hits.size());
        // PexelsResponse needs next_page as a non-null String: "" when there is no next page.
        out.addProperty("next_page", from + perPage < hits.size()
                ? endpoint + "page=" + (page + 1) + "&per_page=" + perPage + extra : "");
        if (page > 1) out.addProperty("prev_page", endpoint + "page=" + (page - 1) + "&per_page=" + perPage + extra);
        return out;
    }

    /** One Pexels photo; "images" repeats "src" under the name the app's PexelsModel reads. */
    private static JsonObject pexelsPhoto(JsonObject p) {
        int id = p.get("id").getAsInt();
        String file = "https://api.pexels.com/photos/" + id + ".png";
        JsonObject src = new JsonObject();
        // All eight sizes name the same file, unlike Pexels, where each key is a differently sized
        // version of the photo.
        for (String k : new String[]{"original", "large2x", "large", "medium", "small", "portrait", "landscape", "tiny"}) {
            src.addProperty(k, file);
        }
        String photographer = p.get("photographer").getAsString();
        String slug = photographer.toLowerCase(Locale.ROOT).replace(' ', '-');
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        // A fixed 48x32 is reported for every photo, unlike Pexels, which gives the photo's own
        // pixel size.
        m.addProperty("width", 48);
        m.addProperty("height", 32);
        m.addProperty("url", "https://www.pexels.com/photo/" + id + "/");
        m.addProperty("photographer", photographer);
        m.addProperty("photographer_url", "https://www.pexels.com/@" + slug);
        // The photographer id is made from the photo id (photo 7 gives 70), so one photographer's
        // photos get different ids, unlike Pexels, which gives one id per photographer.
        m.addProperty("photographer_id", id * 10);
        m.addProperty("avg_color", p.get("color").getAsString());
        m.add("src", src);
        m.add("images", src.deepCopy());
        m.addProperty("liked", false);
        m.addProperty("alt", p.get("alt").getAsString());
        return m;
    }
}
