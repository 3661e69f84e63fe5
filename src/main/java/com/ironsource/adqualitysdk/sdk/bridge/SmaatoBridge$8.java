/*
 * Dispatcher handler that returns the click URL of the ad response passed first. It only reads
 * sequenceState, and sequenceIndex ends as sequenceState + 75 modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class SmaatoBridge$8 implements Dispatcher.Handler2 {
    SmaatoBridge$8() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        AdResponse adResponse = (AdResponse) args.get(0);
        int i = SmaatoBridge.sequenceState + 77;
        SmaatoBridge.sequenceIndex = i % 128;
        // The URL is returned only when sequenceState + 77 is even, which means sequenceState is
        // odd, e.g. 1 gives i = 78.
        if (i % 2 == 0) {
            SmaatoBridge.sequenceIndex = (SmaatoBridge.sequenceState + 31) % 128;
            String clickUrl = adResponse.getClickUrl();
            SmaatoBridge.sequenceIndex = (SmaatoBridge.sequenceState + 75) % 128;
            return clickUrl;
        }
        SmaatoBridge.sequenceIndex = (SmaatoBridge.sequenceState + 31) % 128;
        adResponse.getClickUrl();
        SmaatoBridge.sequenceIndex = (SmaatoBridge.sequenceState + 75) % 128;
        throw null;
    }
}
