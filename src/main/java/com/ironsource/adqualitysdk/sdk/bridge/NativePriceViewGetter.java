/*
 * Returns the price view of a NativeAdView read from argument index 0 or 1, depending on the
 * parity of flowStep.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

final class NativePriceViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // The shared flow counter decides which argument index is read.
        int step = AdViewHelper.flowStep + 115;
        AdViewHelper.flowState = step % 128;
        // An even flowStep makes step odd and selects index 0; for example, flowStep 2 gives 117
        // and index 0, while 3 gives 118 and index 1.
        int index = step % 2 == 0 ? 1 : 0;
        NativeAdView adView = ArgumentExtractor.extract(list, index, NativeAdView.class);
        int nextStep = AdViewHelper.flowState + 113;
        // flowStep advances by 228 % 128 = 100, which keeps its parity, so the next call picks the
        // same index.
        AdViewHelper.flowStep = nextStep % 128;
        return adView.getPriceView();
    }

}
