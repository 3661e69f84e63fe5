/*
 * Returns the star rating view of a NativeAdView read from index 0 or 1, depending on the parity
 * of flowStep.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class NativeStarRatingViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // The shared flow counter decides which argument index is read.
        int step = AdViewHelper.flowStep + 27;
        AdViewHelper.flowState = step % 128;
        // An even flowStep selects index 0 and an odd one selects index 1; for example, flowStep 5
        // gives step 32 and index 1.
        int index = step % 2 == 0 ? 1 : 0;
        NativeAdView adView = ArgumentExtractor.extract(list, index, NativeAdView.class);
        int nextStep = AdViewHelper.flowState + 103;
        // flowStep advances by 130 % 128 = 2, keeping its parity; for example, 5 becomes 7.
        AdViewHelper.flowStep = nextStep % 128;
        return adView.getStarRatingView();
    }

}
