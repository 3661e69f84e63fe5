/*
 * Casts the first list element to MediationConfig, hands it to FairBidBridge.mediationConfig and
 * returns that result to the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.config.MediationConfig;

import java.util.List;

final class FairBidBridge$10 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return FairBidBridge.mediationConfig((MediationConfig) list.get(0));
    }
}
