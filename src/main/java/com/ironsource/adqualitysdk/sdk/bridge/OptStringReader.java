/*
 * Reads an object value as a string for toMap, giving null when the key is absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class OptStringReader implements JsonHelper.ObjectReader<java.lang.String> {
    OptStringReader() {
    }

    @Override
    public final java.lang.String extract(JSONObject object, java.lang.String key) {
        return object.optString(key, null);
    }
}
