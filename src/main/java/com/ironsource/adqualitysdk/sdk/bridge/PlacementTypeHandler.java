/*
 * A handler that returns the placement type of the AdAdapter at index 0 through
 * AdKey.getPlacementType.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.List;

final class PlacementTypeHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return AdKey.getPlacementType((AdAdapter) list.get(0));
    }
}
