/*
 * Task that, when run, unregisters its DeferredStart owner's tracker from the lifecycle registry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ForwardingTask extends SafeRunnable {

    public final DeferredStart owner;

    public ForwardingTask(DeferredStart outer) {
        super();
        this.owner = outer;
    }

    @Override
    public final void doWork() {
        owner.tracker.unregister();
    }
}
