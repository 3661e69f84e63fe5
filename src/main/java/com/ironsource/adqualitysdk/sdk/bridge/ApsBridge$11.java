/*
 * Returns ApsBridge.emptyValue, ignoring both arguments, after writing counter plus 87 modulo 128
 * into nextCounter, so counter 50 stores 9.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ApsBridge$11 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = ApsBridge.counter + 87;
        ApsBridge.nextCounter = i % 128;
        if ((i % 2 == 0 ? (char) 2 : '\'') == 2) {
            ApsBridge.emptyValue();
            throw null;
        }
        return ApsBridge.emptyValue();
    }
}
