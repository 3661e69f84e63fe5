/*
 * Dispatcher handler that casts its first argument to an ad presenter and returns
 * SmaatoBridge.checkAdPresenter's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.List;

final class SmaatoBridge$12 implements Dispatcher.Handler2 {
    SmaatoBridge$12() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.checkAdPresenter((AdPresenter) args.get(0));
    }
}
