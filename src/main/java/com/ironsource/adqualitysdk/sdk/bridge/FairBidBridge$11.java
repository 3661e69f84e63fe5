/*
 * Registers the InterstitialListener at list index 0 through FairBidBridge.setInterstitialListener
 * and returns null, since that call yields no value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.List;

final class FairBidBridge$11 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        FairBidBridge.setInterstitialListener((InterstitialListener) list.get(0));
        return null;
    }
}
