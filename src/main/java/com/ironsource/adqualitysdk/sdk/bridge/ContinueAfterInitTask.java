/*
 * Resumes the provider queue after a source's init: it passes the load task's manager, context,
 * remaining keys and completion runnable back to loadPendingSources.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ContinueAfterInitTask extends SafeRunnable {
    public final SourceInitCallback callback;

    public ContinueAfterInitTask(SourceInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void doWork() {
        SourceLoadTask task = callback.task;
        InitManager.loadPendingSources(task.manager, task.context, task.pendingKeys, task.onComplete);
    }
}
