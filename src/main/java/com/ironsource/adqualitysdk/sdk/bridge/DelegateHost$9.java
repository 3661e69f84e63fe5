/*
 * Handler that returns the static DelegateHost.queryStatus() result without reading its argument
 * list or call context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelegateHost$9 implements BaseAdapter.Handler2 {
    public DelegateHost$9(DelegateHost delegateHost) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = DelegateHost.flowCounter + 101;
        DelegateHost.flowIndex = i % 128;
        if (i % 2 != 0) {
            DelegateHost.queryStatus();
            throw null;
        }
        return DelegateHost.queryStatus();
    }
}
