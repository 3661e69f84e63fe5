/*
 * Dispatcher handler that ignores its arguments and returns AwesomeAdsCacheKey.currentInterface(),
 * stepping the shared cursorA and cursorB counters modulo 128 before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import tv.superawesome.sdk.publisher.SAInterface;

final class AwesomeAdsCacheKey$5 implements Dispatcher.Handler2 {
    AwesomeAdsCacheKey$5() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        int i = AwesomeAdsCacheKey.cursorA + 103;
        AwesomeAdsCacheKey.cursorB = i % 128;
        // The interface is returned only when i is even and next is odd, e.g. cursorA 11 gives i =
        // 114 and cursorB 114, then next = 207 and cursorA 79.
        if (i % 2 != 0) {
            AwesomeAdsCacheKey.currentInterface();
            throw null;
        }
        SAInterface currentInterface = AwesomeAdsCacheKey.currentInterface();
        int next = AwesomeAdsCacheKey.cursorB + 93;
        AwesomeAdsCacheKey.cursorA = next % 128;
        if (next % 2 == 0) {
            int trap = 75 / 0;
        }
        return currentInterface;
    }
}
