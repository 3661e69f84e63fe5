/*
 * Returns what PangleHelper.mapConfig produces for the TTAdConfig at argument index 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.List;

final class PangleConfigMapper implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        return PangleHelper.mapConfig((TTAdConfig) argumentsList.get(0));
    }
}
