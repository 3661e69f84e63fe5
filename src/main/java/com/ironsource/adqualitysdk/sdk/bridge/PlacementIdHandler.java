/*
 * A handler that returns the placement ID of the Ad passed at index 0 of the list, updating
 * AdKey's counters around the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.Ad;

import java.util.List;

final class PlacementIdHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The first list element must be an Ad, or the cast fails.
        Ad ad = (Ad) list.get(0);
        int i = AdKey.stateIndex + 23;
        int i2 = AdKey.stateCounter = i % 128;
        int i3 = i % 2;
        int i4 = i2 + 85;
        AdKey.stateIndex = i4 % 128;
        int i5 = i4 % 2;
        String placementId = ad.getPlacementId();
        int i6 = AdKey.stateCounter;
        int i7 = i6 + 97;
        AdKey.stateIndex = i7 % 128;
        int i8 = i7 % 2;
        int i9 = i6 + 81;
        AdKey.stateIndex = i9 % 128;
        int i10 = i9 % 2;
        return placementId;
    }
}
