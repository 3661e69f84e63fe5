/*
 * Dispatcher handler that casts its first argument to a VAST media file scenario and returns
 * SmaatoBridge.inspectMediaFileScenario's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.List;

final class SmaatoBridge$29 implements Dispatcher.Handler2 {
    SmaatoBridge$29() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.inspectMediaFileScenario((VastMediaFileScenario) args.get(0));
    }
}
