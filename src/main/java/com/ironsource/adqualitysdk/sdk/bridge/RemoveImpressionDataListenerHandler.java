/*
 * Unregisters an impression data listener from the IronSource mediation SDK. It takes the listener
 * from the first argument, calls IronSource.removeImpressionDataListener and returns null,
 * stepping the shared ClassRegistry counters around the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;

final class RemoveImpressionDataListenerHandler implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // i records the parity of the step computed below: it becomes 64 only when index + 35 is
        // even and otherwise stays 40.
        int i = 40;
        ImpressionDataListener impressionDataListener = (ImpressionDataListener) list.get(0);
        // Worked example: with counter at 0, index becomes 59, and 59 + 35 = 94 is even, so i
        // becomes 64.
        ClassRegistry.index = (ClassRegistry.counter + 59) % 128;
        ClassRegistry.counter = (ClassRegistry.index + 35) % 128;
        if ((ClassRegistry.index + 35) % 2 == 0) {
            i = 64;
        }
        // Removal runs before i is tested.
        IronSource.removeImpressionDataListener(impressionDataListener);
        if (i != 64) {
            throw null;
        }
        ClassRegistry.counter = (ClassRegistry.index + 11) % 128;
        if ((ClassRegistry.index + 11) % 2 != 0) {
            int i2 = 75 / 0;
        }
        ClassRegistry.index = (ClassRegistry.counter + 91) % 128;
        if ((ClassRegistry.counter + 91) % 2 == 0) {
            int i2 = 40 / 0;
        }
        return null;
    }
}
