// Stand-in for the NewPipe extractor's PlaylistInfoItem (not served by the registry): a playlist in
// a list (search results), with its video count and uploader name.
package org.schabi.newpipe.extractor.playlist;

import java.util.List;
import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.InfoItem;

public class PlaylistInfoItem extends InfoItem {
    private final long streamCount;
    private final String uploaderName;

    public PlaylistInfoItem(String url, String name, List<Image> thumbnails, long streamCount,
                            String uploaderName) {
        super(InfoType.PLAYLIST, url, name, thumbnails);
        this.streamCount = streamCount;
        this.uploaderName = uploaderName;
    }

    public long getStreamCount() {
        return streamCount;
    }

    public String getUploaderName() {
        return uploaderName;
    }
}
