// Stand-in for the NewPipe extractor's SearchInfo (not served by the registry): the first page of
// a search, read by getInfo(query, contentFilter, sortFilter) from the stub pages
// ("results?search_query=<q>&sp=<filters joined by ','>[&sort=<sortFilter>]"); further pages by
// getMoreItems(page), from the url of the page the previous one names.
package org.schabi.newpipe.extractor.search;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubePages;

public class SearchInfo extends ListInfo<InfoItem> {
    private SearchInfo(String id, String name, List<InfoItem> relatedItems, Page nextPage) {
        super(id, name, relatedItems, nextPage);
    }

    public static SearchInfo getInfo(String query, List<String> contentFilter, String sortFilter)
            throws IOException, ExtractionException {
        String path = "results?search_query=" + YoutubePages.encode(query)
                + "&sp=" + YoutubePages.encode(String.join(",", contentFilter));
        if (!sortFilter.isEmpty()) {
            path += "&sort=" + YoutubePages.encode(sortFilter);
        }
        JsonObject o = YoutubePages.page(path);
        return new SearchInfo(YoutubePages.string(o, "id"), YoutubePages.string(o, "name"),
                YoutubePages.<InfoItem>items(o, "relatedItems"), YoutubePages.nextPage(o));
    }

    public static ListExtractor.InfoItemsPage<InfoItem> getMoreItems(Page page)
            throws IOException, ExtractionException {
        JsonObject o = YoutubePages.fetch(page.getUrl());
        return new ListExtractor.InfoItemsPage<>(YoutubePages.<InfoItem>items(o, "relatedItems"),
                YoutubePages.nextPage(o));
    }
}
