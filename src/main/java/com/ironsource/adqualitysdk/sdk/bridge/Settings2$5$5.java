/*
 * A JSON event listener that rebroadcasts each received JSONObject through BroadcastSender. It
 * uses the EventKeys.JSON_EVENT key and the context of the owning Settings2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class Settings2$5$5 implements JsonEventListener {
    public final Settings2$5 this$1;

    public Settings2$5$5(Settings2$5 outer) {
        this$1 = outer;
    }

    @Override
    public void onEventReceived(JSONObject jSONObject) {
        BroadcastSender.sendBroadcast(Settings2.getContext(this$1.this$0), EventKeys.JSON_EVENT, jSONObject);
    }
}
