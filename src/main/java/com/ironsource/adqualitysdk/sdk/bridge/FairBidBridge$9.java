/*
 * Converts the String at list index 0 to a Constants.AdType through FairBidBridge.adTypeOf and
 * returns it; the path taken depends on counter plus 27 modulo 128, kept in nextCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;

import java.util.List;

final class FairBidBridge$9 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        String str = (String) list.get(0);
        int i = FairBidBridge.counter + 27;
        FairBidBridge.nextCounter = i % 128;
        // An even sum selects the returning path: counter 1 gives 28, so the AdType is returned.
        if ((i % 2 != 0 ? '\t' : ',') == ',') {
            Constants.AdType adType = FairBidBridge.adTypeOf(str);
            int i2 = FairBidBridge.counter + 17;
            FairBidBridge.nextCounter = i2 % 128;
            int i3 = i2 % 2;
            return adType;
        }
        FairBidBridge.adTypeOf(str);
        throw null;
    }
}
