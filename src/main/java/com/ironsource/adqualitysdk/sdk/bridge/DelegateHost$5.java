/*
 * Handler that hands the call context to attach on the DelegateHost it was built with and returns
 * null; the argument list is never read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelegateHost$5 implements BaseAdapter.Handler2 {
    public final DelegateHost host;

    public DelegateHost$5(DelegateHost delegateHost) {
        this.host = delegateHost;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = DelegateHost.flowCounter + 117;
        DelegateHost.flowIndex = i % 128;
        boolean odd = i % 2 != 0;
        this.host.attach(callContext);
        if (odd) {
            throw null;
        }
        DelegateHost.flowIndex = (DelegateHost.flowCounter + 81) % 128;
        return null;
    }
}
