/*
 * Handler whose invoke casts the object that AdViewHelper.rewardItemArg2 reads from the argument
 * list to RewardItem and returns the reward amount, boxed as an Integer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.List;

final class AdViewHelper$35 implements BaseAdapter.Handler2 {
    AdViewHelper$35() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((RewardItem) AdViewHelper.rewardItemArg2(RewardItem.class, list)).getAmount();
    }
}
