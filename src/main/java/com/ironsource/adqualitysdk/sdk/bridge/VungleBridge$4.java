/*
 * Returns the placement id that VungleBridge.resolvePlacementId computes for the placement passed
 * as the first argument, with the shared counters updated before and after the lookup.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.List;

final class VungleBridge$4 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        Placement placement = (Placement) list.get(0);
        boolean isOdd = true;
        // Advances the shared counters; some counter states throw on purpose.
        VungleBridge.indexB = (VungleBridge.indexA + 49) % 128;
        // Example: indexA at 10 gives indexB 59, which is odd, so isOdd stays true and the id is
        // returned; indexA at 9 gives 58, which leads to the throwing branch.
        if (VungleBridge.indexB % 2 == 0) {
            isOdd = false;
        }
        String placementId;
        if (!isOdd) {
            VungleBridge.resolvePlacementId(placement);
            throw null;
        } else {
            placementId = VungleBridge.resolvePlacementId(placement);
        }
        VungleBridge.indexB = (VungleBridge.indexA + 119) % 128;
        return placementId;
    }
}
