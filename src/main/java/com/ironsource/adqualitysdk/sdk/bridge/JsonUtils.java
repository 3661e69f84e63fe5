/*
 * Assembles an event JSON object from an event name, optional flag entries and a BridgeEvent's
 * results and string map, with keys produced by decode. decode keeps its loop state in static
 * ByteCipherState fields and holds that class's lock while using them. flowCounter and flowState
 * are static and change on each call where the session reports ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    // running counters updated on the ready branch
    public static int flowCounter = 1;
    public static int flowState;

    /**
     * A JSONException from any of the first puts is logged and skips the puts after it, but the
     * BridgeEvent entries are still merged afterwards. Flag entries are added only when setNull is
     * true or deviceInfo is ready.
     */
    public static JSONObject buildEventJson(String eventName, BridgeEvent bridgeEvent, boolean setNull, SessionInfo deviceInfo) {

        JSONObject output = new JSONObject();

        try {
            if (setNull) {
                output.put(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "").intern(), true);
            }

            if (deviceInfo.isReady()) {
                // The counters step as (flowCounter + 109) % 128 and then (flowState + 9) % 128;
                // starting from 1, flowState becomes 110 and flowCounter becomes 119.
                int next = flowCounter + 109;
                flowState = next % 128;
                int parity = next % 2;
                output.put(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, "").intern(), true);
                int nextCount = flowState + 9;
                flowCounter = nextCount % 128;
                int countParity = nextCount % 2;
            }

            output.put(decode(128 - Long.compare(SystemClock.elapsedRealtime(), 0L), "").intern(), eventName);
        } catch (final JSONException e) {
            AdQualityLogger.logError(decode(Long.compare(SystemClock.uptimeMillis(), 0L) + 126, "").intern(), decode(KeyEvent.getDeadChar(0, 0) + 127, "").intern(), e);
        }

        JsonHelper.putAll(output, bridgeEvent.buildResultsJson());

        JsonHelper.putAll(output, bridgeEvent.buildStringMapJson());

        return output;
    }

    // maps the reversed bytes of the input through the character table
    public static String decode(final int n, final String str) {
        try {
            final byte[] bytes = str.getBytes("");
            synchronized (ByteCipherState.lock) {
                final char[] table = charTable;
                final char[] output = new char[ByteCipherState.length = bytes.length];
                ByteCipherState.index = 0;
                while (ByteCipherState.index < ByteCipherState.length) {
                    // Bytes are read from the end, so the output comes out reversed. Each byte
                    // plus n indexes charTable, and 222 is subtracted from the char found there.
                    // Bytes are signed, so n must keep every index at zero or above.
                    output[ByteCipherState.index] = (char) (table[bytes[ByteCipherState.length - 1 - ByteCipherState.index] + n] - 222);
                    ByteCipherState.index++;
                }
                return new String(output);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException are rethrown unchanged
            // without being declared, so callers see the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    public static final char[] charTable = {};

    public JsonUtils() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
