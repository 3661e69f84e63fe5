/*
 * Returns the advertiser view of a NativeAdView read from the argument list, at an index chosen by
 * the parity of a counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class AdViewHelper$46 implements BaseAdapter.Handler2 {
    AdViewHelper$46() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        int i = AdViewHelper.stateB + 21;
        AdViewHelper.stateA = i % 128;
        // When stateB + 21 is even, index 1 is read; when it is odd, index 0 is read; for example,
        // stateB 0 gives 21, so index 0 is used, while stateB 1 gives 22 and index 1.
        int i2 = (i % 2 == 0 ? '4' : (char) 23) != 23 ? 1 : 0;
        Object obj = Args.get(list, i2, NativeAdView.class);
        // stateB is then recomputed from the stateA just written, plus 63, mod 128.
        int i3 = AdViewHelper.stateA + 63;
        AdViewHelper.stateB = i3 % 128;
        int i4 = i3 % 2;
        return ((NativeAdView) obj).getAdvertiserView();
    }
}
