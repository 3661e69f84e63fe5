/*
 * Background task that sets the state of one session found by id in the manager's shared map; a
 * cleared (null) map or an unknown id makes it a no-op.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionStateTask extends SafeRunnable {
    private final SessionManager manager;
    private final String sessionId;
    private final Session.SessionState state;
    SessionStateTask(final SessionManager manager, final String sessionId,
                     final Session.SessionState state) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.state = state;
    }

    @Override
    public final void doWork() {
        Session session = null;
        if (manager.sessions != null) {
            session = manager.sessions.get(sessionId);
        }

        if (session != null) {
            session.setState(state);
        }
    }
}
