/*
 * Returns the full impression payload as a JSONObject. It reads ImpressionData.getAllData() from
 * the first argument and steps the shared ClassRegistry counters around the read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.List;

import org.json.JSONObject;

final class AllDataHandler implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData impressionData = (ImpressionData) list.get(0);
        // The parity of counter + 89 picks the path; when counter is 0, i is 89, which is odd, so
        // the lower path reads and returns the data.
        int i = ClassRegistry.counter + 89;
        ClassRegistry.index = i % 128;
        if (i % 2 == 0) {
            ClassRegistry.counter = (ClassRegistry.index + 65) % 128;
            impressionData.getAllData();
            ClassRegistry.index = (ClassRegistry.counter + 27) % 128;
            throw null;
        }
        ClassRegistry.counter = (ClassRegistry.index + 65) % 128;
        JSONObject allData = impressionData.getAllData();
        ClassRegistry.index = (ClassRegistry.counter + 27) % 128;
        ClassRegistry.counter = (ClassRegistry.index + 69) % 128;
        return allData;
    }
}
