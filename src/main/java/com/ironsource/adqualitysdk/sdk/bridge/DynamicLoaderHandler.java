/*
 * A handler that ignores its list and context and returns the library's DynamicLoader from
 * DynamicLoaderFactory, updating AdKey's shared counters before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

import java.util.List;

final class DynamicLoaderHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = AdKey.stateCounter;
        int i2 = i + 15;
        AdKey.stateIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 33;
        AdKey.stateIndex = i4 % 128;
        // The loader is only returned on the branch where stateCounter + 33 is odd.
        if (i4 % 2 == 0) {
            DynamicLoaderFactory.getDynamicLoader();
            throw null;
        }
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        int i5 = AdKey.stateCounter + 117;
        AdKey.stateIndex = i5 % 128;
        int i6 = i5 % 2;
        return dynamicLoader;
    }
}
