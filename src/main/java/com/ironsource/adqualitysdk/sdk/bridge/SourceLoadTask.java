/*
 * Decides for one provider whether its source may start. If AppConfig allows the source for the
 * app key, it schedules SourceInitTask with a SourceInitCallback that can continue the queue.
 * Otherwise it marks the source skipped, stores that record in pendingResults and posts
 * ContinueAfterSkipTask after the source delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class SourceLoadTask extends SafeRunnable {
    public final InitManager manager;
    public final String sourceName;
    public final Context context;
    public final String providerKey;
    /**
     * Only the entries that passed SourceRegistry.isEnabled in loadSourceList.
     */
    public final List entries;
    /**
     * Provider keys still to load; this is the same list object that loadSourceList keeps removing
     * from.
     */
    public final List pendingKeys;
    /**
     * Runnable that loadSourceList runs when the queue is empty.
     */
    public final Runnable onComplete;

    public SourceLoadTask(InitManager manager, String sourceName, Context context, String providerKey,
                          ArrayList entries, List pendingKeys, Runnable onComplete) {
        this.manager = manager;
        this.sourceName = sourceName;
        this.context = context;
        this.providerKey = providerKey;
        this.entries = entries;
        this.pendingKeys = pendingKeys;
        this.onComplete = onComplete;
    }

    @Override
    public final void doWork() {
        AppConfig appConfig = AppConfig.getInstance();
        int next = InitManager.opCounter + 31;
        int counter = InitManager.opIndex = next % 128;
        int parity = next % 2;
        InitManager currentManager = manager;
        String appKey = currentManager.appKey;
        int next2 = counter + 87;
        InitManager.opCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int fault = 39 / 0;
        }
        String name = sourceName;
        if (appConfig.isSourceAllowed(name, appKey)) {
            SourceInitCallback callback = new SourceInitCallback(this);
            int next3 = InitManager.opCounter + 17;
            InitManager.opIndex = next3 % 128;
            int parity2 = next3 % 2;
            // The allowed path continues the queue only through SourceInitCallback, which acts in
            // sequential mode only.
            TaskRunner.schedule(new SourceInitTask(context, currentManager, callback, sourceName, providerKey, entries));
            int next4 = InitManager.opCounter + 31;
            int counter2 = InitManager.opIndex = next4 % 128;
            int parity3 = next4 % 2;
            int next5 = counter2 + 59;
            InitManager.opCounter = next5 % 128;
            int parity4 = next5 % 2;
            return;
        }
        // A fresh record that markSourceSkipped fills before it is stored under the source name.
        JSONObject object = new JSONObject();
        int next3 = InitManager.opCounter + 71;
        InitManager.opIndex = next3 % 128;
        boolean odd = next3 % 2 != 0;
        currentManager.markSourceSkipped(name, object);
        if (!odd) {
            int fault = 32 / 0;
        }
        InitManager.pendingResultsOf(currentManager).put(name, object);
        // The skip path posts its continuation in both load modes, unlike the allowed path.
        TaskRunner.postDelayed(new ContinueAfterSkipTask(this), AppConfig.getInstance().getSourceDelayMs());
    }
}
