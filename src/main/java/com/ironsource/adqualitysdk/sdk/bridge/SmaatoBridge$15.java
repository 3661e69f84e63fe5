/*
 * Dispatcher handler that returns the impression tracking URL list of the ad response passed
 * first, stepping both shared counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class SmaatoBridge$15 implements Dispatcher.Handler2 {
    SmaatoBridge$15() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        AdResponse adResponse = (AdResponse) args.get(0);
        int i = SmaatoBridge.sequenceIndex + 5;
        SmaatoBridge.sequenceState = i % 128;
        boolean firstOdd = i % 2 != 0;
        // next is built from the sequenceState just set, so next = i % 128 + 47. An odd i always
        // makes next even, and the list is returned then, e.g. sequenceIndex 0 gives i = 5 and
        // next = 52.
        int next = SmaatoBridge.sequenceState + 47;
        SmaatoBridge.sequenceIndex = next % 128;
        boolean secondOdd = next % 2 != 0;
        List<String> impressionTrackingUrls = adResponse.getImpressionTrackingUrls();
        if (secondOdd) {
            int trap = 41 / 0;
        }
        List<String> urls = (List) impressionTrackingUrls;
        if (!firstOdd) {
            int trap = 78 / 0;
        }
        return urls;
    }
}
