/*
 * Runnable task that, when run through the SafeRunnable doWork hook, passes the activity captured
 * at construction to ActivityTracker.trackActivity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityTrackTask extends SafeRunnable {
    public final Activity val$activity;

    public ActivityTrackTask(Activity activity) {
        this.val$activity = activity;
    }

    @Override
    public final void doWork() throws Exception {
        ActivityTracker.trackActivity(this.val$activity);
    }
}
