/*
 * Returns the app id of the app node passed as the first argument, after updating the shared
 * counters three times, each followed by a parity check that can end the call with an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AppNode;

import java.util.List;

final class VungleBridge$3 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AppNode appNode = (AppNode) list.get(0);
        // Advances the shared counters; some counter states throw on purpose.
        int i = (VungleBridge.indexB + 71) % 128;
        VungleBridge.indexA = i;
        int i2 = i + 27;
        VungleBridge.indexB = i2 % 128;
        String appId = appNode.getAppId();
        // Example: indexB at 0 gives i = 71 and i2 = 98, which is even, so the division by zero
        // raises ArithmeticException before any return.
        if (i2 % 2 == 0) {
            int crash = 6 / 0;
        }
        int i3 = VungleBridge.indexB + 95;
        VungleBridge.indexA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        int i4 = VungleBridge.indexB + 25;
        VungleBridge.indexA = i4 % 128;
        if (i4 % 2 != 0) {
            int crash = 87 / 0;
        }
        return appId;
    }
}
