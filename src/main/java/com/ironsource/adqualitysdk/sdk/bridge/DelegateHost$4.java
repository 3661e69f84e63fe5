/*
 * Handler that passes its bound DelegateHost, the first argument cast to ChartboostDelegate, and
 * the call context to the static wrapDelegate, returning whatever that produces.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.List;

final class DelegateHost$4 implements BaseAdapter.Handler2 {
    public final DelegateHost host;

    public DelegateHost$4(DelegateHost delegateHost) {
        this.host = delegateHost;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return DelegateHost.wrapDelegate(this.host, (ChartboostDelegate) list.get(0), callContext);
    }
}
