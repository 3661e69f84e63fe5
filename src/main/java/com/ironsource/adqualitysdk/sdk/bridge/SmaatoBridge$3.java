/*
 * Dispatcher handler that returns the ad space id of the banner view passed first, stepping the
 * shared sequence counters around the read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.List;

final class SmaatoBridge$3 implements Dispatcher.Handler2 {
    SmaatoBridge$3() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        BannerView bannerView = (BannerView) args.get(0);
        // Shared counter bookkeeping; the guard branches throw on the other parity.
        int i = SmaatoBridge.sequenceState + 109;
        SmaatoBridge.sequenceIndex = i % 128;
        SmaatoBridge.sequenceState = (SmaatoBridge.sequenceIndex + 25) % 128;
        String adSpaceId = bannerView.getAdSpaceId();
        // The id is returned only when next is odd and last is even. Since last = next % 128 + 31,
        // an odd next always gives an even last. For example, sequenceState 1 gives sequenceIndex
        // 110, next = 147 and last = 50.
        int next = SmaatoBridge.sequenceIndex + 37;
        SmaatoBridge.sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        int last = SmaatoBridge.sequenceState + 31;
        SmaatoBridge.sequenceIndex = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return adSpaceId;
    }
}
