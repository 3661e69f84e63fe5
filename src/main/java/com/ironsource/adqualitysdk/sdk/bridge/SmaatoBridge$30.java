/*
 * Dispatcher handler that casts its first argument to a VAST beacon and returns
 * SmaatoBridge.resolveBeacon's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

final class SmaatoBridge$30 implements Dispatcher.Handler2 {
    SmaatoBridge$30() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.resolveBeacon((VastBeacon) args.get(0));
    }
}
