/*
 * First stage of init, posted by InitManager.init. It decodes the built-in default source's name,
 * registers a status under the lower-cased form of that name, and schedules DefaultSourceInitTask
 * with a fresh DefaultProvider. That task receives this task as well, so it can reach the manager,
 * the context and onReady, which continues init.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.ViewConfiguration;

import java.util.Map;

final class DefaultSourceTask extends SafeRunnable {
    public final InitManager manager;
    public final Context context;
    /**
     * Continuation from init; it arms the init timeout and posts SourceConfigTask.
     */
    public final SafeRunnable onReady;

    public DefaultSourceTask(InitManager manager, Context context, SafeRunnable onReady) {
        this.manager = manager;
        this.context = context;
        this.onReady = onReady;
    }

    @Override
    public final void doWork() {
        Map providers = SourceRegistry.providers;
        DefaultProvider provider = new DefaultProvider();
        int next = SourceRegistry.opCounter + 81;
        int counter = next % 128;
        SourceRegistry.opIndex = counter;
        if (next % 2 == 0) {
            int fault = 36 / 0;
        }
        counter += 53;
        SourceRegistry.opCounter = counter % 128;
        int parity = counter % 2;
        String name = SourceRegistry.decode(15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern();
        int next2 = SourceRegistry.opCounter + 31;
        SourceRegistry.opIndex = next2 % 128;
        if (next2 % 2 == 0) {
            int fault = 12 / 0;
        }
        // The status map is keyed by the lower-cased name, while the init task gets both the key
        // and the original name.
        String key = name.toLowerCase();
        // The status entry is put before the init task is scheduled, so the entry already exists
        // when that task runs.
        InitManager.reporterOf(manager).statuses.put(key, new AdUnitStatus(key));
        TaskRunner.schedule(new DefaultSourceInitTask(this, key, name, provider));
    }
}
