/*
 * Handler that installs the first argument as the ChartboostDelegate through
 * DelegateHost.setDelegate and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.List;

final class DelegateHost$3 implements BaseAdapter.Handler2 {
    DelegateHost$3() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // A first element of another type fails the cast with ClassCastException before
        // setDelegate runs.
        DelegateHost.setDelegate((ChartboostDelegate) list.get(0));
        return null;
    }
}
