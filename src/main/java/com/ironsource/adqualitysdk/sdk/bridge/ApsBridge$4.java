/*
 * Takes a DTBAdResponse at index 0 and a DTBAdSize at index 1, returning ApsBridge.responseForSize
 * on the pair; shorter lists throw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class ApsBridge$4 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return ApsBridge.responseForSize((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
    }
}
