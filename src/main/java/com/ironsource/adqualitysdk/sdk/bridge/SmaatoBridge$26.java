/*
 * Dispatcher handler that casts its first argument to VAST video clicks and returns
 * SmaatoBridge.resolveVideoClicks's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

final class SmaatoBridge$26 implements Dispatcher.Handler2 {
    SmaatoBridge$26() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.resolveVideoClicks((VideoClicks) args.get(0));
    }
}
