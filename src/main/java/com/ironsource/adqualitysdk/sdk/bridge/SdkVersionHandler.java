/*
 * A handler that ignores its arguments and returns AdKey.getDefaultKey(), on the branch where
 * stateCounter + 5 is odd.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SdkVersionHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = AdKey.stateCounter + 5;
        AdKey.stateIndex = i % 128;
        if (i % 2 == 0) {
            AdKey.getDefaultKey();
            throw null;
        }
        return AdKey.getDefaultKey();
    }
}
