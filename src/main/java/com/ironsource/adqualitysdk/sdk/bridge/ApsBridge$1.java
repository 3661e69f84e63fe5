/*
 * Casts the first list element to DTBAdSize, passes it to ApsBridge.sizeKey and returns that
 * result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class ApsBridge$1 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return ApsBridge.sizeKey((DTBAdSize) list.get(0));
    }
}
