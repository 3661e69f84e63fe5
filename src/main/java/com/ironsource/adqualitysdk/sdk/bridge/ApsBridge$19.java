/*
 * Casts the first list element to DTBAdResponse and returns ApsBridge.responseId for it, ignoring
 * callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class ApsBridge$19 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return ApsBridge.responseId((DTBAdResponse) list.get(0));
    }
}
