/*
 * Dispatcher handler that sets the event listener passed second on the banner view passed first
 * and returns null, stepping the shared sequence counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.List;

final class SmaatoBridge$5 implements Dispatcher.Handler2 {
    SmaatoBridge$5() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        BannerView bannerView = (BannerView) args.get(0);
        BannerView.EventListener eventListener = (BannerView.EventListener) args.get(1);
        // Shared counter bookkeeping; the guard branches trap on the other parity.
        int i = SmaatoBridge.sequenceState;
        // Both writes use the same i, so the i + 51 value is overwritten before anything reads it.
        // The listener is set before any parity check.
        SmaatoBridge.sequenceIndex = (i + 51) % 128;
        SmaatoBridge.sequenceIndex = (i + 17) % 128;
        bannerView.setEventListener(eventListener);
        int next = SmaatoBridge.sequenceState + 113;
        SmaatoBridge.sequenceIndex = next % 128;
        // null is returned only when next is even and last is odd, e.g. sequenceState 1 gives next
        // = 114, sequenceIndex 114 and last = 223.
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        int last = SmaatoBridge.sequenceIndex + 109;
        SmaatoBridge.sequenceState = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return null;
    }
}
