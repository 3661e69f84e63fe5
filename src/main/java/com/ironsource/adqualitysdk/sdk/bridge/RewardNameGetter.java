/*
 * Returns the reward name of the PAGRewardItem at argument index 0, updating PangleHelper's
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.List;

final class RewardNameGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        PAGRewardItem item = (PAGRewardItem) argumentsList.get(0);
        // Advance the shared flow counters; some counter states fail on purpose.
        int state = PangleHelper.flowState;
        PangleHelper.flowStep = (state + 9) % 128;
        int step = state + 65;
        PangleHelper.flowStep = step % 128;
        // An even flowState makes step odd, so the name is read once and then the call throws.
        if (step % 2 != 0) {
            item.getRewardName();
            throw new NullPointerException();
        }
        String rewardName = item.getRewardName();
        int current = PangleHelper.flowStep;
        int nextStep = current + 5;
        PangleHelper.flowState = nextStep % 128;
        // With an odd flowState, current is even, so nextStep is odd and this check passes.
        if (nextStep % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        current += 99;
        PangleHelper.flowState = current % 128;
        // current + 99 is odd on this path as well; for example, flowState 1 gives flowStep 66,
        // then 71, and finally flowState 37, and the name is returned.
        if (current % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return rewardName;
    }

}
