/*
 * A handler that returns the placement ID of the AdView at index 0, and the branch taken depends
 * on the parity of AdKey.stateIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdView;

import java.util.List;

final class ViewPlacementIdHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdView adView = (AdView) list.get(0);
        int i = AdKey.stateIndex;
        int i2 = i + 41;
        AdKey.stateCounter = i2 % 128;
        // Trace with stateIndex 1: 1 + 41 = 42 is even, and 1 + 87 = 88 is even, so stateCounter
        // becomes 88. Then 88 + 47 = 135 is odd, so the placement ID is returned.
        if (i2 % 2 == 0) {
            int i3 = i + 87;
            AdKey.stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                adView.getPlacementId();
                throw null;
            }
            String placementId = adView.getPlacementId();
            int i4 = AdKey.stateCounter + 47;
            AdKey.stateIndex = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return placementId;
        }
        int i5 = i + 87;
        AdKey.stateCounter = i5 % 128;
        adView.getPlacementId();
        throw null;
    }
}
