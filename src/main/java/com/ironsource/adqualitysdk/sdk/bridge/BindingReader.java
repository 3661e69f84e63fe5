/*
 * Turns each map entry into a RemoteCall carrying the stored name, the entry's key and that key's
 * nested JSON object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class BindingReader implements JsonHelper.ObjectValueReader {
    public final String name;

    public BindingReader(String name) {
        this.name = name;
    }

    @Override
    public final Object extract(JSONObject jsonObject, String key) {
        return new RemoteCall(name, key, jsonObject.optJSONObject(key));
    }
}
