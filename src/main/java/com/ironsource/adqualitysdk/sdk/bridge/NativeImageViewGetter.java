/*
 * Returns the image view of the NativeAdView at argument index 0, unless the counter check throws
 * first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class NativeImageViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // Advance the shared flow counters; some counter states fail on purpose.
        int step = AdViewHelper.flowState + 49;
        AdViewHelper.flowStep = step % 128;
        NativeAdView adView = ArgumentExtractor.extract(list, 0, NativeAdView.class);
        int nextStep = AdViewHelper.flowState + 67;
        AdViewHelper.flowStep = nextStep % 128;
        // Since 67 is odd, this throws when flowState is even; flowState 4 gives 71 and fails,
        // while 5 gives 72 and returns the image view.
        if (nextStep % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return adView.getImageView();
    }
}
