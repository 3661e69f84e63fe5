// Stand-in for the NewPipe extractor's StreamInfoItem (not served by the registry): a video in a
// list, with its view count, duration in seconds (-1 when unknown) and upload date text.
package org.schabi.newpipe.extractor.stream;

import java.util.List;
import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.InfoItem;

public class StreamInfoItem extends InfoItem {
    private final long viewCount;
    private final long duration;
    private final String textualUploadDate;

    public StreamInfoItem(String url, String name, List<Image> thumbnails, long viewCount,
                          long duration, String textualUploadDate) {
        super(InfoType.STREAM, url, name, thumbnails);
        this.viewCount = viewCount;
        this.duration = duration;
        this.textualUploadDate = textualUploadDate;
    }

    public long getViewCount() {
        return viewCount;
    }

    public long getDuration() {
        return duration;
    }

    public String getTextualUploadDate() {
        return textualUploadDate;
    }
}
