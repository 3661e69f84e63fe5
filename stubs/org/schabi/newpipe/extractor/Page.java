// Stand-in for the NewPipe extractor's Page (not served by the registry): where the next page of a
// list is fetched from.
package org.schabi.newpipe.extractor;

public class Page {
    private final String url;

    public Page(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
