/*
 * Casts the first list element to MediationManager and returns FairBidBridge.managerName for it,
 * ignoring callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.List;

final class FairBidBridge$7 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return FairBidBridge.managerName((MediationManager) list.get(0));
    }
}
