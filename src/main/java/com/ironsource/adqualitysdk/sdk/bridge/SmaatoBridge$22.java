/*
 * Dispatcher handler that casts its first argument to a VAST scenario and returns
 * SmaatoBridge.checkScenario's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.List;

final class SmaatoBridge$22 implements Dispatcher.Handler2 {
    SmaatoBridge$22() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.checkScenario((VastScenario) args.get(0));
    }
}
