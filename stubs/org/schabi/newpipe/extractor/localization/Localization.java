// Stand-in for the NewPipe extractor's Localization (not served by the registry): a language and
// country built from a Locale.
package org.schabi.newpipe.extractor.localization;

import java.util.Locale;

public class Localization {
    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public static Localization fromLocale(Locale locale) {
        return new Localization(locale.getLanguage(), locale.getCountry());
    }
}
