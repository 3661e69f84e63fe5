/*
 * Dispatcher handler that casts its first argument to a rich media ad object and returns
 * SmaatoBridge.resolveRichMediaObject's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

import java.util.List;

final class SmaatoBridge$4 implements Dispatcher.Handler2 {
    SmaatoBridge$4() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.resolveRichMediaObject((RichMediaAdObject) args.get(0));
    }
}
