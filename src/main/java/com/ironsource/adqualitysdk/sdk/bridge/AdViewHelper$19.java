/*
 * Handler whose invoke casts the object that AdViewHelper.nativeContentAdViewArg3 reads from the
 * argument list to NativeContentAdView and returns that view's body view, ignoring callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

final class AdViewHelper$19 implements BaseAdapter.Handler2 {
    AdViewHelper$19() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((NativeContentAdView) AdViewHelper.nativeContentAdViewArg3(NativeContentAdView.class, list)).getBodyView();
    }
}
