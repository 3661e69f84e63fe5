/*
 * Dispatcher handler that casts its first argument to a VAST parsing result and returns
 * SmaatoBridge.checkParsingResult's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.List;

final class SmaatoBridge$17 implements Dispatcher.Handler2 {
    SmaatoBridge$17() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.checkParsingResult((VastParsingResult) args.get(0));
    }
}
