/*
 * Dispatcher handler that casts its first argument to an ad presenter and returns
 * SmaatoBridge.resolveAdPresenter's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.List;

final class SmaatoBridge$34 implements Dispatcher.Handler2 {
    SmaatoBridge$34() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.resolveAdPresenter((AdPresenter) args.get(0));
    }
}
