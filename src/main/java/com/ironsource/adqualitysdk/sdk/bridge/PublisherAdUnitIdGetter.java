package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

final class PublisherAdUnitIdGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // findArgument gets the expected type and the whole argument list, not an index.
        return AdViewHelper.findArgument(PublisherAdView.class, list)
                .getAdUnitId();
    }

}
