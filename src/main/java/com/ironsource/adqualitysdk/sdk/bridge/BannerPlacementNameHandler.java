/*
 * Returns the placement name of a banner layout passed as the first argument. It reads
 * IronSourceBannerLayout.getPlacementName() and steps the shared ClassRegistry counters around the
 * read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.List;

final class BannerPlacementNameHandler implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        IronSourceBannerLayout ironSourceBannerLayout = (IronSourceBannerLayout) list.get(0);
        // The parity of index + 91 picks the path; with index at 1, i is 92, counter becomes 92,
        // and the even branch reads and returns the placement name.
        int i = ClassRegistry.index + 91;
        ClassRegistry.counter = i % 128;
        if (i % 2 == 0) {
            ClassRegistry.counter = (ClassRegistry.index + 77) % 128;
            String placementName = ironSourceBannerLayout.getPlacementName();
            ClassRegistry.index = (ClassRegistry.counter + 61) % 128;
            ClassRegistry.counter = (ClassRegistry.index + 63) % 128;
            if ((ClassRegistry.index + 63) % 2 != 0) {
                int i2 = 62 / 0;
            }
            return placementName;
        }
        ClassRegistry.counter = (ClassRegistry.index + 77) % 128;
        ironSourceBannerLayout.getPlacementName();
        ClassRegistry.index = (ClassRegistry.counter + 61) % 128;
        throw null;
    }
}
