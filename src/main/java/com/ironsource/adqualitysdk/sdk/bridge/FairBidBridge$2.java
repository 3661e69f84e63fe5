/*
 * Casts the first list element to FairBid.AdsConfig and returns FairBidBridge.startConfig for it
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.List;

final class FairBidBridge$2 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return FairBidBridge.startConfig((FairBid.AdsConfig) list.get(0));
    }
}
