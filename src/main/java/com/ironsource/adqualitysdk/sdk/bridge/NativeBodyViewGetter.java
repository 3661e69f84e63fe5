/*
 * Returns the body view of the NativeAppInstallAdView that AdViewHelper.findBodyArgument selects
 * from the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

final class NativeBodyViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        return AdViewHelper.findBodyArgument(NativeAppInstallAdView.class, list)
                .getBodyView();
    }

}
