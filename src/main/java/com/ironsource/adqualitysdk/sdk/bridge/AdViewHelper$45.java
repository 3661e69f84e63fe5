/*
 * Returns the body view of the NativeAdView found at index 0 of the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class AdViewHelper$45 implements BaseAdapter.Handler2 {
    AdViewHelper$45() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // stateB takes stateA + 77 mod 128, then stateA takes that new stateB + 15 mod 128; for
        // example, stateA 1 gives stateB 78 and then stateA 93.
        int i = AdViewHelper.stateA + 77;
        AdViewHelper.stateB = i % 128;
        int i1 = i % 2;
        Object obj = Args.get(list, 0, NativeAdView.class);
        int i2 = AdViewHelper.stateB + 15;
        AdViewHelper.stateA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return ((NativeAdView) obj).getBodyView();
    }
}
