/*
 * Handles an interstitial bind call by taking the ad object from argument 0 and the callback from
 * argument 1, casting them, and passing both to PresageBridge.bindInterstitialCallback; the
 * context is not used and the result is always null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.List;

final class InterstitialCallbackHandler implements BaseAdapter.Handler2 {

    @Override
    public final Object invoke(final List<Object> argsWrapped, final CallContext context) {
        PresageBridge.bindInterstitialCallback((PresageInterstitial) argsWrapped.get(0), (PresageInterstitialCallback) argsWrapped.get(1));
        return null;
    }
}
