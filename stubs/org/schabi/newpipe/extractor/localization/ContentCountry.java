// Stand-in for the NewPipe extractor's ContentCountry (not served by the registry): the country
// code content is asked for.
package org.schabi.newpipe.extractor.localization;

public class ContentCountry {
    private final String countryCode;

    public ContentCountry(String countryCode) {
        this.countryCode = countryCode;
    }
}
