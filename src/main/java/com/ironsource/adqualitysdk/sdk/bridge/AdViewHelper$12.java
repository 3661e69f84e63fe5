/*
 * Handler whose invoke casts the object that AdViewHelper.nativeAppInstallAdViewArg2 reads from
 * the argument list to NativeAppInstallAdView and returns that view's icon view, leaving
 * callContext unused.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

final class AdViewHelper$12 implements BaseAdapter.Handler2 {
    AdViewHelper$12() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((NativeAppInstallAdView) AdViewHelper.nativeAppInstallAdViewArg2(NativeAppInstallAdView.class, list)).getIconView();
    }
}
