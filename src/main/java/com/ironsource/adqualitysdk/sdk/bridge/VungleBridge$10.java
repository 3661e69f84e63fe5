/*
 * Returns, as a Boolean, whether the placement passed as the first argument is a rewarded-video
 * placement, while updating the shared VungleBridge counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.List;

final class VungleBridge$10 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        Placement placement = (Placement) list.get(0);
        // Advances the shared counters.
        VungleBridge.indexB = (VungleBridge.indexA + 69) % 128;
        int i = VungleBridge.indexB;
        VungleBridge.indexA = (i + 121) % 128;
        boolean isRewardedVideo = placement.isRewardedVideo();
        int i2 = VungleBridge.indexA;
        VungleBridge.indexB = (i2 + 1) % 128;
        // Both indexB writes start from the same saved i2, so only the +43 result remains once the
        // method returns.
        VungleBridge.indexB = (i2 + 43) % 128;
        return Boolean.valueOf(isRewardedVideo);
    }
}
