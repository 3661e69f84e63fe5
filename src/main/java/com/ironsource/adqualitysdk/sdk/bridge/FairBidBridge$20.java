/*
 * Casts the first list element to ImpressionData and returns FairBidBridge.impressionCreative for
 * it, ignoring callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidBridge$20 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return FairBidBridge.impressionCreative((ImpressionData) list.get(0));
    }
}
