package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdView;

import java.util.List;

final class AdViewUnitIdGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // The shared flow counter advances the flow step; the ad view is always at index 0.
        int step = AdViewHelper.flowState + 21;
        AdViewHelper.flowStep = step % 128;
        // The caller passes only the ad view, so index 0 is read regardless of flowState.
        int index = 0;
        return ArgumentExtractor.extract(list, index, AdView.class).getAdUnitId();
    }

}
