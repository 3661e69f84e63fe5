/*
 * Dispatcher handler that casts its first argument to VAST video clicks and returns
 * SmaatoBridge.describeVideoClicks's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

final class SmaatoBridge$28 implements Dispatcher.Handler2 {
    SmaatoBridge$28() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.describeVideoClicks((VideoClicks) args.get(0));
    }
}
