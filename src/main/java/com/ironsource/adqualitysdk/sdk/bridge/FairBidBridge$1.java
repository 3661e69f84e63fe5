/*
 * Returns the MediationManager from FairBidBridge.mediationManager without reading its arguments;
 * around that call nextCounter is set to counter plus 5, then counter plus 15, each modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.List;

final class FairBidBridge$1 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = FairBidBridge.counter + 5;
        FairBidBridge.nextCounter = i % 128;
        int i2 = i % 2;
        MediationManager m = FairBidBridge.mediationManager();
        int i3 = FairBidBridge.counter + 15;
        FairBidBridge.nextCounter = i3 % 128;
        int i4 = i3 % 2;
        return m;
    }
}
