/*
 * Handler that returns the static DelegateHost.queryInfo() result unchanged, reading neither the
 * argument list nor the call context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelegateHost$2 implements BaseAdapter.Handler2 {
    DelegateHost$2() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        DelegateHost.flowCounter = (DelegateHost.flowIndex + 97) % 128;
        Object info = DelegateHost.queryInfo();
        int i = DelegateHost.flowIndex + 95;
        DelegateHost.flowCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 84 / 0;
        }
        return info;
    }
}
