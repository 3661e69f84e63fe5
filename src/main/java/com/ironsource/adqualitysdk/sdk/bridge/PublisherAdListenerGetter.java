package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

final class PublisherAdListenerGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> list, CallContext callContext) {
        // The view is found by findListenerArgument from its type and the full list.
        return AdViewHelper.findListenerArgument(PublisherAdView.class, list)
                .getAdListener();
    }

}
