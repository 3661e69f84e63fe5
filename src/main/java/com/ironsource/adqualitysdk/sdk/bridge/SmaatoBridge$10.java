/*
 * Dispatcher handler that casts its first argument to an API ad response and returns
 * SmaatoBridge.bindApiResponse's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.List;

final class SmaatoBridge$10 implements Dispatcher.Handler2 {
    SmaatoBridge$10() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.bindApiResponse((ApiAdResponse) args.get(0));
    }
}
