/*
 * Returns the AdSize of the AdView at argument index 0, moving AdViewHelper.flowStep forward from
 * flowState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdView;

import java.util.List;

final class AdViewSizeGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // Advance the shared flow counters.
        int step = AdViewHelper.flowState + 93;
        AdViewHelper.flowStep = step % 128;
        AdView adView = ArgumentExtractor.extract(list, 0, AdView.class);
        int nextStep = AdViewHelper.flowState + 101;
        // This write replaces the one above, so flowStep ends as (flowState + 101) % 128; for
        // example, flowState 30 gives 3.
        AdViewHelper.flowStep = nextStep % 128;
        return adView.getAdSize();
    }

}
