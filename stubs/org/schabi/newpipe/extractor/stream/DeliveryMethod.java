// Stand-in for the NewPipe extractor's stream DeliveryMethod (not served by the registry): how a
// stream is fetched; the stub pages only hand out plain HTTP files.
package org.schabi.newpipe.extractor.stream;

public enum DeliveryMethod {
    PROGRESSIVE_HTTP
}
