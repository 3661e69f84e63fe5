/*
 * Runs on TaskRunner after ReceiveTask finds a network available. It sets the shared receiver's
 * connected flag to true and then calls onConnectionChanged on every listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectTask extends SafeRunnable {
    public final ReceiveTask outer;

    public ConnectTask(ReceiveTask outer) {
        this.outer = outer;
    }

    @Override
    public final void doWork() {
        ReceiveTask receiveTask = this.outer;
        NetworkReceiver.setConnected(receiveTask.receiver, true);
        receiveTask.receiver.notifyListeners();
    }
}
