/*
 * Processes each newly generated event. The elapsed-time tracker writes into the JSON, and then
 * every key listed as ignored in the settings is removed. The result is wrapped in a TimedRecord
 * stamped with the settings' source type and handed to the sender together with a flush task. When
 * event callbacks are enabled, a snapshot of the listeners receives the event on TaskRunner. The
 * flush task is also executed directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class EventReporter$5 implements EventGenerator.EventCallback {
    public final EventReporter reporter;

    public EventReporter$5(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventReporter owner = this.reporter;
        int i = EventReporter.opCount + 115;
        EventReporter.opIndex = i % 128;
        int i1 = i % 2 == 0 ? 95 : 9;
        ElapsedTracker tracker = owner.elapsedTracker;
        int i2 = 0;
        if (i1 == 95) {
            int i3 = 80 / 0;
        }
        // The tracker writes before the ignored keys are stripped, so any ignored key it adds is
        // removed below as well.
        tracker.writeIfReady(jSONObject);
        EventReporter target = this.reporter;
        EventReporter$5$1 task = new EventReporter$5$1(this);
        int i3 = EventReporter.opIndex + 63;
        EventReporter.opCount = i3 % 128;
        int i4 = i3 % 2;
        int i5 = EventReporter.opIndex + 85;
        EventReporter.opCount = i5 % 128;
        int i6 = i5 % 2;
        // Removal changes the caller's JSONObject in place. JSONObject.remove simply returns null
        // for a key that is absent.
        Iterator<String> iterator = target.getSettings().getIgnoredKeys().iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int i7 = 1;
            if (!hasNext) {
                break;
            }
            int i8 = EventReporter.opIndex + 55;
            EventReporter.opCount = i8 % 128;
            if (i8 % 2 == 0) {
                i7 = 0;
            }
            if (i7 != 0) {
                jSONObject.remove(iterator.next());
                throw null;
            }
            jSONObject.remove(iterator.next());
        }
        // Settings are read again from the reporter here, so the source type reflects the settings
        // at send time.
        TimedRecord record = new TimedRecord(EventSender2.wrap(jSONObject));
        record.sendEvent(target.getSettings().getSourceType());
        // The same flush task is passed to the sender and, further down, run on TaskRunner. Two
        // flushes can therefore be triggered for one event.
        target.sender.send(record.getSource(), task);
        // Listeners receive the record's event object rather than the original JSON passed in.
        JSONObject event = record.getEvent();
        if (FeatureFlags.getInstance().isEventCallbackEnabled()) {
            ArrayList list;
            // The listener list is copied while holding the reporter's monitor, and iteration
            // happens on the copy. Adding or removing listeners concurrently cannot cause a
            // ConcurrentModificationException.
            synchronized (target) {
                list = new ArrayList<>(target.listeners);
            }
            TaskRunner.execute(new EventReporter$2(event, list));
        }
        TaskRunner.execute(task);
        int i7 = EventReporter.opIndex + 93;
        int i8 = i7 % 128;
        EventReporter.opCount = i8;
        if ((i7 % 2 == 0 ? 1 : i2) == 0) {
            throw null;
        }
        i8 += 63;
        EventReporter.opIndex = i8 % 128;
        int i9 = i8 % 2;
    }
}
