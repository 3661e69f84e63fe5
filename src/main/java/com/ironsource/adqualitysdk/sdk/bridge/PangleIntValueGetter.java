/*
 * Returns the int from PangleHelper.readValue, ignoring its arguments, and updates the shared
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class PangleIntValueGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        // Advance the shared flow counters; some counter states fail on purpose.
        int step = PangleHelper.flowStep + 69;
        PangleHelper.flowState = step % 128;
        int value = PangleHelper.readValue();
        int nextStep = PangleHelper.flowState + 107;
        PangleHelper.flowStep = nextStep % 128;
        // readValue has already run when this check happens; an odd flowStep throws, while
        // flowStep 4 gives flowState 73 and nextStep 180, returning the value with flowStep 52.
        if (nextStep % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return value;
    }
}
