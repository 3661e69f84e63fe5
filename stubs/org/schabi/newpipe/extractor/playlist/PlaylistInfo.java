// Stand-in for the NewPipe extractor's PlaylistInfo (not served by the registry): a playlist read
// by getInfo(url) from the stub pages ("playlist?list=<id>", the id taken from the url's list
// parameter); its videos are getRelatedItems().
package org.schabi.newpipe.extractor.playlist;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubePages;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class PlaylistInfo extends ListInfo<StreamInfoItem> {
    private PlaylistInfo(String id, String name, List<StreamInfoItem> relatedItems, Page nextPage) {
        super(id, name, relatedItems, nextPage);
    }

    public static PlaylistInfo getInfo(String url) throws IOException, ExtractionException {
        String listId = YoutubePages.queryParam(url, "list");
        if (listId == null) {
            throw new ExtractionException("Not a playlist url: " + url);
        }
        JsonObject o = YoutubePages.page("playlist?list=" + YoutubePages.encode(listId));
        return new PlaylistInfo(YoutubePages.string(o, "id"), YoutubePages.string(o, "name"),
                YoutubePages.<StreamInfoItem>items(o, "relatedItems"), YoutubePages.nextPage(o));
    }
}
