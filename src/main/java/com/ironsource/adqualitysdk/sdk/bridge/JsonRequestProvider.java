/*
 * Factory holding a JSON object and a name; each create call passes both to ResponseBuilder.build
 * and returns the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonRequestProvider implements RequestManager.ResponseFactory
{
    public final JSONObject payload;
    public final String name;
    
    public JsonRequestProvider(final JSONObject payload, final String name) {
        super();
        this.payload = payload;
        this.name = name;
    }
    
    @Override
    public final ResponseData2 create() {
        return ResponseBuilder.build(payload, name);
    }
}
