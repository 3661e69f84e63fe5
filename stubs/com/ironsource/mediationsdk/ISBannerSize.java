// Stand-in for the IronSource SDK (not served): the banner size constant the app passes to createBanner.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
