/*
 * Background task that empties the manager's shared session map and then sets it to null, so later
 * session tasks find no map and do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionClearTask extends SafeRunnable {
    private final SessionManager manager;

    SessionClearTask(final SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void doWork() {
        manager.sessions.clear();
        manager.sessions = null;
    }
}
