/*
 * Returns the video controller of the AdView that AdViewHelper.adViewArg takes from the argument
 * list; unlike the other argument helpers, it is passed no class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdView;

import java.util.List;

final class AdViewHelper$42 implements BaseAdapter.Handler2 {
    AdViewHelper$42() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((AdView) AdViewHelper.adViewArg(list)).getVideoController();
    }
}
