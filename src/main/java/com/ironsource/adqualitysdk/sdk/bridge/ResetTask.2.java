/*
 * Scheduled when no network is available. It first sets the shared receiver to disconnected, then
 * walks its listener snapshot without notifying any listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetTask extends SafeRunnable {
    public final ReceiveTask outer;

    public ResetTask(ReceiveTask outer) {
        this.outer = outer;
    }

    @Override
    public final void doWork() {
        ReceiveTask receiveTask = this.outer;
        NetworkReceiver.setConnected(receiveTask.receiver, false);
        receiveTask.receiver.pruneListeners();
    }
}
