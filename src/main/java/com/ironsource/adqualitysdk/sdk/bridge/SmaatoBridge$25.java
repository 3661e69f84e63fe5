/*
 * Dispatcher handler that casts its first argument to scenario creative data and returns the
 * result of SmaatoBridge.inspectCreativeData for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.List;

final class SmaatoBridge$25 implements Dispatcher.Handler2 {
    SmaatoBridge$25() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.inspectCreativeData((VastScenarioCreativeData) args.get(0));
    }
}
