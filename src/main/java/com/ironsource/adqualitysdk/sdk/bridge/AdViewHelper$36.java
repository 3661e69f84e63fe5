/*
 * Wraps the FullScreenContentCallback at index 0 of the argument list in the outer AdViewHelper's
 * FullScreenCallback together with callContext, and returns that wrapper instead of the original
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.List;

final class AdViewHelper$36 implements BaseAdapter.Handler2 {
    /**
     * Enclosing helper; FullScreenCallback is an inner class, so it is built through this
     * reference.
     */
    public final AdViewHelper outer;

    public AdViewHelper$36(AdViewHelper adViewHelper) {
        this.outer = adViewHelper;
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // Both counter steps store stateA + 111 mod 128 into stateB and leave stateA unchanged;
        // the argument read stays fixed at index 0 either way.
        int i = AdViewHelper.stateA + 111;
        AdViewHelper.stateB = i % 128;
        int i1 = i % 2;
        Object obj = Args.get(list, 0, FullScreenContentCallback.class);
        int i2 = AdViewHelper.stateA + 111;
        AdViewHelper.stateB = i2 % 128;
        int i3 = i2 % 2;
        return this.outer.new FullScreenCallback((FullScreenContentCallback) obj, callContext);
    }
}
