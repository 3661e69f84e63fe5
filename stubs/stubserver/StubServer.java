// Stand-in for the app's servers (not reachable here): the content server (Global.curServer: menu,
// categories, feeds), the account API (YTAppHttpManager: register/login, favourites) and the YouTube
// Data API v3 (YouTubeHttpManager: search, playlistItems, videos). Serves on 127.0.0.1 from the data
// files in /stubserver/data/ and computes every answer from the request. The pages the NewPipe
// extractor stand-in reads are served by ExtractorPages under "/www.youtube.com/".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;

    /** Videos by id, in file order. */
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final JsonObject playlists;
    private final JsonObject unavailable;
    private final JsonObject menus;
    private final JsonObject folders;

    /** Account API state, in memory: users and favourites by e-mail. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> favs = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        for (JsonElement v : load("videos.json").getAsJsonArray()) {
            videos.put(v.getAsJsonObject().get("id").getAsString(), v.getAsJsonObject());
        }
        JsonObject pl = load("playlists.json").getAsJsonObject();
        playlists = pl.getAsJsonObject("playlists");
        unavailable = pl.getAsJsonObject("unavailable");
        JsonObject content = load("content.json").getAsJsonObject();
        menus = content.getAsJsonObject("menus");
        folders = content.getAsJsonObject("folders");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/www.youtube.com/", new ExtractorPages());
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        StubServer s = start(port);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private static JsonElement load(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data/" + name)) {
            if (in == null) throw new IOException("missing data file " + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- routing

    private static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = normalize(ex.getRequestURI().getPath());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.equals("down") || path.startsWith("down/")) {
                reply = error(500, "server down");
            } else if (path.startsWith("YTApp_Api/api/")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = account(method, path.substring("YTApp_Api/api/".length()), q, body);
            } else if (path.startsWith("youtube/v3/")) {
                reply = dataApi(path.substring("youtube/v3/".length()), q);
            } else {
                reply = content(path);
            }
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** "/ZhuiJu//DramaEng/" -> "ZhuiJu/DramaEng". */
    private static String normalize(String p) {
        String s = p == null ? "" : p.replaceAll("/{2,}", "/");
        if (s.startsWith("/")) s = s.substring(1);
        if (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int code, String message) {
        // Error bodies carry only code and message here, whereas a real Data API error object also
        // holds an errors array of entries with reason and domain.
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", err);
        return new Reply(code, o);
    }

    // ---------------------------------------------------------------- content server

    private Reply content(String path) {
        // menu: "Menu" + the app's suffix, e.g. Menu_ZhuiJu
        if (!path.contains("/") && path.startsWith("Menu") && menus.has(path.substring(4))) {
            JsonObject menu = new JsonObject();
            for (JsonElement e : menus.getAsJsonArray(path.substring(4))) {
                JsonObject f = folder(e.getAsString());
                if (f != null) menu.add(entryKey(e.getAsString(), f), settings(f));
            }
            return ok(menu);
        }
        // categories of a folder: <folder>/Category
        if (path.equals("Category") || path.endsWith("/Category")) {
            String parent = path.equals("Category") ? "" : path.substring(0, path.length() - "/Category".length());
            JsonObject f = folder(parent);
            if (f == null) return error(404, "no folder " + parent);
            JsonObject cats = new JsonObject();
            if (f.has("categories")) {
                for (JsonElement e : f.getAsJsonArray("categories")) {
                    String cp = normalize(e.getAsString());
                    JsonObject c = folder(cp);
                    if (c == null) continue;
                    // children of this folder are named relative to it, others by their full path
                    String name = cp.startsWith(parent + "/") ? cp.substring(parent.length() + 1) : "/" + cp;
                    cats.add(entryKey(name, c), settings(c));
                }
            }
            return ok(cats);
        }
        JsonObject f = folder(path);
        if (f == null) return error(404, "no folder " + path);
        return ok(feed(f));
    }

    /** "name|title"; a folder without a title gives the bare name. */
    private static String entryKey(String name, JsonObject folder) {
        return folder.has("title") ? name + "|" + folder.get("title").getAsString() : name;
    }

    private JsonObject folder(String path) {
        String p = normalize(path);
        return folders.has(p) ? folders.getAsJsonObject(p) : null;
    }

    /** The array whose first element holds an entry's filters and settings (empty: defaults). */
    private static JsonArray settings(JsonObject folder) {
        JsonArray a = new JsonArray();
        if (folder.has("settings")) a.add(folder.get("settings"));
        return a;
    }

    /** A folder as YoutubeFeed JSON: pageInfo and the items as FeedBean JSON. */
    private JsonObject feed(JsonObject f) {
        JsonArray items = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("items")) {
            JsonObject bean = feedItem(e);
            if (bean != null) items.add(bean);
        }
        JsonObject page = f.has("pageInfo") ? f.getAsJsonObject("pageInfo").deepCopy() : new JsonObject();
        page.addProperty("totalResults", items.size());
        page.addProperty("resultsPerPage", items.size());
        JsonObject feed = new JsonObject();
        feed.add("pageInfo", page);
        feed.add("items", items);
        return feed;
    }

    private JsonObject feedItem(JsonElement e) {
        if (e.isJsonPrimitive()) {
            JsonObject v = videos.get(e.getAsString());
            return v == null ? null : videoBean(v);
        }
        JsonObject o = e.getAsJsonObject();
        JsonObject bean = new JsonObject();
        if (o.has("playlist")) {
            JsonObject pl = playlists.getAsJsonObject(o.get("playlist").getAsString());
            String first = pl == null ? null : firstAvailable(pl.getAsJsonArray("videoIds"));
            if (first == null) return null;
            bean.addProperty("id", first);
            bean.addProperty("title", pl.get("title").getAsString());
            bean.addProperty("playlistId", o.get("playlist").getAsString());
        } else if (o.has("folder")) {
            JsonObject child = folder(o.get("folder").getAsString());
            if (child == null) return null;
            JsonArray childItems = feed(child).getAsJsonArray("items");
            if (childItems.size() == 0) return null;
            bean.addProperty("id", childItems.get(0).getAsJsonObject().get("id").getAsString());
            bean.addProperty("title", child.get("title").getAsString());
            if (child.has("description")) bean.add("description", child.get("description"));
            bean.addProperty("childPath", o.get("childPath").getAsString());
        } else if (o.has("search")) {
            String keyword = o.get("search").getAsString();
            List<JsonObject> found = searchVideos(keyword, null, "");
            if (found.isEmpty()) return null;
            bean.addProperty("id", found.get(0).get("id").getAsString());
            bean.addProperty("title", keyword);
            bean.addProperty("search", true);
        } else {
            return null;
        }
        return bean;
    }

    private String firstAvailable(JsonArray ids) {
        for (JsonElement id : ids) {
            if (videos.containsKey(id.getAsString())) return id.getAsString();
        }
        return null;
    }

    private static JsonObject videoBean(JsonObject v) {
        JsonObject bean = new JsonObject();
        bean.add("id", v.get("id"));
        bean.add("title", v.get("title"));
        JsonObject stats = new JsonObject();
        stats.addProperty("viewCount", v.get("viewCount").getAsDouble());
        stats.addProperty("likeCount", v.get("likeCount").getAsDouble());
        stats.addProperty("commentCount", v.get("commentCount").getAsDouble());
        stats.addProperty("duration", seconds(v.get("duration").getAsString()) / 60);
        bean.add("statisticsNoShow", stats);
        if (v.has("regionRestriction")) {
            JsonObject r = v.getAsJsonObject("regionRestriction");
            if (r.has("allowed")) bean.add("allowed", r.get("allowed"));
            if (r.has("blocked")) bean.add("blocked", r.get("blocked"));
        }
        return bean;
    }

    private static final Pattern DURATION = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?");

    /** ISO 8601 "PT1H2M3S" -> 3723. */
    private static long seconds(String iso) {
        Matcher m = DURATION.matcher(iso);
        if (!m.matches()) return 0;
        long s = 0;
        if (m.group(1) != null) s += Long.parseLong(m.group(1)) * 3600;
        if (m.group(2) != null) s += Long.parseLong(m.group(2)) * 60;
        if (m.group(3) != null) s += Long.parseLong(m.group(3));
        return s;
    }

    // ---------------------------------------------------------------- account API

    /** Answers as ResultMessage JSON: code, message, result. */
    private static Reply result(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) o.add("result", result);
        return ok(o);
    }

    private Reply account(String method, String path, Map<String, String> q, String body) {
        if (!"POST".equals(method)) return error(405, "POST only");
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.equals("user")) return user(in);
        if (path.equals("favs")) return putFavs(q.get("email"), in);
        return error(404, "no api " + path);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private Reply user(JsonObject in) {
        String action = str(in, "action");
        String email = str(in, "email");
        String password = str(in, "password");
        if (email == null || email.isEmpty()) return result(1002, "E-mail is required", null);
        String key = email.toLowerCase(Locale.ROOT);
        if ("reg".equals(action)) {
            JsonObject u = new JsonObject();
            u.addProperty("name", str(in, "name"));
            u.addProperty("email", email);
            u.addProperty("password", password);
            if (users.putIfAbsent(key, u) != null) return result(1007, "User already exists", null);
            return result(1010, "Registered", publicUser(u));
        }
        if ("login".equals(action)) {
            JsonObject u = users.get(key);
            if (u == null || password == null || !password.equals(str(u, "password"))) {
                return result(1008, "Wrong e-mail or password", null);
            }
            return result(0, "Logged in", publicUser(u));
        }
        return result(1001, "Unknown action " + action, null);
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject p = new JsonObject();
        p.add("name", u.get("name"));
        p.add("email", u.get("email"));
        return p;
    }

    /**
     * Sync: the sent favourites first, then the stored ones not among them (same first 11 id
     * characters); the union is stored for the e-mail and sent back as a YoutubeFeed.
     */
    private Reply putFavs(String email, JsonObject feed) {
        if (email == null || email.isEmpty()) return result(1002, "E-mail is required", null);
        String key = email.toLowerCase(Locale.ROOT);
        if (!users.containsKey(key)) return result(1009, "Unknown account " + email, null);
        JsonArray merged = new JsonArray();
        Set<String> seen = new HashSet<>();
        JsonArray sent = feed.has("items") ? feed.getAsJsonArray("items") : new JsonArray();
        JsonArray stored = favs.getOrDefault(key, new JsonArray());
        for (JsonArray list : Arrays.asList(sent, stored)) {
            for (JsonElement e : list) {
                String id = str(e.getAsJsonObject(), "id");
                if (id == null) continue;
                if (seen.add(id.length() >= 11 ? id.substring(0, 11) : id)) merged.add(e);
            }
        }
        favs.put(key, merged);
        JsonObject page = new JsonObject();
        page.addProperty("totalResults", merged.size());
        page.addProperty("resultsPerPage", merged.size());
        JsonObject out = new JsonObject();
        out.add("pageInfo", page);
        out.add("items", merged.deepCopy());
        return result(0, "ok", out);
    }

    // ---------------------------------------------------------------- YouTube Data API v3

    private Reply dataApi(String resource, Map<String, String> q) {
        switch (resource) {
            case "search":
                return search(q);
            case "playlistItems":
                return playlistItems(q);
            case "videos":
                return videosList(q);
            default:
                return error(404, "no resource " + resource);
        }
    }

    private static Set<String> parts(Map<String, String> q) {
        String p = q.get("part");
        if (p == null || p.isEmpty()) throw new IllegalArgumentException("Required parameter: part");
        return new HashSet<>(Arrays.asList(p.split(",")));
    }

    private static int maxResults(Map<String, String> q) {
        // Values outside 0 to 50 are clamped here, whereas the real Data API answers an
        // out-of-range maxResults with a 400 error.
        int n = q.containsKey("maxResults") ? Integer.parseInt(q.get("maxResults")) : 5;
        return Math.max(0, Math.min(50, n));
    }

    /** Page tokens are "P" + offset. */
    private static JsonObject page(String kind, List<JsonObject> all, Map<String, String> q) {
        int max = maxResults(q);
        String token = q.get("pageToken");
        int from = token != null && token.startsWith("P") ? Integer.parseInt(token.substring(1)) : 0;
        from = Math.min(from, all.size());
        int to = Math.min(all.size(), from + max);
        JsonObject out = new JsonObject();
        out.addProperty("kind", kind);
        if (to < all.size()) out.addProperty("nextPageToken", "P" + to);
        if (from > 0) out.addProperty("prevPageToken", "P" + Math.max(0, from - max));
        if (q.containsKey("regionCode")) out.addProperty("regionCode", q.get("regionCode"));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", all.size());
        pageInfo.addProperty("resultsPerPage", max);
        out.add("pageInfo", pageInfo);
        JsonArray items = new JsonArray();
        for (JsonObject o : all.subList(from, to)) items.add(o);
        out.add("items", items);
        return out;
    }

    private static boolean playableIn(JsonObject v, String region) {
        if (region == null || region.isEmpty() || !v.has("regionRestriction")) return true;
        JsonObject r = v.getAsJsonObject("regionRestriction");
        if (r.has("blocked") && contains(r.getAsJsonArray("blocked"), region)) return false;
        return !r.has("allowed") || contains(r.getAsJsonArray("allowed"), region);
    }

    private static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) if (e.getAsString().equals(s)) return true;
        return false;
    }

    private static String text(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        sb.append(o.get("title").getAsString()).append(' ');
        if (o.has("description")) sb.append(o.get("description").getAsString()).append(' ');
        if (o.has("tags")) for (JsonElement t : o.getAsJsonArray("tags")) sb.append(t.getAsString()).append(' ');
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    /** Every word of q must occur in the title, description or tags. */
    private static boolean matches(JsonObject o, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        String t = text(o);
        for (String w : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!t.contains(w)) return false;
        }
        return true;
    }

    private List<JsonObject> searchVideos(String q, String region, String embeddable) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (!matches(v, q) || !playableIn(v, region)) continue;
            if ("true".equals(embeddable) && v.has("embeddable") && !v.get("embeddable").getAsBoolean()) continue;
            out.add(v);
        }
        return out;
    }

    private Reply search(Map<String, String> q) {
        // No API key or OAuth token is checked here, whereas the real Data API refuses a request
        // that carries neither.
        parts(q);
        // Without a type, the real API searches videos, channels and playlists, whereas this stub
        // never returns channels.
        String type = q.getOrDefault("type", "video,playlist");
        String related = q.get("relatedToVideoId");
        String region = q.get("regionCode");
        String embeddable = q.get("videoEmbeddable");
        List<JsonObject> results = new ArrayList<>();
        // The type parameter is not checked here, whereas the real API requires type=video
        // alongside relatedToVideoId. Here q also still filters the related videos.
        if (related != null) {
            // related: the other videos sharing a tag with the given one, most shared tags first
            JsonObject base = videos.get(related);
            if (base == null) return error(404, "video not found: " + related);
            Set<String> tags = new HashSet<>();
            for (JsonElement t : base.getAsJsonArray("tags")) tags.add(t.getAsString());
            List<JsonObject> rel = new ArrayList<>();
            for (JsonObject v : searchVideos(q.get("q"), region, embeddable)) {
                if (!v.get("id").getAsString().equals(related) && sharedTags(v, tags) > 0) rel.add(v);
            }
            rel.sort((a, b) -> sharedTags(b, tags) - sharedTags(a, tags));
            for (JsonObject v : rel) results.add(searchResult(v, "youtube#video"));
        } else {
            if (type.contains("video")) {
                // Results come in data-file order and the order parameter is ignored, whereas the
                // real API sorts by relevance unless order says otherwise.
                for (JsonObject v : searchVideos(q.get("q"), region, embeddable)) results.add(searchResult(v, "youtube#video"));
            }
            // With videoEmbeddable set, the real API requires type=video and rejects the request
            // otherwise, whereas here playlists are simply left out.
            if (type.contains("playlist") && !"true".equals(embeddable)) {
                for (String id : playlists.keySet()) {
                    JsonObject pl = playlists.getAsJsonObject(id).deepCopy();
                    pl.addProperty("id", id);
                    if (matches(pl, q.get("q"))) results.add(searchResult(pl, "youtube#playlist"));
                }
            }
        }
        return ok(page("youtube#searchListResponse", results, q));
    }

    private static int sharedTags(JsonObject v, Set<String> tags) {
        int n = 0;
        for (JsonElement t : v.getAsJsonArray("tags")) if (tags.contains(t.getAsString())) n++;
        return n;
    }

    private static JsonObject snippet(JsonObject v) {
        JsonObject s = new JsonObject();
        s.add("publishedAt", v.get("publishedAt"));
        s.add("title", v.get("title"));
        s.add("description", v.get("description"));
        return s;
    }

    private static JsonObject searchResult(JsonObject v, String kind) {
        JsonObject id = new JsonObject();
        id.addProperty("kind", kind);
        id.add(kind.equals("youtube#video") ? "videoId" : "playlistId", v.get("id"));
        JsonObject s = snippet(v);
        // The snippet lacks the channelId, channelTitle and thumbnails that real search results
        // carry, and liveBroadcastContent is always none.
        s.addProperty("liveBroadcastContent", "none");
        JsonObject r = new JsonObject();
        r.addProperty("kind", "youtube#searchResult");
        r.add("id", id);
        r.add("snippet", s);
        return r;
    }

    private Reply playlistItems(Map<String, String> q) {
        Set<String> parts = parts(q);
        String listId = q.get("playlistId");
        if (listId == null) throw new IllegalArgumentException("Required parameter: playlistId");
        if (!playlists.has(listId)) return error(404, "The playlist identified with the request's playlistId parameter cannot be found.");
        JsonObject pl = playlists.getAsJsonObject(listId);
        List<JsonObject> items = new ArrayList<>();
        int position = 0;
        for (JsonElement e : pl.getAsJsonArray("videoIds")) {
            String vid = e.getAsString();
            JsonObject v = videos.containsKey(vid) ? videos.get(vid) : unavailable.getAsJsonObject(vid);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", listId + "_" + position);
            if (parts.contains("snippet")) {
                JsonObject s = new JsonObject();
                // The playlist's own date is given here, whereas in the real API a playlistItem's
                // publishedAt is when that item was added to the playlist.
                s.add("publishedAt", pl.get("publishedAt"));
                s.add("title", v.get("title"));
                s.add("description", v.get("description"));
                s.addProperty("playlistId", listId);
                s.addProperty("position", position);
                JsonObject res = new JsonObject();
                res.addProperty("kind", "youtube#video");
                res.addProperty("videoId", vid);
                s.add("resourceId", res);
                item.add("snippet", s);
            }
            if (parts.contains("contentDetails")) {
                JsonObject cd = new JsonObject();
                cd.addProperty("videoId", vid);
                item.add("contentDetails", cd);
            }
            items.add(item);
            position++;
        }
        return ok(page("youtube#playlistItemListResponse", items, q));
    }

    /** Known ids in request order; unknown, private and deleted ids are left out as the real API does. */
    private Reply videosList(Map<String, String> q) {
        Set<String> parts = parts(q);
        String ids = q.get("id");
        if (ids == null) throw new IllegalArgumentException("Required parameter: id");
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject v = videos.get(id.trim());
            if (v == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#video");
            item.add("id", v.get("id"));
            if (parts.contains("snippet")) {
                JsonObject s = snippet(v);
                s.add("tags", v.get("tags"));
                item.add("snippet", s);
            }
            if (parts.contains("contentDetails")) {
                JsonObject cd = new JsonObject();
                cd.add("duration", v.get("duration"));
                // Dimension, definition, caption and licensedContent are the same fixed values for
                // every video here, whereas the real API reports each video's own.
                cd.addProperty("dimension", "2d");
                cd.addProperty("definition", "hd");
                cd.addProperty("caption", "false");
                cd.addProperty("licensedContent", false);
                if (v.has("regionRestriction")) cd.add("regionRestriction", v.get("regionRestriction"));
                item.add("contentDetails", cd);
            }
            if (parts.contains("statistics")) {
                JsonObject st = new JsonObject();
                st.addProperty("viewCount", v.get("viewCount").getAsString());
                st.addProperty("likeCount", v.get("likeCount").getAsString());
                st.addProperty("commentCount", v.get("commentCount").getAsString());
                item.add("statistics", st);
            }
            if (parts.contains("status")) {
                JsonObject st = new JsonObject();
                // Status holds only embeddable here, whereas real video status also reports fields
                // such as privacyStatus and uploadStatus.
                st.addProperty("embeddable", !v.has("embeddable") || v.get("embeddable").getAsBoolean());
                item.add("status", st);
            }
            items.add(item);
        }
        q.put("maxResults", "50");
        q.remove("pageToken");
        return ok(page("youtube#videoListResponse", items, q));
    }
}
