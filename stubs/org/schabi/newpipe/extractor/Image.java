// Stand-in for the NewPipe extractor's Image (not served by the registry): one picture
// (thumbnail, avatar, banner) by its url.
package org.schabi.newpipe.extractor;

public final class Image {
    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
