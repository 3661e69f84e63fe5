/*
 * Returns the media view of the NativeAdView found at index 0 of the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class AdViewHelper$48 implements BaseAdapter.Handler2 {
    AdViewHelper$48() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // stateB takes stateA + 109 and then stateA + 117, each mod 128, before the view's media
        // view is read; stateA is not modified by this handler.
        int i = AdViewHelper.stateA + 109;
        AdViewHelper.stateB = i % 128;
        int i2 = i % 2;
        Object obj = Args.get(list, 0, NativeAdView.class);
        int i3 = AdViewHelper.stateA + 117;
        AdViewHelper.stateB = i3 % 128;
        if ((i3 % 2 != 0 ? ',' : 'N') != 'N') {
            throw null;
        }
        return ((NativeAdView) obj).getMediaView();
    }
}
