/*
 * Delivers one event JSON to every listener in a list given at construction, in list order, when
 * run as a SafeRunnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class EventReporter$2 extends SafeRunnable {
    public final List listeners;
    public final JSONObject event;

    @Override
    public final void doWork() {
        // The list is iterated as received. EventReporter$5 passes a fresh copy, so listener
        // changes during delivery cannot disturb this loop.
        for (JsonEventListener jsonEventListener : (List<JsonEventListener>) this.listeners) {
            jsonEventListener.onEventReceived(this.event);
        }
    }

    public EventReporter$2(JSONObject jSONObject, ArrayList list) {
        this.listeners = list;
        this.event = jSONObject;
    }
}
