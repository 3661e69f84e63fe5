/*
 * A handler that ignores its list and context and returns an interned string from
 * AdKey.decodeString, whose seeds come from platform calls chosen by the parity of AdKey's
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;

final class DecodedNameHandler implements BaseAdapter.Handler {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = AdKey.stateIndex;
        int i2 = i + 49;
        AdKey.stateCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 117;
        AdKey.stateCounter = i4 % 128;
        char c;
        int i5;
        // On the even path both seeds are 0: getCapsMode("", 0, 0) returns 0, and the
        // 1,536,000-byte drawing cache size shifted right by 24 is 0.
        if (i4 % 2 != 0) {
            c = (char) TextUtils.getCapsMode("", 0, 1);
            i5 = ViewConfiguration.getMaximumDrawingCacheSize() / 93;
        } else {
            c = (char) TextUtils.getCapsMode("", 0, 0);
            i5 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        }
        String decoded = AdKey.decodeString(c, i5, "", "").intern();
        int i6 = AdKey.stateIndex + 93;
        AdKey.stateCounter = i6 % 128;
        int i7 = i6 % 2;
        return decoded;
    }
}
