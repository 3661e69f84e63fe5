/*
 * Dispatcher handler that ignores its arguments and returns SmaatoSdk.getPublisherId(), advancing
 * the shared sequenceState and sequenceIndex counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.List;

final class SmaatoBridge$1 implements Dispatcher.Handler2 {
    SmaatoBridge$1() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        // Shared counter bookkeeping; the guard branch throws on the other parity.
        int i = SmaatoBridge.sequenceState;
        // Both writes use the same i, so only the i + 27 value survives. The id is returned only
        // when that sum is even, e.g. sequenceState 1 gives next = 28.
        SmaatoBridge.sequenceIndex = (i + 81) % 128;
        int next = i + 27;
        SmaatoBridge.sequenceIndex = next % 128;
        if (next % 2 != 0) {
            SmaatoSdk.getPublisherId();
            throw null;
        }
        String publisherId = SmaatoSdk.getPublisherId();
        SmaatoBridge.sequenceState = (SmaatoBridge.sequenceIndex + 65) % 128;
        int parity = SmaatoBridge.sequenceState % 2;
        return publisherId;
    }
}
