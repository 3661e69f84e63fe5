package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.List;

final class AdViewListenerSetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // Advances the shared flow counter.
        int step = AdViewHelper.flowStep + 25;
        AdViewHelper.flowState = step % 128;
        // The view is always read from index 0; the listener is taken from index 1.
        AdView adView = ArgumentExtractor.extract(list, 0, AdView.class);
        // This is based on flowStep again, so the flowState written above is replaced. The call
        // always returns null.
        int nextStep = AdViewHelper.flowStep + 109;
        AdViewHelper.flowState = nextStep % 128;
        adView.setAdListener(ArgumentExtractor.extract(list, 1, AdListener.class));
        return null;
    }

}
