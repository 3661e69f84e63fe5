/*
 * An immutable response record: a payload string, a timestamp and a ResponseInfo holding the
 * status code and message, set once in the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseData2 {
    public final String payload;
    public final long timestamp;
    public final ResponseInfo info;

    public ResponseData2(String payload, int statusCode, String statusMessage, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
        this.info = new ResponseInfo(statusCode, statusMessage);
    }

    public final ResponseInfo getInfo() {
        return info;
    }

    public final JSONObject getPayloadJson() throws JSONException {
        String payload = this.payload;

        // A null or empty payload yields an empty object instead of a parse error; non-empty text
        // that is not valid JSON throws JSONException.
        return TextUtils.isEmpty(payload) ? new JSONObject() : new JSONObject(payload);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getPayload() {
        return this.payload;
    }


    public static final class ResponseInfo {
        public final int code;
        public final String message;

        public ResponseInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
