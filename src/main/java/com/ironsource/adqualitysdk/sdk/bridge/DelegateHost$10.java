/*
 * Handler that returns DelegateHost.isReady(), boxed to Boolean because invoke returns Object;
 * neither the argument list nor the call context is read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelegateHost$10 implements BaseAdapter.Handler2 {
    DelegateHost$10() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = DelegateHost.flowCounter + 85;
        DelegateHost.flowIndex = i % 128;
        if (i % 2 != 0) {
            DelegateHost.isReady();
            throw null;
        }
        boolean ready = DelegateHost.isReady();
        DelegateHost.flowIndex = (DelegateHost.flowCounter + 45) % 128;
        return ready;
    }
}
