/*
 * Dispatcher handler that casts its arguments to an interstitial video presenter and an
 * interstitial presenter listener, hands both to SmaatoBridge.bindInterstitialVideoListener, and
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.List;

final class SmaatoBridge$2 implements Dispatcher.Handler2 {
    SmaatoBridge$2() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        SmaatoBridge.bindInterstitialVideoListener((InterstitialVideoAdPresenter) args.get(0), (InterstitialAdPresenter.Listener) args.get(1));
        return null;
    }
}
