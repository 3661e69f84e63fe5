/*
 * Registers the RewardedListener at list index 0 through FairBidBridge.setRewardedListener and
 * returns null, since that call yields no value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.List;

final class FairBidBridge$13 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        FairBidBridge.setRewardedListener((RewardedListener) list.get(0));
        return null;
    }
}
