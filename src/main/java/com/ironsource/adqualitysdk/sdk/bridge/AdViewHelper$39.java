/*
 * Wraps the AppOpenAd.AppOpenAdLoadCallback at index 0 of the argument list in an
 * AppOpenLoadCallback of the outer AdViewHelper, bound to callContext, and returns it in place of
 * the original callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

final class AdViewHelper$39 implements BaseAdapter.Handler2 {
    /**
     * Enclosing helper, required to create the inner AppOpenLoadCallback through outer.new.
     */
    public final AdViewHelper outer;

    public AdViewHelper$39(AdViewHelper adViewHelper) {
        this.outer = adViewHelper;
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // stateB is set to stateA + 45 mod 128 and later to stateA + 119 mod 128; stateA is not
        // changed in this method.
        int i = AdViewHelper.stateA + 45;
        AdViewHelper.stateB = i % 128;
        int i1 = i % 2;
        Object obj = Args.get(list, 0, AppOpenAd.AppOpenAdLoadCallback.class);
        int i2 = AdViewHelper.stateA + 119;
        AdViewHelper.stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 84 / 0;
        }
        return this.outer.new AppOpenLoadCallback((AppOpenAd.AppOpenAdLoadCallback) obj, callContext);
    }
}
