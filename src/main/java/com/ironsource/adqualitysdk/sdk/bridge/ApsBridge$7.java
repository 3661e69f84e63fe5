/*
 * Builds an ApsBridge.MapTask from the HashMap at list index 0 and callContext, using the
 * ApsBridge given to the constructor as outer object, and returns it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;

final class ApsBridge$7 implements BaseAdapter.Handler2 {
    /**
     * Enclosing bridge needed to construct the inner MapTask.
     */
    public final ApsBridge bridge;

    public ApsBridge$7(ApsBridge apsBridge) {
        this.bridge = apsBridge;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        HashMap hashMap = (HashMap) list.get(0);
        int i = ApsBridge.counter + 115;
        ApsBridge.nextCounter = i % 128;
        boolean z = false;
        if (i % 2 == 0) {
            z = true;
        }
        ApsBridge apsBridge = this.bridge;
        ApsBridge.MapTask mapTask = apsBridge.new MapTask(hashMap, callContext);
        // counter becomes nextCounter plus 35 modulo 128, so nextCounter 101 stores 8.
        int i2 = ApsBridge.nextCounter + 35;
        ApsBridge.counter = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 29 : 'H') == 29) {
            throw null;
        }
        if (z) {
            int i3 = 52 / 0;
        }
        return mapTask;
    }
}
