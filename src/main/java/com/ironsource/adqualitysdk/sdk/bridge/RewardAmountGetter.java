/*
 * Returns the reward amount of the PAGRewardItem at argument index 0, updating PangleHelper's
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.List;

final class RewardAmountGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        PAGRewardItem item = (PAGRewardItem) argumentsList.get(0);
        // Advance the shared flow counters; odd counter states fail on purpose.
        int step = PangleHelper.flowState + 1;
        int next = step % 128;
        PangleHelper.flowStep = next;
        next += 17;
        PangleHelper.flowState = next % 128;
        int rewardAmount = item.getRewardAmount();
        PangleHelper.flowStep = (PangleHelper.flowState + 81) % 128;
        // The amount is already read when this check runs; an even starting flowState throws,
        // while flowState 3 gives step 4, flowState 21, and then flowStep 36.
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        PangleHelper.flowStep = (PangleHelper.flowState + 15) % 128;
        return rewardAmount;
    }
}
