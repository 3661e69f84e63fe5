/*
 * Dispatcher handler that casts its first argument to a VAST static resource and returns
 * SmaatoBridge.inspectStaticResource's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.List;

final class SmaatoBridge$19 implements Dispatcher.Handler2 {
    SmaatoBridge$19() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.inspectStaticResource((StaticResource) args.get(0));
    }
}
