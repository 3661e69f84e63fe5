// Stand-in for the NewPipe extractor's ChannelInfo (not served by the registry): a channel read by
// getInfo(url) from the stub pages ("channel/<id>", the id being the path segment after
// "/channel/" in the url): subscriber count (-1 when unknown), avatars, banners; its uploads are
// getRelatedItems().
package org.schabi.newpipe.extractor.channel;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;
import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubePages;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class ChannelInfo extends ListInfo<StreamInfoItem> {
    private long subscriberCount;
    private List<Image> avatars;
    private List<Image> banners;

    private ChannelInfo(String id, String name, List<StreamInfoItem> relatedItems, Page nextPage) {
        super(id, name, relatedItems, nextPage);
    }

    public static ChannelInfo getInfo(String url) throws IOException, ExtractionException {
        int start = url.indexOf("/channel/");
        if (start < 0) {
            throw new ExtractionException("Not a channel url: " + url);
        }
        String channelId = url.substring(start + "/channel/".length()).split("[/?#]")[0];
        JsonObject o = YoutubePages.page("channel/" + YoutubePages.encode(channelId));
        ChannelInfo info = new ChannelInfo(YoutubePages.string(o, "id"), YoutubePages.string(o, "name"),
                YoutubePages.<StreamInfoItem>items(o, "relatedItems"), YoutubePages.nextPage(o));
        info.subscriberCount = YoutubePages.number(o, "subscriberCount", -1);
        info.avatars = YoutubePages.images(o, "avatars");
        info.banners = YoutubePages.images(o, "banners");
        return info;
    }

    public long getSubscriberCount() {
        return subscriberCount;
    }

    public List<Image> getAvatars() {
        return avatars;
    }

    public List<Image> getBanners() {
        return banners;
    }
}
