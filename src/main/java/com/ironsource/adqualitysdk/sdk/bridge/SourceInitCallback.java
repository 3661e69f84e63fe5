/*
 * Runs after a source's init. In sequential mode only, it posts ContinueAfterInitTask after
 * AppConfig's source delay, which starts the next provider.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SourceInitCallback extends SafeRunnable {
    public final SourceLoadTask task;

    public SourceInitCallback(SourceLoadTask task) {
        this.task = task;
    }

    @Override
    public final void doWork() {
        if (InitManager.isSequentialLoadOf(task.manager)) {
            TaskRunner.postDelayed(new ContinueAfterInitTask(this), AppConfig.getInstance().getSourceDelayMs());
        }
    }
}
