/*
 * A handler that attaches the AdListener at index 1 to the AdView at index 0 through
 * AdKey.setViewListener and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.List;

final class ViewListenerHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The order matters: the view must come first and the listener second, and other types
        // fail the casts.
        AdView adView = (AdView) list.get(0);
        AdListener adListener = (AdListener) list.get(1);
        int i = AdKey.stateIndex + 51;
        AdKey.stateCounter = i % 128;
        int i2 = i % 2;
        AdKey.setViewListener(adView, adListener);
        int i3 = AdKey.stateCounter + 43;
        AdKey.stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
