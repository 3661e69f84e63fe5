/*
 * Returns the listener set on the AdView at argument index 0, after updating AdViewHelper's shared
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdView;

import java.util.List;

final class AdViewListenerGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // Advance the shared flow counters; some counter states fail on purpose.
        int step = AdViewHelper.flowStep + 57;
        AdViewHelper.flowState = step % 128;
        AdView adView = ArgumentExtractor.extract(list, 0, AdView.class);
        int nextStep = AdViewHelper.flowStep + 95;
        AdViewHelper.flowState = nextStep % 128;
        // Because flowStep is not written in this method, this throws whenever flowStep is odd;
        // for example, 3 + 95 = 98 fails before the listener is read.
        if (nextStep % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return adView.getAdListener();
    }

}
