/*
 * Returns the headline view of the NativeAdView found at index 0 of the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class AdViewHelper$47 implements BaseAdapter.Handler2 {
    AdViewHelper$47() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // stateB is set twice, first to stateA + 53 and then to stateA + 5, each mod 128; stateA
        // is left as it was, so only the second value remains.
        int i = AdViewHelper.stateA + 53;
        AdViewHelper.stateB = i % 128;
        int i1 = i % 2;
        Object obj = Args.get(list, 0, NativeAdView.class);
        int i2 = AdViewHelper.stateA + 5;
        AdViewHelper.stateB = i2 % 128;
        int i3 = i2 % 2;
        return ((NativeAdView) obj).getHeadlineView();
    }
}
