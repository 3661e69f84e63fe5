/*
 * Handler that ignores its arguments and context and returns the result of the static
 * DelegateHost.queryState() unchanged, without touching any DelegateHost instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelegateHost$1 implements BaseAdapter.Handler2 {
    DelegateHost$1() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        DelegateHost.flowIndex = (DelegateHost.flowCounter + 13) % 128;
        Object state = DelegateHost.queryState();
        int i = DelegateHost.flowCounter + 67;
        DelegateHost.flowIndex = i % 128;
        if (i % 2 != 0) {
            int unused = 7 / 0;
        }
        return state;
    }
}
