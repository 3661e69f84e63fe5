// Stand-in for the NewPipe extractor's MediaFormat (not served by the registry): the formats the
// stub pages hand out (a WAV clip as the playable stream, WebVTT subtitles) with their mime types.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    WAV("audio/wav"),
    VTT("text/vtt");

    private final String mimeType;

    MediaFormat(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
