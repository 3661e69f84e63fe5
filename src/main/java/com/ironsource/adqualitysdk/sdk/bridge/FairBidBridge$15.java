/*
 * Returns FairBidBridge.isReady boxed as a Boolean, ignoring both arguments; nextCounter is
 * overwritten with counter plus 105, then counter plus 93, modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FairBidBridge$15 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = FairBidBridge.counter + 105;
        FairBidBridge.nextCounter = i % 128;
        int i2 = i % 2;
        boolean isReady = FairBidBridge.isReady();
        int i3 = FairBidBridge.counter + 93;
        FairBidBridge.nextCounter = i3 % 128;
        int i4 = i3 % 2;
        return isReady;
    }
}
