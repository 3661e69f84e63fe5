/*
 * Dispatcher handler that reads the rich media content of the ad response passed first and returns
 * it, advancing the shared sequence counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class SmaatoBridge$11 implements Dispatcher.Handler2 {
    SmaatoBridge$11() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        AdResponse adResponse = (AdResponse) args.get(0);
        // Shared counter bookkeeping; the guard branches trap on the other parity.
        int i = SmaatoBridge.sequenceState + 91;
        SmaatoBridge.sequenceIndex = i % 128;
        // The content is returned only when i is even and next is odd, e.g. sequenceState 1 gives
        // i = 92, sequenceIndex 92, next = 175 and sequenceState 47.
        if (i % 2 == 0) {
            int next = SmaatoBridge.sequenceIndex + 83;
            SmaatoBridge.sequenceState = next % 128;
            boolean odd = next % 2 != 0;
            String richMediaContent = adResponse.getRichMediaContent();
            if (!odd) {
                int trap = 27 / 0;
            }
            return richMediaContent;
        }
        int next = SmaatoBridge.sequenceIndex + 83;
        SmaatoBridge.sequenceState = next % 128;
        boolean odd = next % 2 != 0;
        adResponse.getRichMediaContent();
        if (!odd) {
            int trap = 27 / 0;
        }
        throw null;
    }
}
