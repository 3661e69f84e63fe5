/*
 * Handler whose invoke casts the object that AdViewHelper.nativeContentAdViewArg reads from the
 * argument list to NativeContentAdView and returns that view's headline view, ignoring
 * callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

final class AdViewHelper$16 implements BaseAdapter.Handler2 {
    AdViewHelper$16() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((NativeContentAdView) AdViewHelper.nativeContentAdViewArg(NativeContentAdView.class, list)).getHeadlineView();
    }
}
