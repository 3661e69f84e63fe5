/*
 * Dispatcher handler that returns the click tracking URL list of the ad response passed first,
 * setting sequenceState from sequenceIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class SmaatoBridge$14 implements Dispatcher.Handler2 {
    SmaatoBridge$14() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        AdResponse adResponse = (AdResponse) args.get(0);
        int i = SmaatoBridge.sequenceIndex + 37;
        SmaatoBridge.sequenceState = i % 128;
        // sequenceIndex is not changed here, so an odd i means sequenceIndex is even and next is
        // odd, and the list is returned only on this path. For example, sequenceIndex 4 gives i =
        // 41 and next = 57.
        if (i % 2 != 0) {
            int next = SmaatoBridge.sequenceIndex + 53;
            SmaatoBridge.sequenceState = next % 128;
            if (next % 2 == 0) {
                adResponse.getClickTrackingUrls();
                throw null;
            }
            return (List) adResponse.getClickTrackingUrls();
        }
        int next = SmaatoBridge.sequenceIndex + 53;
        SmaatoBridge.sequenceState = next % 128;
        boolean odd = next % 2 != 0;
        adResponse.getClickTrackingUrls();
        if (odd) {
            throw null;
        }
        throw null;
    }
}
