/*
 * Returns the response info of the AppOpenAd found at index 0 of the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

final class AdViewHelper$40 implements BaseAdapter.Handler2 {
    AdViewHelper$40() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // stateB receives stateA + 51 and then stateA + 101, each mod 128, before the ad's
        // response info is read; stateA keeps its value throughout.
        int i = AdViewHelper.stateA + 51;
        AdViewHelper.stateB = i % 128;
        int i1 = i % 2;
        Object obj = Args.get(list, 0, AppOpenAd.class);
        int i2 = AdViewHelper.stateA + 101;
        AdViewHelper.stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return ((AppOpenAd) obj).getResponseInfo();
    }
}
