/*
 * Returns the call-to-action view of the NativeAppInstallAdView that
 * AdViewHelper.findCallToActionArgument picks from the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

final class NativeCallToActionViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        return AdViewHelper.findCallToActionArgument(NativeAppInstallAdView.class, list)
                .getCallToActionView();
    }
}
