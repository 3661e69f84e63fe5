/*
 * Returns ApsBridge.defaultTag without reading its arguments, updating nextCounter twice from
 * counter on the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ApsBridge$5 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = ApsBridge.counter + 117;
        ApsBridge.nextCounter = i % 128;
        String str;
        if (i % 2 == 0) {
            str = ApsBridge.defaultTag();
            int i2 = 70 / 0;
        } else {
            str = ApsBridge.defaultTag();
        }
        // nextCounter becomes counter plus 25 modulo 128, so counter 20 leaves 45 here after 9 was
        // stored above.
        int i3 = ApsBridge.counter + 25;
        ApsBridge.nextCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }
}
