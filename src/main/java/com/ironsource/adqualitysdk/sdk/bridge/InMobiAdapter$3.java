/*
 * Handler that casts its first argument to an AdContainer and returns
 * InMobiAdapter.fromAdContainer for it, without touching any counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.AdContainer;

import java.util.List;

final class InMobiAdapter$3 implements BaseAdapter.Handler2 {
    InMobiAdapter$3() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return InMobiAdapter.fromAdContainer((AdContainer) list.get(0));
    }
}
