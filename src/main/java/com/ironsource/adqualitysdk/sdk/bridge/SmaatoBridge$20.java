/*
 * Dispatcher handler that casts its first argument to scenario resource data and returns
 * SmaatoBridge.checkResourceData's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.List;

final class SmaatoBridge$20 implements Dispatcher.Handler2 {
    SmaatoBridge$20() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.checkResourceData((VastScenarioResourceData) args.get(0));
    }
}
