/*
 * Returns the ad unit id of the AdManagerAdView found at index 0 of the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.List;

final class AdViewHelper$38 implements BaseAdapter.Handler2 {
    AdViewHelper$38() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // Around the read, stateA is set from stateB + 1 and then from stateB + 19, each reduced
        // mod 128; stateB itself is not changed here.
        int i = AdViewHelper.stateB + 1;
        AdViewHelper.stateA = i % 128;
        int i1 = i % 2;
        Object obj = Args.get(list, 0, AdManagerAdView.class);
        int i2 = AdViewHelper.stateB + 19;
        AdViewHelper.stateA = i2 % 128;
        int i3 = i2 % 2;
        return ((AdManagerAdView) obj).getAdUnitId();
    }
}
