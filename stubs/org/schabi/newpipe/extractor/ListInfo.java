// Stand-in for the NewPipe extractor's ListInfo (not served by the registry): an Info with a list
// of items (getRelatedItems) and the page that follows it, if any.
package org.schabi.newpipe.extractor;

import java.util.List;

public class ListInfo<T extends InfoItem> extends Info {
    private final List<T> relatedItems;
    private final Page nextPage;

    public ListInfo(String id, String name, List<T> relatedItems, Page nextPage) {
        super(id, name);
        this.relatedItems = relatedItems;
        this.nextPage = nextPage;
    }

    public List<T> getRelatedItems() {
        return relatedItems;
    }

    public Page getNextPage() {
        return nextPage;
    }
}
