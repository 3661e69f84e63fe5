package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/**
 * Reads an array element unchanged for toList, giving null for an out-of-range index.
 */
final class OptValueReader implements JsonHelper.ArrayReader<java.lang.Object> {
    OptValueReader() {
    }

    @Override
    public final java.lang.Object extract(JSONArray array, int index) {
        return array.opt(index);
    }
}
