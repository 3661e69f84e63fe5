/*
 * Dispatcher handler that casts its first argument to a VAST companion scenario and returns
 * SmaatoBridge.checkCompanionScenario's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.List;

final class SmaatoBridge$38 implements Dispatcher.Handler2 {
    SmaatoBridge$38() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.checkCompanionScenario((VastCompanionScenario) args.get(0));
    }
}
