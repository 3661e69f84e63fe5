/*
 * Attaches a LevelPlayNativeAdListener to a LevelPlayNativeAd, taking the ad from the first
 * argument and the listener from the second, and returns null after stepping the shared
 * ClassRegistry counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;

import java.util.List;

final class SetNativeAdListenerHandler implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) list.get(0);
        // The list must hold at least two elements; a shorter list throws
        // IndexOutOfBoundsException before any counter changes.
        LevelPlayNativeAdListener levelPlayNativeAdListener = (LevelPlayNativeAdListener) list.get(1);
        ClassRegistry.counter = (ClassRegistry.index + 1) % 128;
        int i = ClassRegistry.counter + 39;
        ClassRegistry.index = i % 128;
        // The listener is set before the parity of i is checked.
        levelPlayNativeAd.setListener(levelPlayNativeAdListener);
        if (i % 2 == 0) {
            throw null;
        }
        ClassRegistry.counter = (ClassRegistry.index + 65) % 128;
        return null;
    }
}
