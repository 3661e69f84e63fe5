// Stand-in for the NewPipe extractor's VideoStream (not served by the registry): a stream with its
// resolution label, and whether it lacks sound.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class VideoStream extends Stream {
    private final String resolution;
    private final boolean videoOnly;

    public VideoStream(String content, MediaFormat format, DeliveryMethod deliveryMethod,
                       String resolution, boolean videoOnly) {
        super(content, format, deliveryMethod);
        this.resolution = resolution;
        this.videoOnly = videoOnly;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }
}
