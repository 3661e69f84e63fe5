/*
 * Returns the headline view of the NativeAppInstallAdView that AdViewHelper.findHeadlineArgument
 * selects from the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

final class NativeHeadlineViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        return AdViewHelper.findHeadlineArgument(NativeAppInstallAdView.class, list)
                .getHeadlineView();
    }
}
