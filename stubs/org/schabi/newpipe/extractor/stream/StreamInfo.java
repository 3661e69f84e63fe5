// Stand-in for the NewPipe extractor's StreamInfo (not served by the registry): a video page read
// by getInfo(url) from the stub pages ("watch?v=<id>", the id taken from the url's v parameter):
// title, uploader, counts, duration in seconds, streams, subtitles and related items.
package org.schabi.newpipe.extractor.stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubePages;

public class StreamInfo extends Info {
    private String uploaderName;
    private String uploaderUrl;
    private List<Image> uploaderAvatars;
    private long duration;
    private long viewCount;
    private long likeCount;
    private long dislikeCount;
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private final List<AudioStream> audioStreams = new ArrayList<>();
    private final List<SubtitlesStream> subtitles = new ArrayList<>();
    private List<InfoItem> relatedItems;

    private StreamInfo(String id, String name) {
        super(id, name);
    }

    public static StreamInfo getInfo(String url) throws IOException, ExtractionException {
        String videoId = YoutubePages.queryParam(url, "v");
        if (videoId == null) {
            throw new ExtractionException("Not a video url: " + url);
        }
        JsonObject o = YoutubePages.page("watch?v=" + YoutubePages.encode(videoId));
        StreamInfo info = new StreamInfo(YoutubePages.string(o, "id"), YoutubePages.string(o, "name"));
        info.uploaderName = YoutubePages.string(o, "uploaderName");
        info.uploaderUrl = YoutubePages.string(o, "uploaderUrl");
        info.uploaderAvatars = YoutubePages.images(o, "uploaderAvatars");
        info.duration = YoutubePages.number(o, "duration", -1);
        info.viewCount = YoutubePages.number(o, "viewCount", -1);
        info.likeCount = YoutubePages.number(o, "likeCount", -1);
        info.dislikeCount = YoutubePages.number(o, "dislikeCount", -1);
        for (JsonElement e : o.getAsJsonArray("videoStreams")) {
            JsonObject s = e.getAsJsonObject();
            info.videoStreams.add(new VideoStream(YoutubePages.string(s, "url"),
                    MediaFormat.valueOf(YoutubePages.string(s, "format")),
                    DeliveryMethod.valueOf(YoutubePages.string(s, "deliveryMethod")),
                    YoutubePages.string(s, "resolution"), s.get("videoOnly").getAsBoolean()));
        }
        for (JsonElement e : o.getAsJsonArray("audioStreams")) {
            JsonObject s = e.getAsJsonObject();
            info.audioStreams.add(new AudioStream(YoutubePages.string(s, "url"),
                    MediaFormat.valueOf(YoutubePages.string(s, "format")),
                    DeliveryMethod.valueOf(YoutubePages.string(s, "deliveryMethod"))));
        }
        for (JsonElement e : o.getAsJsonArray("subtitles")) {
            JsonObject s = e.getAsJsonObject();
            info.subtitles.add(new SubtitlesStream(YoutubePages.string(s, "url"),
                    MediaFormat.valueOf(YoutubePages.string(s, "format")),
                    DeliveryMethod.valueOf(YoutubePages.string(s, "deliveryMethod")),
                    YoutubePages.string(s, "languageTag"), YoutubePages.string(s, "displayLanguageName")));
        }
        info.relatedItems = YoutubePages.items(o, "relatedItems");
        return info;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    public List<Image> getUploaderAvatars() {
        return uploaderAvatars;
    }

    public long getDuration() {
        return duration;
    }

    public long getViewCount() {
        return viewCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getDislikeCount() {
        return dislikeCount;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public List<SubtitlesStream> getSubtitles() {
        return subtitles;
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }
}
