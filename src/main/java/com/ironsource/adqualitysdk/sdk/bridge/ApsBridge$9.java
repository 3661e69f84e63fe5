package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

/**
 * Expects an ApsAd at index 0; any other type fails the cast.
 */
final class ApsBridge$9 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return ApsBridge.adLabel((ApsAd) list.get(0));
    }
}
