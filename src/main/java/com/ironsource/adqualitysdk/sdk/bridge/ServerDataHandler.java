/*
 * Returns the server data string of the AdData passed as the first argument, stepping the shared
 * ClassRegistry counters before and after the read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.List;

final class ServerDataHandler implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The cast throws ClassCastException for any other argument type.
        AdData adData = (AdData) list.get(0);
        ClassRegistry.index = (ClassRegistry.counter + 69) % 128;
        ClassRegistry.counter = (ClassRegistry.index + 49) % 128;
        String serverData = adData.getServerData();
        ClassRegistry.index = (ClassRegistry.counter + 3) % 128;
        int i = ClassRegistry.index + 97;
        ClassRegistry.counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return serverData;
    }
}
