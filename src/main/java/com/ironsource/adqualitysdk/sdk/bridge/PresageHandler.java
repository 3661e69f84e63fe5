/*
 * Returns the library's Presage singleton, obtained through PresageBridge.getPresage, as the
 * result of a dispatched call. It ignores its arguments and context, and it advances the bridge's
 * shared callIndex and callOffset counters before and after the lookup.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.Presage;

import java.util.List;

final class PresageHandler implements BaseAdapter.Handler2 {

    @Override
    public final Object invoke(final List<Object> argsWrapped, final CallContext context) {
        int counter = PresageBridge.callOffset + 97;
        PresageBridge.callIndex = counter % 128;
        if ((counter % 2 != 0 ? 31 : 11) != 11) {
            PresageBridge.getPresage();
            throw null;
        }
        Presage presage = PresageBridge.getPresage();
        int nextCounter = PresageBridge.callIndex + 13;
        PresageBridge.callOffset = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return presage;
    }
}
