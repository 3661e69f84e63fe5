// Stand-in for the NewPipe extractor's CommentsInfo (not served by the registry): the comments of a
// video, read by getInfo(url) from the stub pages ("comments?v=<id>", the id taken from the url's
// v parameter); the comments are getRelatedItems().
package org.schabi.newpipe.extractor.comments;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubePages;

public class CommentsInfo extends ListInfo<CommentsInfoItem> {
    private CommentsInfo(String id, String name, List<CommentsInfoItem> relatedItems, Page nextPage) {
        super(id, name, relatedItems, nextPage);
    }

    public static CommentsInfo getInfo(String url) throws IOException, ExtractionException {
        String videoId = YoutubePages.queryParam(url, "v");
        if (videoId == null) {
            throw new ExtractionException("Not a video url: " + url);
        }
        JsonObject o = YoutubePages.page("comments?v=" + YoutubePages.encode(videoId));
        return new CommentsInfo(YoutubePages.string(o, "id"), YoutubePages.string(o, "name"),
                YoutubePages.<CommentsInfoItem>items(o, "relatedItems"), YoutubePages.nextPage(o));
    }
}
