/*
 * Dispatcher handler that casts its first argument to a VAST scenario and returns
 * SmaatoBridge.describeScenario's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.List;

final class SmaatoBridge$18 implements Dispatcher.Handler2 {
    SmaatoBridge$18() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.describeScenario((VastScenario) args.get(0));
    }
}
