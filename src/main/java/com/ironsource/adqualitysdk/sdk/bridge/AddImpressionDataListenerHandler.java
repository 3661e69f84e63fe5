/*
 * Registers an impression data listener with the IronSource mediation SDK. It takes the listener
 * from the first argument, passes it to IronSource.addImpressionDataListener and returns null,
 * stepping the shared ClassRegistry counters before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;

final class AddImpressionDataListenerHandler implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The cast throws ClassCastException if the first argument is not an
        // ImpressionDataListener, and an empty list throws IndexOutOfBoundsException.
        ImpressionDataListener impressionDataListener = (ImpressionDataListener) list.get(0);
        int i = ClassRegistry.counter + 99;
        ClassRegistry.index = i % 128;
        boolean z = i % 2 == 0;
        int i2 = ClassRegistry.counter + 13;
        ClassRegistry.index = i2 % 128;
        // Registration happens before any later parity check runs.
        IronSource.addImpressionDataListener(impressionDataListener);
        if (i2 % 2 == 0) {
            throw null;
        }
        int i3 = ClassRegistry.index + 57;
        ClassRegistry.counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        if (z) {
            throw null;
        }
        ClassRegistry.index = (ClassRegistry.counter + 37) % 128;
        return null;
    }
}
