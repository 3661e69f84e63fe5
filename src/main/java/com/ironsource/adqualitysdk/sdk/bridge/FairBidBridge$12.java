/*
 * Casts the first element to Constants.AdType and returns FairBidBridge.adTypeName for it;
 * callContext is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;

import java.util.List;

final class FairBidBridge$12 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return FairBidBridge.adTypeName((Constants.AdType) list.get(0));
    }
}
