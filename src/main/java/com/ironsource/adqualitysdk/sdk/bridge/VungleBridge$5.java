/*
 * Returns the ad unit that VungleBridge.resolveUnit picks from the ad payload passed as the first
 * argument; the shared counters are updated before and after, and two parity checks decide whether
 * the call returns or throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$5 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        boolean isEven = true;
        AdPayload adPayload = (AdPayload) list.get(0);
        // Advances the shared counters; some counter states throw on purpose.
        VungleBridge.indexA = (VungleBridge.indexB + 39) % 128;
        if (VungleBridge.indexA % 2 != 0) {
            isEven = false;
        }
        AdPayload.AdUnit adUnit;
        if (!isEven) {
            VungleBridge.resolveUnit(adPayload);
            throw null;
        } else {
            adUnit = VungleBridge.resolveUnit(adPayload);
        }
        // indexA is even whenever this line runs, and an even value plus 65 stays odd after mod
        // 128 (40 gives 105), so the call goes on to return the unit.
        VungleBridge.indexB = (VungleBridge.indexA + 65) % 128;
        if (VungleBridge.indexB % 2 == 0) {
            throw null;
        }
        return adUnit;
    }
}
