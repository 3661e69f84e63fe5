/*
 * Dispatcher handler that casts its first argument to scenario creative data and returns
 * SmaatoBridge.checkCreativeData's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.List;

final class SmaatoBridge$24 implements Dispatcher.Handler2 {
    SmaatoBridge$24() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.checkCreativeData((VastScenarioCreativeData) args.get(0));
    }
}
