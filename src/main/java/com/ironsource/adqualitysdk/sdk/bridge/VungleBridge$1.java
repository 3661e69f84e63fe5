/*
 * Returns the identifier that VungleBridge.resolveUnitId computes for the ad unit passed as the
 * first argument, after updating the static indexA and indexB counters shared with the other
 * VungleBridge handlers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$1 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        String resolveId;
        AdPayload.AdUnit adUnit = (AdPayload.AdUnit) list.get(0);
        // Advances the shared counters; some counter states throw on purpose.
        VungleBridge.indexB = (VungleBridge.indexA + 87) % 128;
        // With indexA at 0, indexB becomes 87, which is odd, so the else branch returns the id and
        // indexA then ends at 44.
        if (!(VungleBridge.indexB % 2 != 0)) {
            resolveId = VungleBridge.resolveUnitId(adUnit);
            throw null;
        } else {
            resolveId = VungleBridge.resolveUnitId(adUnit);
        }
        VungleBridge.indexA = (VungleBridge.indexB + 85) % 128;
        return resolveId;
    }
}
