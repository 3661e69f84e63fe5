/*
 * Handler that casts the first argument to CBInPlay and returns what DelegateHost.describeInPlay
 * reports for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.List;

final class DelegateHost$7 implements BaseAdapter.Handler2 {
    DelegateHost$7() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return DelegateHost.describeInPlay((CBInPlay) list.get(0));
    }
}
