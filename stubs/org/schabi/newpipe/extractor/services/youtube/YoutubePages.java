// Stand-in for the NewPipe extractor's YouTube service (not served by the registry): where the
// info classes of this stand-in fetch their pages. A page is JSON, fetched with GET through the
// Downloader given to NewPipe.init from System.getProperty("app.server") + "www.youtube.com/"
// (unset: "https://www.youtube.com/"), and read with Gson. Routes and shapes: see
// stubs/stubserver/ExtractorPages.java, which serves them.
package org.schabi.newpipe.extractor.services.youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.comments.CommentsInfoItem;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.Description;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * Turns each fetched page into the extractor's info objects. fetch throws ExtractionException for
 * any status other than 200, and for a body that is not a JSON object. string gives null, and
 * number gives the caller's default, for an absent or JSON-null key. nextPage resolves a relative
 * "nextPage" value against baseUrl. items builds a StreamInfoItem, PlaylistInfoItem or
 * CommentsInfoItem from each entry's type and throws on any other type. The real extractor parses
 * YouTube's own responses; these pages already name their fields.
 */
public final class YoutubePages {
    private YoutubePages() {
    }

    public static String baseUrl() {
        String server = System.getProperty("app.server");
        return server != null ? server + "www.youtube.com/" : "https://www.youtube.com/";
    }

    /** Fetches the page at baseUrl() + path, e.g. "watch?v=vid00000001". */
    public static JsonObject page(String path) throws IOException, ExtractionException {
        return fetch(baseUrl() + path);
    }

    public static JsonObject fetch(String url) throws IOException, ExtractionException {
        Response response = NewPipe.getDownloader().execute(new Request("GET", url));
        if (response.responseCode() != 200) {
            throw new ExtractionException("Page " + url + " answered " + response.responseCode()
                    + " " + response.responseMessage());
        }
        try {
            return JsonParser.parseString(response.responseBody()).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ExtractionException("Page " + url + " could not be read", e);
        }
    }

    /** The value of the query parameter name in url ("v" in "...watch?v=abc&t=5"), or null. */
    public static String queryParam(String url, String name) throws UnsupportedEncodingException {
        int q = url.indexOf('?');
        if (q < 0) {
            return null;
        }
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    public static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    public static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long number(JsonObject o, String key, long missing) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? missing : e.getAsLong();
    }

    public static List<Image> images(JsonObject o, String key) {
        List<Image> images = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement image : e.getAsJsonArray()) {
                images.add(new Image(image.getAsJsonObject().get("url").getAsString()));
            }
        }
        return images;
    }

    public static Page nextPage(JsonObject o) {
        String next = string(o, "nextPage");
        return next == null ? null : new Page(baseUrl() + next);
    }

    /** Reads a list of items; each has a "type": "stream", "playlist" or "comment". */
    @SuppressWarnings("unchecked")
    public static <T extends InfoItem> List<T> items(JsonObject o, String key) throws ExtractionException {
        List<T> items = new ArrayList<>();
        JsonArray array = o.getAsJsonArray(key);
        for (JsonElement e : array) {
            items.add((T) item(e.getAsJsonObject()));
        }
        return items;
    }

    private static InfoItem item(JsonObject o) throws ExtractionException {
        String type = string(o, "type");
        String url = string(o, "url");
        String name = string(o, "name");
        if ("stream".equals(type)) {
            return new StreamInfoItem(url, name, images(o, "thumbnails"), number(o, "viewCount", -1),
                    number(o, "duration", -1), string(o, "uploadDate"));
        } else if ("playlist".equals(type)) {
            return new PlaylistInfoItem(url, name, images(o, "thumbnails"), number(o, "streamCount", -1),
                    string(o, "uploaderName"));
        } else if ("comment".equals(type)) {
            return new CommentsInfoItem(url, name, string(o, "uploaderName"), images(o, "uploaderAvatars"),
                    new Description(string(o, "commentText")), (int) number(o, "likeCount", -1));
        }
        throw new ExtractionException("Unknown item type " + type);
    }
}
