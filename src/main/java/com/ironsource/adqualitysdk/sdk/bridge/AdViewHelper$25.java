/*
 * Handler whose invoke casts the object that AdViewHelper.rewardItemArg reads from the argument
 * list to RewardItem and returns the reward's type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.List;

final class AdViewHelper$25 implements BaseAdapter.Handler2 {
    AdViewHelper$25() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((RewardItem) AdViewHelper.rewardItemArg(RewardItem.class, list)).getType();
    }
}
