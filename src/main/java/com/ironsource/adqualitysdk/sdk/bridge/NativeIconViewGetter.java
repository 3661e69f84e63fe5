/*
 * Returns the icon view of the NativeAdView at argument index 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class NativeIconViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // Advance the shared flow counters.
        int step = AdViewHelper.flowStep + 29;
        AdViewHelper.flowState = step % 128;
        NativeAdView adView = ArgumentExtractor.extract(list, 0, NativeAdView.class);
        // This reads the flowState just written, so flowStep advances by (29 + 103) % 128 = 4; for
        // example, 10 becomes 14, with flowState 39.
        int nextStep = AdViewHelper.flowState + 103;
        AdViewHelper.flowStep = nextStep % 128;
        return adView.getIconView();
    }

}
