/*
 * Dispatcher handler that returns SmaatoBridge.inspectAdResponse for the ad response passed first,
 * setting sequenceState from sequenceIndex before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.List;

final class SmaatoBridge$13 implements Dispatcher.Handler2 {
    SmaatoBridge$13() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        AdResponse adResponse = (AdResponse) args.get(0);
        int i = SmaatoBridge.sequenceIndex;
        SmaatoBridge.sequenceState = (i + 11) % 128;
        // sequenceIndex is not changed here, so an even value also makes next = sequenceIndex + 51
        // odd and the result is returned, e.g. 4 gives next = 55.
        if (i % 2 != 0) {
            SmaatoBridge.inspectAdResponse(adResponse);
            throw null;
        }
        Object inspectAdResponse = SmaatoBridge.inspectAdResponse(adResponse);
        int next = SmaatoBridge.sequenceIndex + 51;
        SmaatoBridge.sequenceState = next % 128;
        if (next % 2 == 0) {
            int trap = 52 / 0;
        }
        return inspectAdResponse;
    }
}
