package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdView;

import java.util.List;

final class AdViewUnitIdGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // The shared flow counter decides which argument index is read.
        int step = AdViewHelper.flowState + 21;
        AdViewHelper.flowStep = step % 128;
        // Even flowState makes step odd and reads index 1. For example, flowState 0 gives 21 and
        // index 1, while flowState 1 gives index 0.
        int index = step % 2 != 0 ? 1 : 0;
        return ArgumentExtractor.extract(list, index, AdView.class).getAdUnitId();
    }

}
