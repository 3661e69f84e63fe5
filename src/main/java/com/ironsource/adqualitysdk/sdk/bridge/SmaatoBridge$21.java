/*
 * Dispatcher handler that casts its first argument to a VAST media file scenario and returns
 * SmaatoBridge.resolveMediaFileScenario's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.List;

final class SmaatoBridge$21 implements Dispatcher.Handler2 {
    SmaatoBridge$21() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.resolveMediaFileScenario((VastMediaFileScenario) args.get(0));
    }
}
