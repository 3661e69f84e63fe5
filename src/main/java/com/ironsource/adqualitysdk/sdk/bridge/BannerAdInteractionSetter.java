/*
 * Sets the PAGBannerAdInteractionListener at index 1 on the PAGBannerAd at index 0 and returns
 * null, updating PangleHelper's shared counters around the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import java.util.List;

final class BannerAdInteractionSetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        PAGBannerAd pagBannerAd = (PAGBannerAd) argumentsList.get(0);
        PAGBannerAdInteractionListener listener = (PAGBannerAdInteractionListener) argumentsList.get(1);
        // Advance the shared flow counters; some counter states fail on purpose.
        int state = PangleHelper.flowState;
        PangleHelper.flowStep = (state + 53) % 128;
        // This replaces the write just above, so only (state + 75) % 128 remains.
        PangleHelper.flowStep = (state + 75) % 128;
        pagBannerAd.setAdInteractionListener(listener);
        int current = PangleHelper.flowState;
        int nextStep = current + 29;
        PangleHelper.flowStep = nextStep % 128;
        // The listener is already attached when this check runs, so a throw still leaves it set;
        // with flowState 4, nextStep is 33 and the call throws.
        if (nextStep % 2 != 0) {
            throw new NullPointerException();
        }
        current += 11;
        PangleHelper.flowStep = current % 128;
        // current + 11 has the same parity as current + 29, so this point is only reached with an
        // even value; flowState 5 gives 16 and the call returns null.
        if (current % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }

}
