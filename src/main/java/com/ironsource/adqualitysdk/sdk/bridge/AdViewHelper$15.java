/*
 * Handler whose invoke casts the object that AdViewHelper.rewardedVideoAdArg reads from the
 * argument list to RewardedVideoAd and returns the rewarded video listener that ad currently
 * holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.List;

final class AdViewHelper$15 implements BaseAdapter.Handler2 {
    AdViewHelper$15() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((RewardedVideoAd) AdViewHelper.rewardedVideoAdArg(RewardedVideoAd.class, list)).getRewardedVideoAdListener();
    }
}
