/*
 * Dispatcher handler that casts its first argument to an interstitial ad base and returns
 * SmaatoBridge.describeInterstitialBase's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.List;

final class SmaatoBridge$32 implements Dispatcher.Handler2 {
    SmaatoBridge$32() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return SmaatoBridge.describeInterstitialBase((InterstitialAdBase) args.get(0));
    }
}
