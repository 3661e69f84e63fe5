// Stand-in for the NewPipe extractor (org.schabi.newpipe.extractor, not served by the registry):
// NewPipe keeps the Downloader given to init(); the extractor stand-in fetches every page through
// it. The stub pages come in one language and region, so the localization and content country
// are taken and not used.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {
    private static Downloader downloader;

    private NewPipe() {
    }

    public static void init(Downloader d, Localization l, ContentCountry c) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }
}
