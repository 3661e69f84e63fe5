/*
 * Handler that maps its first argument, a String, through InMobiAdapter.otherEnumValue and returns
 * that Enum, which is computed before either parity check runs. It adds 55 and then 53 to
 * stateCounter, storing each sum modulo 128 in tempCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class InMobiAdapter$4 implements BaseAdapter.Handler2 {
    InMobiAdapter$4() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        String str = (String) list.get(0);
        int i = InMobiAdapter.stateCounter + 55;
        int i2 = i % 128;
        InMobiAdapter.tempCounter = i2;
        boolean z = true;
        if (i % 2 != 0) {
            z = false;
        }
        Enum result = InMobiAdapter.otherEnumValue(str);
        if (!z) {
            int length = 0 / 0;
        }
        int i3 = InMobiAdapter.stateCounter + 53;
        InMobiAdapter.tempCounter = i3 % 128;
        if ((i3 % 2 != 0 ? '0' : 21) != 21) {
            int i4 = 24 / 0;
        }
        return result;
    }
}
