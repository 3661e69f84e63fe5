/*
 * Background task that parses a response and copies its timestamp, key, token, data, expiry and
 * value onto one session found by id in the manager's shared map. Before the rest is stored, the
 * token is normalised: if it equals either of two decoded strings it is replaced by a third
 * decoded string, otherwise it stays as received. Nothing happens when the map has been cleared or
 * the id is unknown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

final class SessionUpdateTask extends SafeRunnable {
    private final SessionManager manager;
    private final String sessionId;
    private final ResponseData response;
    SessionUpdateTask(final SessionManager manager, final String sessionId,
                      final ResponseData response) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.response = response;
    }
    @Override
    public final void doWork() {
        Session session = null;
        if (manager.sessions != null) {
            session = manager.sessions.get(sessionId);
        }
        if (session != null) {
            int next = Session.counter + 55;
            Session.index = next % 128;
            int parity = next % 2;
            // The response is parsed once here, and every field below is read from it through its
            // getters.
            response.parse();
            session.timestamp = response.getTimestamp();
            session.key = response.getKey();
            session.token = response.getToken();
            // Map recognised token values to the decoded canonical token
            if (!Session.decodeText(127 - View.MeasureSpec.getSize(0), "").intern().equals(session.token)) {
                int step = Session.counter + 83;
                Session.index = step % 128;
                int stepParity = step % 2;
                // Reached only when the token did not match the first decoded string; a match here
                // maps to the same canonical value, and any other token is kept unchanged.
                if (Session.decodeString("", 7 - TextUtils.lastIndexOf("", '0', 0),
                        (byte) (94 - KeyEvent.getDeadChar(0, 0))).intern().equals(session.token)) {
                    // The decoder arguments come from platform calls on fixed inputs, so they
                    // evaluate the same on every run.
                    session.token = Session.decodeString("", ExpandableListView.getPackedPositionChild(0L) + 4,
                            (byte) (ExpandableListView.getPackedPositionType(0L) + 33)).intern();
                }
            } else {
                session.token = Session.decodeString("", ExpandableListView.getPackedPositionChild(0L) + 4,
                        (byte) (ExpandableListView.getPackedPositionType(0L) + 33)).intern();
            }
            // These three fields are copied after the token step, so they are stored whichever
            // token branch ran.
            session.data = response.getData();
            session.expiry = response.getExpiry();
            session.value = response.getValue();
        }
    }
}
