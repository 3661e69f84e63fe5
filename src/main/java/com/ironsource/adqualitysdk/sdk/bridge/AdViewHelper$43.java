/*
 * Returns the AdListener currently set on the AdManagerAdView found at index 0 of the argument
 * list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.List;

final class AdViewHelper$43 implements BaseAdapter.Handler2 {
    AdViewHelper$43() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // stateB takes stateA + 107 mod 128, then stateA takes that new stateB + 13 mod 128; for
        // example, stateA 1 gives stateB 108 and then stateA 121.
        int i = AdViewHelper.stateA + 107;
        AdViewHelper.stateB = i % 128;
        int i1 = i % 2;
        Object obj = Args.get(list, 0, AdManagerAdView.class);
        int i2 = AdViewHelper.stateB + 13;
        AdViewHelper.stateA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return ((AdManagerAdView) obj).getAdListener();
    }
}
