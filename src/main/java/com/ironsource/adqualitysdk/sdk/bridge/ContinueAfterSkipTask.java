/*
 * Resumes the provider queue after a source was skipped, passing the skipped load task's remaining
 * keys and completion runnable back to loadPendingSources.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ContinueAfterSkipTask extends SafeRunnable {
    public final SourceLoadTask task;

    public ContinueAfterSkipTask(SourceLoadTask task) {
        this.task = task;
    }

    @Override
    public final void doWork() {
        SourceLoadTask current = task;
        InitManager.loadPendingSources(current.manager, current.context, current.pendingKeys, current.onComplete);
    }
}
