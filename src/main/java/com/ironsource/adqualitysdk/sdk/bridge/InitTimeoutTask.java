/*
 * Runs after the configured init timeout and posts its decision. In parallel mode it completes
 * init through finishInit at once. In sequential mode it only sets sdkReady, so the finishInit
 * call after the last provider reports a timeout failure unless the reporter is idle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitTimeoutTask extends SafeRunnable {
    public final InitManager manager;

    public InitTimeoutTask(InitManager manager) {
        this.manager = manager;
    }

    @Override
    public final void doWork() {
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void doWork() {
                InitTimeoutTask task = InitTimeoutTask.this;
                boolean sequential = InitManager.isSequentialLoadOf(task.manager);
                InitManager owner = task.manager;
                if (!sequential) {
                    int step = InitManager.opCounter + 5;
                    InitManager.opIndex = step % 128;
                    boolean even = step % 2 == 0;
                    owner.finishInit();
                    if (even) {
                        throw null;
                    }
                    return;
                }
                int step = InitManager.opCounter + 99;
                InitManager.opIndex = step % 128;
                int stepParity = step % 2;
                owner.sdkReady = true;
            }
        });
    }
}
