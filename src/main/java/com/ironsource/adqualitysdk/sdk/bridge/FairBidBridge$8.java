/*
 * Casts the first list element to Placement and returns FairBidBridge.placementType for it,
 * ignoring callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

final class FairBidBridge$8 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return FairBidBridge.placementType((Placement) list.get(0));
    }
}
