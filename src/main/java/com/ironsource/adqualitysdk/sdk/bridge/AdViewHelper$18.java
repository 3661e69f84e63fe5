/*
 * Handler whose invoke casts the object that AdViewHelper.nativeContentAdViewArg2 reads from the
 * argument list to NativeContentAdView and returns that view's call-to-action view, leaving
 * callContext unused.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

final class AdViewHelper$18 implements BaseAdapter.Handler2 {
    AdViewHelper$18() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((NativeContentAdView) AdViewHelper.nativeContentAdViewArg2(NativeContentAdView.class, list)).getCallToActionView();
    }
}
