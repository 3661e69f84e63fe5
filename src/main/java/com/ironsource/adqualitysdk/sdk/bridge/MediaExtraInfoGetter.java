/*
 * Returns the media extra info map of the PangleAd at index 0, updating PangleHelper's counters
 * around the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.List;
import java.util.Map;

final class MediaExtraInfoGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        PangleAd ad = (PangleAd) argumentsList.get(0);
        // Advance the shared flow counters; some counter states fail on purpose.
        int state = PangleHelper.flowState;
        PangleHelper.flowStep = (state + 7) % 128;
        // This replaces the previous write, so flowStep is (state + 85) % 128.
        PangleHelper.flowStep = (state + 85) % 128;
        Map<String, Object> mediaExtraInfo = ad.getMediaExtraInfo();
        int current = PangleHelper.flowStep;
        int nextStep = current + 19;
        PangleHelper.flowState = nextStep % 128;
        // This throws when the starting flowState is even; flowState 1 gives flowStep 86 and
        // nextStep 105, so the map is returned and flowState ends at 51.
        if (nextStep % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        current += 93;
        PangleHelper.flowState = current % 128;
        return mediaExtraInfo;
    }

}
