/*
 * Holds the live sessions keyed by id in a public map that the session task classes read, update
 * and finally clear. isIdle answers whether no stored session is active. ResponseListener
 * redeclares ActivityWebPair's callbacks, each carrying a JSON payload.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SessionManager {
    /**
     * Public and non-final because the task classes read it directly and SessionClearTask sets it
     * to null, after which those tasks skip their work.
     */
    public Map<String, Session> sessions = new HashMap<>();

    public SessionManager() {
        new Handler(Looper.getMainLooper());
    }

    public final synchronized boolean isIdle() {
        // Scans a copy of the values rather than the live map; an empty map has no active session
        // and so counts as idle.
        for (Session session : new ArrayList<>(sessions.values())) {
            if (session.isActive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each of these eight overloads takes a JSON object plus two or three untyped arguments, and
     * an implementer must supply all of them.
     */
    public interface ResponseListener extends ActivityWebPair {
        @Override
        void onResponse(JSONObject json, Object first, Object second);

        @Override
        void onResponse(JSONObject json, Object first, Object second, Object third);

        @Override
        void onRequest(JSONObject json, Object first, Object second);

        @Override
        void onResult(JSONObject json, Object first, Object second);

        @Override
        void onResult(JSONObject json, Object first, Object second, Object third);

        @Override
        void onMessage(JSONObject json, Object first, Object second);

        @Override
        void onEvent(JSONObject json, Object first, Object second);

        @Override
        void onEvent(JSONObject json, Object first, Object second, Object third);
    }
}
