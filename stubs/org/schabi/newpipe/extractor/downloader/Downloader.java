// Stand-in for the NewPipe extractor's Downloader (not served by the registry): what the app's
// DownloaderImpl implements; the extractor stand-in sends every page request through execute().
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException;
}
