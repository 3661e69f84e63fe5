// Stand-in for the NewPipe extractor's SubtitlesStream (not served by the registry): one subtitle
// file with its language tag, Locale and display name.
package org.schabi.newpipe.extractor.stream;

import java.util.Locale;
import org.schabi.newpipe.extractor.MediaFormat;

public class SubtitlesStream extends Stream {
    private final String languageTag;
    private final String displayLanguageName;

    public SubtitlesStream(String content, MediaFormat format, DeliveryMethod deliveryMethod,
                           String languageTag, String displayLanguageName) {
        super(content, format, deliveryMethod);
        this.languageTag = languageTag;
        this.displayLanguageName = displayLanguageName;
    }

    public String getLanguageTag() {
        return languageTag;
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(languageTag);
    }

    public String getDisplayLanguageName() {
        return displayLanguageName;
    }
}
