/*
 * Background task that looks up one session by id in the manager's shared map, stores the given
 * event on it and marks it ended.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionEventTask extends SafeRunnable {
    private final SessionManager manager;
    private final String sessionId;
    private final Session.SessionEvent event;
    SessionEventTask(final SessionManager manager, final String sessionId,
                     final Session.SessionEvent event) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.event = event;
    }
    @Override
    public final void doWork() {
        Session session = null;
        // The clear task may already have set the map to null, so a null map is treated like an
        // unknown id and nothing changes.
        if (manager.sessions != null) {
            session = manager.sessions.get(sessionId);
        }
        if (session != null) {
            int next = Session.counter + 113;
            Session.index = next % 128;
            if (next % 2 == 0) {
                session.event = event;
                session.setState(Session.SessionState.ENDED);
                throw null;
            }
            // The event is assigned before the state change, so it is already on the session when
            // setState runs.
            session.event = event;
            session.setState(Session.SessionState.ENDED);
        }
    }
}
