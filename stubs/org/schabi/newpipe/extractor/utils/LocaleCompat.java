// Stand-in for the NewPipe extractor's utils.LocaleCompat (not served by the registry): turns a
// stored language tag ("en", "en-US", "zh_TW") into a Locale; empty when the tag is not one.
package org.schabi.newpipe.extractor.utils;

import java.util.Locale;
import java.util.Optional;

public final class LocaleCompat {
    private LocaleCompat() {
    }

    public static Optional<Locale> forLanguageTag(String languageTag) {
        if (languageTag == null) {
            return Optional.empty();
        }
        String[] parts = languageTag.split("[-_]");
        String language = parts[0];
        if (!language.matches("[A-Za-z]{2,3}")) {
            return Optional.empty();
        }
        String country = parts.length > 1 ? parts[1] : "";
        return Optional.of(new Locale(language, country));
    }
}
