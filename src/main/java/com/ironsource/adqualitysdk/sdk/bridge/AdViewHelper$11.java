/*
 * Handler whose invoke casts the object that AdViewHelper.nativeAppInstallAdViewArg reads from the
 * argument list to NativeAppInstallAdView and returns that view's media view, leaving callContext
 * unused.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

final class AdViewHelper$11 implements BaseAdapter.Handler2 {
    AdViewHelper$11() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((NativeAppInstallAdView) AdViewHelper.nativeAppInstallAdViewArg(NativeAppInstallAdView.class, list)).getMediaView();
    }
}
