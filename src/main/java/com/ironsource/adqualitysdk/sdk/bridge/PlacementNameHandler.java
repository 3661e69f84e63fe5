/*
 * Returns the name of a Placement passed as the first argument, or null when that argument is
 * null, stepping the shared ClassRegistry counters along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.model.BasePlacement;
import com.ironsource.mediationsdk.model.Placement;

import java.util.List;

final class PlacementNameHandler implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Typed as BasePlacement but cast to Placement, so any other BasePlacement subtype throws
        // ClassCastException.
        BasePlacement placement = (Placement) list.get(0);
        int i = ClassRegistry.counter + 19;
        ClassRegistry.index = i % 128;
        String str = null;
        // A null placement skips getPlacementName, and str stays null.
        if (placement != null) {
            ClassRegistry.counter = (ClassRegistry.index + 21) % 128;
            str = placement.getPlacementName();
            int i2 = ClassRegistry.index + 119;
            ClassRegistry.counter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        }
        if (i % 2 == 0) {
            int i3 = 62 / 0;
        }
        return str;
    }
}
