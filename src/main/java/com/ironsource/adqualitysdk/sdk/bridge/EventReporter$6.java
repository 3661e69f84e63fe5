/*
 * Sends a generated event to the server and routes the response. After the elapsed-time tracker
 * writes into the event, the settings' user id (when AppConfig is enabled) or session id is
 * encrypted with the reporter's cipher. That value, the event and an anonymous ResponseCallback2
 * go to sender2. A 2xx status logs the event array, clears this batch's records from the sender
 * and forwards the response to the caller's callback. A 403 re-sends every cached request, and
 * other statuses log the code and body; both paths then report onError to the caller. Every call
 * into the caller's callback is made through TaskRunner rather than on the responding thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventReporter$6 implements EventGenerator.EventCallback {
    public final EventReporter reporter;
    /**
     * Batch of events that is logged when the send succeeds.
     */
    public final JSONArray events;
    /**
     * TimedRecords of this batch. Their sources are cleared from the sender only after a 2xx
     * response.
     */
    public final List records;
    /**
     * Caller's callback. It receives either onResponse or onError for each response handled here.
     */
    public final ResponseCallback2 callback;

    @Override
    public void onEventGenerated(JSONObject object) {
        int i = EventReporter.opCount + 115;
        EventReporter.opIndex = i % 128;
        int i1 = i % 2 == 0 ? 95 : 9;
        EventReporter owner = this.reporter;
        ElapsedTracker tracker = owner.elapsedTracker;
        if (i1 == 95) {
            int i2 = 80 / 0;
        }
        tracker.writeIfReady(object);
        int i2 = EventReporter.opCount + 47;
        int i3 = i2 % 128;
        EventReporter.opIndex = i3;
        int i4 = i2 % 2;
        int i5 = i3 + 25;
        EventReporter.opCount = i5 % 128;
        int i6 = i5 % 2;
        int i7 = i3 + 31;
        int i8 = EventReporter.opCount = i7 % 128;
        int i9 = i7 % 2;
        int i10 = i8 + 85;
        int i11 = EventReporter.opIndex = i10 % 128;
        int i12 = i10 % 2;
        int i13 = i11 + 47;
        int i14 = EventReporter.opCount = i13 % 128;
        int i15 = i13 % 2;
        int i16 = i14 + 71;
        EventReporter.opIndex = i16 % 128;
        int i17 = i16 % 2;
        String str;
        // A disabled AppConfig selects the session id, and an enabled one selects the user id. The
        // chosen id is encrypted before being passed as the first argument to send.
        if (!AppConfig.getInstance().isEnabled()) {
            str = owner.getSettings().getSessionId();
        } else {
            str = owner.getSettings().getUserId();
            int i18 = EventReporter.opCount + 49;
            EventReporter.opIndex = i18 % 128;
            int i19 = i18 % 2;
        }
        int i18 = EventReporter.opIndex + 9;
        EventReporter.opCount = i18 % 128;
        int i19 = i18 % 2;
        String encrypted = owner.cipher.encrypt(str);
        ResponseCallback2 responseCallback = new ResponseCallback2() {
            // Key material for decryptString. It is cloned per decode, so expandKey changes only
            // the clone and this array keeps its initial contents.
            public static final int[] cipherKey = {};

            @Override
            public final void onResponse(final ResponseData2 responseData) {
                // Status and body are read once into final locals, so the runnables created below
                // can capture them.
                final int statusCode = responseData.getInfo().getStatusCode();
                final String body = responseData.getInfo().getBody();
                int success;
                // The success range is 200 to 299 inclusive. For example, 204 counts as success,
                // while 300 or 403 falls through to the failure branch.
                if (statusCode >= 200 && statusCode <= 299) {
                    AdQualityLogger.debug(decryptString(9 - (ViewConfiguration.getTapTimeout() >> 16),
                            new int[]{}).intern(),
                            decryptString(37 - TextUtils.getOffsetAfter("", 0),
                            new int[]{}).intern(), EventReporter$6.this.events);
                    success = 1;
                } else {
                    if (statusCode == 403) {
                        // The cached request list is iterated under the reporter's monitor so it
                        // cannot change mid-loop. Each item is queued as its own task, so the
                        // sends themselves run later, outside the lock.
                        synchronized (EventReporter$6.this.reporter) {
                            EventReporter target = EventReporter$6.this.reporter;
                            int i21 = EventReporter.opCount + 1;
                            EventReporter.opIndex = i21 % 128;
                            int i22 = i21 % 2 == 0 ? 62 : 43;
                            ArrayList arrayList = target.cacheRequests;
                            if (i22 != 43) {
                                throw null;
                            }
                            for (RequestCache.CacheItem cacheItem : (ArrayList<RequestCache.CacheItem>) arrayList) {
                                TaskRunner.execute(new EventReporter$6$1$5(cacheItem));
                            }
                        }
                    } else {
                        // For statuses other than 2xx and 403, the code and body are only logged
                        // here. The caller is still told through onError below.
                        String tag = decryptString((ViewConfiguration.getTapTimeout() >> 16) + 9,
                                new int[]{})
                                .intern();
                        StringBuilder builder = new StringBuilder()
                                .append(decryptString(MotionEvent.axisFromString("") + 52,
                                new int[]{}).intern())
                                .append(statusCode);
                        int[] separator = {-8907389, -1997544573};
                        AdQualityLogger.debug(tag,
                                builder.append(decryptString(1 - View.MeasureSpec.getMode(0), separator).intern()).append(body)
                                .toString());
                    }
                    // Both the 403 branch and the logging branch mark failure, so both reach the
                    // onError path.
                    success = 0;
                }
                if (success != 0) {
                    // Records are cleared only on success. After any failure they remain with the
                    // sender.
                    for (TimedRecord timedRecord : (List<TimedRecord>) EventReporter$6.this.records) {
                        EventReporter target = EventReporter$6.this.reporter;
                        int i21 = EventReporter.opCount + 9;
                        EventReporter.opIndex = i21 % 128;
                        int i22 = i21 % 2 == 0 ? 1 : 0;
                        EventSender2 eventSender2 = target.sender;
                        if (i22 == 1) {
                            throw null;
                        }
                        eventSender2.clear(timedRecord.getSource());
                    }
                    TaskRunner.execute(new SafeRunnable() {
                        @Override
                        public final void doWork() {
                            EventReporter$6.this.callback.onResponse(responseData);
                        }
                    });
                    // The return keeps a successful response from also reaching the onError path
                    // below.
                    return;
                }
                TaskRunner.execute(new SafeRunnable() {
                    // Separate key array that the decryptString nested in this runnable reads in
                    // place of the enclosing callback's cipherKey.
                    public static final int[] cipherKey = {};

                    @Override
                    public final void doWork() {
                        ResponseCallback2 target = EventReporter$6.this.callback;
                        // The error message is built as a decoded prefix, the status code, a
                        // one-character decoded separator and the body.
                        StringBuilder builder1 = new StringBuilder()
                                .append(decryptString(TextUtils.lastIndexOf("", '0') + 52,
                                new int[]{}).intern())
                                .append(statusCode);
                        int[] separator = {620862196, 293329066};
                        String message = builder1.append(decryptString(1 - View.combineMeasuredStates(0, 0), separator).intern())
                                .append(body).toString();
                        target.onError(responseData, message);
                    }

                    // Decodes an obfuscated string constant with a block cipher.
                    public static String decryptString(int length, int[] data) {
                        // The lock guards the static CipherState fields, which are shared by both
                        // decryptString methods in this file.
                        synchronized (CipherState.LOCK) {
                            char[] result = new char[4];
                            // The output buffer holds two characters per input int. The result is
                            // cut to length characters, so padding characters in the last block
                            // are dropped.
                            char[] textChars = new char[data.length << 1];
                            int[] keySchedule = cipherKey.clone();
                            CipherState.blockIndex = 0;
                            while (true) {
                                int i1 = CipherState.blockIndex;
                                if (i1 >= data.length) {
                                    return new String(textChars, 0, length);
                                }
                                // Each pair of ints is one block. Splitting each int into high and
                                // low 16-bit characters and recombining them gives left and right
                                // equal to the two ints as given. data must have an even length,
                                // or reading data[i1 + 1] throws.
                                int i2 = data[i1];
                                char c1 = result[0] = (char) (i2 >> 16);
                                char c2 = result[1] = (char) i2;
                                i1++;
                                int i3 = data[i1];
                                char c3 = result[2] = (char) (i3 >> 16);
                                char c4 = result[3] = (char) i3;
                                CipherState.left = (c1 << 16) + c2;
                                CipherState.right = (c3 << 16) + c4;
                                CipherState.expandKey(keySchedule);
                                // Sixteen Feistel rounds run: left is XORed with round key r,
                                // right is XORed with roundF(left), and the halves swap.
                                for (int round = 0; round < 16; round++) {
                                    CipherState.right = CipherState.roundF(CipherState.left ^= keySchedule[round]) ^ CipherState.right;
                                    int i5 = CipherState.left;
                                    CipherState.left = CipherState.right;
                                    CipherState.right = i5;
                                }
                                // The swap from the last round is undone, and entries 16 and 17
                                // whiten the halves. The key schedule therefore needs at least 18
                                // entries.
                                int i4 = CipherState.left;
                                CipherState.left = CipherState.right;
                                CipherState.right = i4;
                                CipherState.right = i4 ^ keySchedule[16];
                                CipherState.left ^= keySchedule[17];
                                int i5 = CipherState.left;
                                result[0] = (char) (i5 >>> 16);
                                result[1] = (char) i5;
                                int right = CipherState.right;
                                result[2] = (char) (right >>> 16);
                                result[3] = (char) right;
                                CipherState.expandKey(keySchedule);
                                // blockIndex counts ints and moves by 2 per block, so the output
                                // offset is blockIndex * 2 with four characters per block. For
                                // example, data of length 2 with length 1 decodes one block and
                                // keeps only its first character.
                                int i6 = CipherState.blockIndex;
                                int i7 = i6 << 1;
                                textChars[i7] = result[0];
                                textChars[i7 + 1] = result[1];
                                textChars[i7 + 2] = result[2];
                                textChars[i7 + 3] = result[3];
                                CipherState.blockIndex = i6 + 2;
                            }
                        }
                    }
                });
            }

            // Errors reported by the sender are passed to the caller unchanged, but on TaskRunner.
            @Override
            public final void onError(final ResponseData2 responseData, final String str) {
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public final void doWork() {
                        EventReporter$6.this.callback.onError(responseData, str);
                    }
                });
            }

            // Decodes an obfuscated string constant with a block cipher.
            public static String decryptString(int length, int[] data) {
                // Same block routine as the decoder in the runnable above, but it reads this
                // callback's own cipherKey.
                synchronized (CipherState.LOCK) {
                    char[] result = new char[4];
                    char[] textChars = new char[data.length << 1];
                    int[] keySchedule = cipherKey.clone();
                    CipherState.blockIndex = 0;
                    while (true) {
                        int i1 = CipherState.blockIndex;
                        if (i1 >= data.length) {
                            return new String(textChars, 0, length);
                        }
                        int i2 = data[i1];
                        char c1 = result[0] = (char) (i2 >> 16);
                        char c2 = result[1] = (char) i2;
                        i1++;
                        int i3 = data[i1];
                        char c3 = result[2] = (char) (i3 >> 16);
                        char c4 = result[3] = (char) i3;
                        CipherState.left = (c1 << 16) + c2;
                        CipherState.right = (c3 << 16) + c4;
                        CipherState.expandKey(keySchedule);
                        for (int round = 0; round < 16; round++) {
                            CipherState.right = CipherState.roundF(CipherState.left ^= keySchedule[round]) ^ CipherState.right;
                            int i5 = CipherState.left;
                            CipherState.left = CipherState.right;
                            CipherState.right = i5;
                        }
                        int i4 = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = i4;
                        CipherState.right = i4 ^ keySchedule[16];
                        CipherState.left ^= keySchedule[17];
                        int i5 = CipherState.left;
                        result[0] = (char) (i5 >>> 16);
                        result[1] = (char) i5;
                        int right = CipherState.right;
                        result[2] = (char) (right >>> 16);
                        result[3] = (char) right;
                        CipherState.expandKey(keySchedule);
                        int i6 = CipherState.blockIndex;
                        int i7 = i6 << 1;
                        textChars[i7] = result[0];
                        textChars[i7 + 1] = result[1];
                        textChars[i7 + 2] = result[2];
                        textChars[i7 + 3] = result[3];
                        CipherState.blockIndex = i6 + 2;
                    }
                }
            }
        };
        // The encrypted id, the event and the routing callback go to sender2, which calls one of
        // the two callback methods with its result.
        owner.sender2.send(encrypted, object, responseCallback);
    }

    /**
     * Holds the batch context that the response callback needs after the send completes.
     */
    public EventReporter$6(EventReporter reporter, JSONArray jSONArray, ArrayList list, ResponseCallback2 callback) {
        this.reporter = reporter;
        this.events = jSONArray;
        this.records = list;
        this.callback = callback;
    }
}
