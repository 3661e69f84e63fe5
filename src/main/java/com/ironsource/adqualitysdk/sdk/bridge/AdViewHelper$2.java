/*
 * Wraps the AdListener found in the argument list in an AdListenerCallback of the outer
 * AdViewHelper, carrying the callContext, and returns the wrapper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;

import java.util.List;

final class AdViewHelper$2 implements BaseAdapter.Handler2 {
    /**
     * Enclosing helper, needed because AdListenerCallback is an inner class and is built through
     * outer.new.
     */
    public final AdViewHelper outer;

    public AdViewHelper$2(AdViewHelper adViewHelper) {
        this.outer = adViewHelper;
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        int i = AdViewHelper.stateB + 49;
        AdViewHelper.stateA = i % 128;
        // The parity of stateB + 49 picks index 1 when even and index 0 when odd; with stateB 0
        // the sum is 49, which is odd, so index 0 is read.
        return this.outer.new AdListenerCallback((AdListener) (i % 2 == 0 ? Args.get(list, 1, AdListener.class) : Args.get(list, 0, AdListener.class)), callContext);
    }
}
