/*
 * Handler whose invoke casts the object that AdViewHelper.rewardedVideoAdArg2 reads from the
 * argument list to RewardedVideoAd and returns that ad's metadata.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.List;

final class AdViewHelper$3 implements BaseAdapter.Handler2 {
    AdViewHelper$3() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((RewardedVideoAd) AdViewHelper.rewardedVideoAdArg2(RewardedVideoAd.class, list)).getAdMetadata();
    }
}
