/*
 * Dispatcher handler that returns the image URL of the ad response passed first, stepping the
 * shared sequence counters around the read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class SmaatoBridge$6 implements Dispatcher.Handler2 {
    SmaatoBridge$6() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        AdResponse adResponse = (AdResponse) args.get(0);
        // Shared counter bookkeeping; the guard branches throw on the other parity.
        int i = SmaatoBridge.sequenceIndex + 83;
        SmaatoBridge.sequenceState = i % 128;
        SmaatoBridge.sequenceIndex = (SmaatoBridge.sequenceState + 97) % 128;
        String imageUrl = adResponse.getImageUrl();
        // The URL is returned only when next is odd and last is even. last = next % 128 + 27, so
        // an odd next always gives an even last. For example, sequenceIndex 0 gives sequenceIndex
        // 52 and next = 93.
        int next = SmaatoBridge.sequenceIndex + 41;
        SmaatoBridge.sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        int last = SmaatoBridge.sequenceState + 27;
        SmaatoBridge.sequenceIndex = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return imageUrl;
    }
}
