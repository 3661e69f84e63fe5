/*
 * Sets the PAGBannerAdWrapperListener at index 1 as the express interaction listener of the
 * BannerExpressView at index 0. The PangleHelper counter parities are taken before the call and
 * checked after it, so the listener is attached even on the paths that throw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.util.List;

final class BannerInteractionListenerSetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        BannerExpressView bannerExpressView = (BannerExpressView) argumentsList.get(0);
        PAGBannerAdWrapperListener listener = (PAGBannerAdWrapperListener) argumentsList.get(1);
        // Advance the shared flow counters; some counter states fail on purpose.
        int firstStep = PangleHelper.flowState + 35;
        PangleHelper.flowStep = firstStep % 128;
        // Both parities depend only on the starting flowState, and 35 and 105 are both odd, so
        // they always match.
        boolean firstOdd = firstStep % 2 != 0;
        int secondStep = PangleHelper.flowState + 105;
        PangleHelper.flowStep = secondStep % 128;
        boolean secondOdd = secondStep % 2 != 0;
        bannerExpressView.setExpressInteractionListener(listener);
        // This throws when the starting flowState is even; for an odd flowState, the later checks
        // also pass.
        if (secondOdd) {
            throw new NullPointerException();
        }
        PangleHelper.flowState = (PangleHelper.flowStep + 39) % 128;
        if (firstOdd) {
            throw new NullPointerException();
        }
        int lastStep = PangleHelper.flowStep + 35;
        PangleHelper.flowState = lastStep % 128;
        // For example, flowState 3 gives flowStep 108, then flowState 19, and lastStep 143 is odd,
        // so null is returned with flowState 15.
        if (lastStep % 2 == 0) {
            throw new NullPointerException();
        }
        return null;
    }

}
