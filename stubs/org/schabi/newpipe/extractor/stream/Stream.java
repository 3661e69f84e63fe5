// Stand-in for the NewPipe extractor's stream Stream (not served by the registry): one playable
// file: its url (getContent), format and delivery method.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public abstract class Stream {
    private final String content;
    private final MediaFormat format;
    private final DeliveryMethod deliveryMethod;

    protected Stream(String content, MediaFormat format, DeliveryMethod deliveryMethod) {
        this.content = content;
        this.format = format;
        this.deliveryMethod = deliveryMethod;
    }

    public String getContent() {
        return content;
    }

    public MediaFormat getFormat() {
        return format;
    }

    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }
}
