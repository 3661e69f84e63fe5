/*
 * Handler that converts its first argument, a String, through InMobiAdapter.enumValue and returns
 * the resulting Enum. Along the way it updates InMobiAdapter's two counters, adding 107 and then
 * 19 and keeping each sum modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class InMobiAdapter$2 implements BaseAdapter.Handler2 {
    InMobiAdapter$2() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        String str = (String) list.get(0);
        int i = InMobiAdapter.tempCounter + 107;
        int i2 = i % 128;
        InMobiAdapter.stateCounter = i2;
        boolean crash = i % 2 == 0;
        Enum result = InMobiAdapter.enumValue(str);
        if (crash) {
            int i4 = 37 / 0;
        }
        int i3 = InMobiAdapter.stateCounter + 19;
        InMobiAdapter.tempCounter = i3 % 128;
        int i5 = i3 % 2;
        return result;
    }
}
