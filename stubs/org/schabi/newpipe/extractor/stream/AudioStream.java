// Stand-in for the NewPipe extractor's AudioStream (not served by the registry): a sound-only
// stream.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class AudioStream extends Stream {
    public AudioStream(String content, MediaFormat format, DeliveryMethod deliveryMethod) {
        super(content, format, deliveryMethod);
    }
}
