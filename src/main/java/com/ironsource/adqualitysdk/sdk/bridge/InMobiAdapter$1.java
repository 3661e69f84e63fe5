/*
 * Handler that reads the first list element as a String and returns whatever
 * InMobiAdapter.valueForName gives for it. It stores stateCounter + 97 modulo 128 in
 * InMobiAdapter.tempCounter, and the parity of that sum selects the path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class InMobiAdapter$1 implements BaseAdapter.Handler2 {
    InMobiAdapter$1() {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        String str = (String) list.get(0);
        int i = InMobiAdapter.stateCounter + 97;
        int i2 = i % 128;
        InMobiAdapter.tempCounter = i2;
        boolean z = true;
        if (i % 2 != 0) {
            z = false;
        }
        if (!z) {
            InMobiAdapter.valueForName(str);
            throw null;
        }
        return InMobiAdapter.valueForName(str);
    }
}
