/*
 * Returns the store view of the NativeAdView at argument index 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class NativeStoreViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // Advance the shared flow counters.
        int step = AdViewHelper.flowStep + 105;
        AdViewHelper.flowState = step % 128;
        NativeAdView adView = ArgumentExtractor.extract(list, 0, NativeAdView.class);
        int nextStep = AdViewHelper.flowState + 9;
        // flowState is (flowStep + 105) % 128, so flowStep advances by 114; for example, 20 gives
        // flowState 125 and then flowStep 6.
        AdViewHelper.flowStep = nextStep % 128;
        return adView.getStoreView();
    }

}
