/*
 * Dispatcher handler that returns SmaatoBridge.describeBannerView for the banner view passed
 * first, setting sequenceState before the call and sequenceIndex after it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.List;

final class SmaatoBridge$33 implements Dispatcher.Handler2 {
    SmaatoBridge$33() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        BannerView bannerView = (BannerView) args.get(0);
        int i = SmaatoBridge.sequenceIndex + 87;
        SmaatoBridge.sequenceState = i % 128;
        // The description is returned only when i is odd, meaning sequenceIndex is even, e.g. 2
        // gives i = 89.
        if (i % 2 == 0) {
            SmaatoBridge.describeBannerView(bannerView);
            throw null;
        }
        String describeBannerView = SmaatoBridge.describeBannerView(bannerView);
        SmaatoBridge.sequenceIndex = (SmaatoBridge.sequenceState + 97) % 128;
        return describeBannerView;
    }
}
