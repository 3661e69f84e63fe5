/*
 * Scheduled when ReceiveTask sees its boolean extra set. It walks a snapshot of the receiver's
 * listeners without notifying any, then sets the shared flag to disconnected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetLateTask extends SafeRunnable {
    public final ReceiveTask outer;

    public ResetLateTask(ReceiveTask outer) {
        this.outer = outer;
    }

    @Override
    public final void doWork() {
        ReceiveTask receiveTask = this.outer;
        receiveTask.receiver.pruneListeners();
        NetworkReceiver.setConnected(receiveTask.receiver, false);
    }
}
