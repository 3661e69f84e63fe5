/*
 * Returns what PangleHelper.getConfig produces for the TTAdConfig at argument index 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.List;

final class PangleConfigGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        return PangleHelper.getConfig((TTAdConfig) argumentsList.get(0));
    }

}
