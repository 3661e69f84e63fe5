/*
 * Sets the AdListener at index 1 of the argument list on the AdManagerAdView at index 0, calling
 * setAdListener through the BaseAdView supertype, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.List;

final class AdViewHelper$44 implements BaseAdapter.Handler2 {
    AdViewHelper$44() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        // The counters form a chain: stateB = stateA + 51, then stateA = stateB + 107, then stateB
        // = stateA + 33, and finally stateB = stateA + 93, each mod 128; for example, stateA 1
        // yields stateB 52, stateA 31, stateB 64 and then stateB 124.
        int i = AdViewHelper.stateA + 51;
        AdViewHelper.stateB = i % 128;
        int i2 = i % 2;
        Object obj = Args.get(list, 0, AdManagerAdView.class);
        int i3 = AdViewHelper.stateB + 107;
        int i4 = i3 % 128;
        AdViewHelper.stateA = i4;
        if (i3 % 2 == 0) {
            throw null;
        }
        BaseAdView baseAdView = (AdManagerAdView) obj;
        // i4 still holds the value just stored in stateA, so stateB becomes stateA + 33 mod 128.
        i4 += 33;
        AdViewHelper.stateB = i4 % 128;
        int i5 = i4 % 2;
        Object adListener = Args.get(list, 1, AdListener.class);
        int i6 = AdViewHelper.stateA + 93;
        AdViewHelper.stateB = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        baseAdView.setAdListener((AdListener) adListener);
        return null;
    }
}
