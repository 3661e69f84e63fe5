/*
 * A handler that attaches a listener to an interstitial ad through AdKey.setInterstitialListener
 * and always returns null, since the call is made only for its effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

final class InterstitialListenerHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The list must hold the InterstitialAd at index 0 and its listener at index 1, and other
        // types fail the casts.
        InterstitialAd interstitialAd = (InterstitialAd) list.get(0);
        InterstitialAdListener interstitialAdListener = (InterstitialAdListener) list.get(1);
        int i = AdKey.stateCounter + 25;
        AdKey.stateIndex = i % 128;
        int i2 = i % 2;
        AdKey.setInterstitialListener(interstitialAd, interstitialAdListener);
        int i3 = AdKey.stateIndex + 93;
        AdKey.stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
