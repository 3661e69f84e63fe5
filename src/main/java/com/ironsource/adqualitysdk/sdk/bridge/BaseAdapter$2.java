/*
 * Handler that ignores its arguments and call context and returns whatever getValue reports on the
 * adapter given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BaseAdapter$2 implements BaseAdapter.Handler2 {
    public final BaseAdapter adapter;

    public BaseAdapter$2(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return this.adapter.getValue();
    }
}
