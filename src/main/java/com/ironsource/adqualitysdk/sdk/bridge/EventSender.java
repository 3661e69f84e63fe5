/*
 * Builds event JSON objects on a dedicated background thread and hands each finished object to a
 * callback through TaskRunner. sendEvent takes the caller's params and adds the event name, a
 * per-instance sequence number and a resolved source. It then passes them through buildDeviceJson,
 * which layers timestamps, event name, session id, an attempt count and optionally layout info
 * over the superclass's device JSON. sendEvents instead puts a whole JSONArray under one key of a
 * single device JSON, without layout info. Both post to the same single-thread Handler, so an
 * instance's events are built one at a time in posting order. The static decode helpers produce
 * the JSON keys and the thread name, each serialized on a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends DeviceInfoCollector {

    /**
     * Both static counters start from non-negative values and are only ever reassigned as a
     * non-negative sum modulo 128, so they stay within 0..127.
     */
    public static int sCounter = 1;
    public static int sSeed;
    /**
     * decryptBlocks clones this key schedule on each call, so reverseKey can flip the clone in
     * place without touching the shared array.
     */
    public static final int[] BLOCK_KEY = {};
    public static final char[] CHAR_TABLE = {};
    /**
     * Written unchanged into every device JSON by buildDeviceJson.
     */
    public final int sessionId;
    /**
     * Incremented only by sendEvent tasks whose event name matches one decoded name;
     * buildDeviceJson reports a value of 0 as 1.
     */
    public int attempts;
    /**
     * Each sendEvent task reads the current value and then increments it. The tasks run one at a
     * time on the handler thread, so numbers are consecutive in posting order, starting at 1.
     */
    public int sequence;
    public final String eventName;
    /**
     * Bound to the looper of the HandlerThread created in the constructor; every sendEvent and
     * sendEvents task is queued here.
     */
    public final Handler handler;

    public interface EventCallback {
        /**
         * Receives the finished JSON on whatever thread TaskRunner uses, not on the handler
         * thread.
         */
        void onEventGenerated(JSONObject event);
    }

    public EventSender(Context context, DeviceState deviceState, int sessionId, String eventName, long startTime) {
        super(context, deviceState, startTime);
        this.sessionId = sessionId;
        this.attempts = 0;
        this.sequence = 1;
        this.eventName = eventName;
        HandlerThread handlerThread = new HandlerThread(decryptBlocks(23 + Color.red(0), new int[]{}).intern());
        // start() must come before getLooper(), which returns null for a thread that is not alive.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        this.handler = handler;
    }

    // Rebuilds a string from a slice of CHAR_TABLE: bit-decode, rotate, optionally reverse, then shift.
    public static String decodeString(String input, boolean reverse, int[] params) {
        try {
            // Each byte of the input equal to 1 marks a position whose decoded char gets an extra
            // +1 in the difference step below.
            byte[] bits = input.getBytes("");
            // CharDecodeState.index is a static loop counter, so without this lock concurrent
            // decodes would corrupt each other's loops.
            synchronized (CharDecodeState.lock) {
                // params holds, in order: the offset and length of the slice in CHAR_TABLE, the
                // amount subtracted from every char, and the left-rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = CHAR_TABLE;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    char previous = 0;
                    for (CharDecodeState.index = 0; CharDecodeState.index < length; CharDecodeState.index++) {
                        int position = CharDecodeState.index;
                        if (bits[position] == 1) {
                            // Each output char is twice the table char, plus the marker bit, minus
                            // the previous output char. For example, table chars {3, 5} with bits
                            // {1, 0} give 7, then 10 - 7 = 3.
                            decoded[position] = (char) (((chars[position] << 1) + 1) - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end, so "abcde" with rotation 2 becomes
                // "cdeab"; a rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (CharDecodeState.index = 0; CharDecodeState.index < length; CharDecodeState.index++) {
                        int position = CharDecodeState.index;
                        reversed[position] = chars[(length - position) - 1];
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, so 'd' with shift 3 becomes 'a'.
                if (shift > 0) {
                    for (CharDecodeState.index = 0; CharDecodeState.index < length; CharDecodeState.index++) {
                        int position = CharDecodeState.index;
                        chars[position] = (char) (chars[position] - params[2]);
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions, such as the one getBytes may raise, unchanged and
            // unwrapped, without a throws clause.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }

    @Override
    public final JSONObject buildDeviceJson(JSONObject params, boolean extended, boolean fill, boolean default_value) throws JSONException {
        long currentTimeMillis;
        long elapsedRealtime;
        // Both clocks are read under the instance lock so they form one consistent pair, and the
        // back-dating below relies on that pair.
        synchronized (this) {
            currentTimeMillis = SdkClock.currentTimeMillis();
            elapsedRealtime = SdkClock.elapsedRealtime();
        }
        JSONObject deviceJson = super.buildDeviceJson(params, extended, fill, default_value);
        try {
            // A timestamp carried in the built JSON is removed here so that it is replaced by the
            // keys written below.
            long originalTime = deviceJson.optLong(JsonKeys.TIMESTAMP);
            deviceJson.remove(JsonKeys.TIMESTAMP);
            // With no stored timestamp (0), the current pair is written directly and no extra keys
            // are added.
            if (originalTime != 0L) {
                // Report the current times, then shift the event back to its original time.
                long adjustedElapsed = elapsedRealtime - (currentTimeMillis - originalTime);
                deviceJson.put(decryptBlocks(View.resolveSize(0, 0) + 3, new int[]{1958117220, -38470164}).intern(), currentTimeMillis);
                deviceJson.put(decryptBlocks(View.combineMeasuredStates(0, 0) + 3, new int[]{1936385230, 235247973}).intern(), elapsedRealtime);
                currentTimeMillis = originalTime;
                elapsedRealtime = adjustedElapsed;
            }
            deviceJson.put(decodeString("", true, new int[]{}).intern(), currentTimeMillis);
            deviceJson.put(decodeString("", true, new int[]{}).intern(), elapsedRealtime);
            deviceJson.put(decodeString("", false, new int[]{}).intern(), this.eventName);
            deviceJson.put(decodeString("", false, new int[]{}).intern(), this.sessionId);
            String attemptsKey = decryptBlocks(2 - TextUtils.lastIndexOf("", '0'), new int[]{2011129667, -29684230}).intern();
            int attemptCount = this.attempts;
            // An unset count of 0 is reported as 1, so the JSON always shows at least one attempt.
            if (attemptCount == 0) {
                int seed = sSeed = (sCounter + 3) % 128;
                sCounter = (seed + 15) % 128;
                attemptCount = 1;
            } else {
                sSeed = (sCounter + 31) % 128;
            }
            deviceJson.put(attemptsKey, attemptCount);
            // Adds a boolean true flag only while AppConfig reports its flag as set; otherwise the
            // key is absent.
            if (AppConfig.getInstance().isFlagSet()) {
                deviceJson.put(decryptBlocks(4 - (KeyEvent.getMaxKeyCode() >> 16), new int[]{2025333103, -2133863605}).intern(), true);
            }
            // sendEvent passes true here and sendEvents passes false, so only single events get
            // layout info.
            if (fill) {
                addDeviceInfo(deviceJson);
            }
        } catch (JSONException error) {
            AdQualityLogger.logError(decryptBlocks(23 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new int[]{}).intern(), decryptBlocks(ImageFormat.getBitsPerPixel(0) + 25, new int[]{}).intern(), error);
        }
        return deviceJson;
    }

    /**
     * The synchronized modifier covers only the posting; the actual building happens later on the
     * handler thread.
     */
    public final synchronized void sendEvent(final String eventName, final JSONObject params, final JSONObject device, final boolean stacktrace, final EventCallback callback) {
        this.handler.post(new SafeRunnable() {
            public static int sInnerCounter = 1;
            public static int sInnerSeed;

            // Decodes a string by xor-ing each char with a key char and its position.
            public static String decodeXor(int seed, String input) {
                char[] chars = input.toCharArray();
                synchronized (XorDecodeState.lock) {
                    char[] decoded = XorDecodeState.expand(-6862868445549343348L, chars, seed);
                    XorDecodeState.index = 4;
                    while (true) {
                        int position = XorDecodeState.index;
                        if (position >= decoded.length) {
                            return new String(decoded, 4, decoded.length - 4);
                        }
                        position -= 4;
                        XorDecodeState.offset = position;
                        int current = XorDecodeState.index;
                        decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ XorDecodeState.offset * -6862868445549343348L);
                        XorDecodeState.index++;
                    }
                }
            }

            @Override
            public final void doWork() throws Exception {
                String matchName = decodeXor(ViewConfiguration.getWindowTouchSlop() >> 8, "").intern();
                // Only events whose name equals this decoded name raise the attempts counter.
                boolean matches = eventName.equals(matchName);
                EventSender sender = EventSender.this;
                if (matches) {
                    sInnerSeed = (sInnerCounter + 35) % 128;
                    int outerSeed = EventSender.sSeed = (EventSender.sCounter + 79) % 128;
                    sender.attempts++;
                    EventSender.sCounter = (outerSeed + 51) % 128;
                }
                int flow = EventSender.sCounter + 115;
                int seed = flow % 128;
                EventSender.sSeed = seed;
                int branch = flow % 2 != 0 ? 49 : 99;
                // The value is read before the increment, so the first event of an instance gets
                // sequence 1.
                int sequenceNumber = sender.sequence;
                if (branch != 99) {
                    int trap = 56 / 0;
                }
                seed += 59;
                int counter = EventSender.sCounter = seed % 128;
                sender.sequence = sequenceNumber + 1;
                EventSender.sSeed = (counter + 41) % 128;
                JSONObject jSONObjectCopy = JsonHelper.copy(params);
                jSONObjectCopy.put(decodeXor(ImageFormat.getBitsPerPixel(0) + 1, "").intern(), eventName);
                jSONObjectCopy.put(decodeXor(TextUtils.getOffsetBefore("", 0), "").intern(), sequenceNumber);
                String source = decodeXor(ViewConfiguration.getScrollBarFadeDuration() >> 16, "").intern();
                JSONObject deviceParams = device;
                // When device info is given, its SOURCE replaces the decoded default.
                // SOURCE_DETAILS is copied with a null fallback, and JSONObject.put removes the
                // key when the value is null.
                if (deviceParams != null) {
                    source = deviceParams.optString(JsonKeys.SOURCE);
                    String detailsKey = JsonKeys.SOURCE_DETAILS;
                    jSONObjectCopy.put(detailsKey, deviceParams.optString(detailsKey, null));
                }
                // optString returns an empty string for a missing key, so both a missing and an
                // empty source fall back to a second decoded default.
                if (TextUtils.isEmpty(source)) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    source = decodeXor(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "").intern();
                    sInnerCounter = (sInnerSeed + 105) % 128;
                }
                jSONObjectCopy.put(JsonKeys.RESOLVED_SOURCE, source);
                // A caller-supplied ORIGINAL_SOURCE is kept; otherwise the resolved source is
                // recorded as the original too.
                if (!jSONObjectCopy.has(JsonKeys.ORIGINAL_SOURCE)) {
                    int flow2 = sInnerSeed + 57;
                    sInnerCounter = flow2 % 128;
                    if (flow2 % 2 != 0) {
                        jSONObjectCopy.put(JsonKeys.ORIGINAL_SOURCE, source);
                    } else {
                        jSONObjectCopy.put(JsonKeys.ORIGINAL_SOURCE, source);
                        int trap = 47 / 0;
                    }
                }
                // The last argument depends on whether the event name equals a decoded name; this
                // override only forwards it to the superclass.
                boolean isDefaultName = eventName.equals(decodeXor(View.getDefaultSize(0, 0), "").intern());
                final JSONObject jSONObjectBuildDeviceJson = sender.buildDeviceJson(jSONObjectCopy, stacktrace, true, isDefaultName);
                // The callback runs through TaskRunner, so slow callbacks do not hold up the next
                // event queued on the handler thread.
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public final void doWork() {
                        callback.onEventGenerated(jSONObjectBuildDeviceJson);
                    }
                });
            }
        });
        sSeed = (sCounter + 83) % 128;
    }

    public final void sendEvents(final JSONArray events, final boolean stacktrace, final EventCallback callback) {
        this.handler.post(new SafeRunnable() {
            public static int sInnerCounter = 1;
            public static int sInnerSeed;
            public static final int[] INNER_KEY = {};

            // Same block decoding as decryptBlocks, keyed with INNER_KEY.
            public static String decryptInnerBlocks(int length, int[] data) {
                synchronized (BlockCipherState.lock) {
                    char[] block = new char[4];
                    char[] out = new char[data.length << 1];
                    // INNER_KEY is cloned per call for the same reason as BLOCK_KEY, and both
                    // decoders share BlockCipherState.lock because they use the same static
                    // fields.
                    int[] key = (int[]) INNER_KEY.clone();
                    BlockCipherState.index = 0;
                    while (true) {
                        int position = BlockCipherState.index;
                        if (position >= data.length) {
                            return new String(out, 0, length);
                        }
                        int first = data[position];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        position++;
                        int second = data[position];
                        char c2 = block[2] = (char) (second >> 16);
                        char c3 = block[3] = (char) second;
                        BlockCipherState.left = (c0 << 16) + c1;
                        BlockCipherState.right = (c2 << 16) + c3;
                        BlockCipherState.reverseKey(key);
                        for (int round = 0; round < 16; round++) {
                            BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                            int swap = BlockCipherState.left;
                            BlockCipherState.left = BlockCipherState.right;
                            BlockCipherState.right = swap;
                        }
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                        BlockCipherState.right = swap ^ key[16];
                        BlockCipherState.left ^= key[17];
                        int left = BlockCipherState.left;
                        block[0] = (char) (left >>> 16);
                        block[1] = (char) left;
                        int right = BlockCipherState.right;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        BlockCipherState.reverseKey(key);
                        int index = BlockCipherState.index;
                        int outIndex = index << 1;
                        out[outIndex] = block[0];
                        out[outIndex + 1] = block[1];
                        out[outIndex + 2] = block[2];
                        out[outIndex + 3] = block[3];
                        BlockCipherState.index = index + 2;
                    }
                }
            }

            @Override
            public final void doWork() throws Exception {
                int flow = sInnerSeed + 73;
                sInnerCounter = flow % 128;
                boolean odd = flow % 2 != 0;
                // Null params and a false fill flag produce a bare device JSON with timing fields
                // but no layout info.
                JSONObject jSONObjectBuildDeviceJson = EventSender.this.buildDeviceJson(null, stacktrace, false, false);
                try {
                    String eventsKey;
                    if (odd) {
                        eventsKey = decryptInnerBlocks(5 - ImageFormat.getBitsPerPixel(0), new int[]{}).intern();
                    } else {
                        eventsKey = decryptInnerBlocks(3 % ImageFormat.getBitsPerPixel(0), new int[]{}).intern();
                    }
                    // The whole array goes under one key; if the put fails, the callback still
                    // receives the device JSON without the events.
                    jSONObjectBuildDeviceJson.put(eventsKey, events);
                } catch (JSONException error) {
                    AdQualityLogger.logError(decryptInnerBlocks((ViewConfiguration.getTouchSlop() >> 8) + 23, new int[]{}).intern(), decryptInnerBlocks(View.MeasureSpec.getSize(0) + 24, new int[]{}).intern(), error);
                }
                final JSONObject result = jSONObjectBuildDeviceJson;
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public final void doWork() {
                        callback.onEventGenerated(result);
                    }
                });
                sInnerSeed = (sInnerCounter + 47) % 128;
            }
        });
        int i = sSeed + 59;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes block-encrypted string data with a 16-round Feistel network keyed by BLOCK_KEY.
    public static String decryptBlocks(int length, int[] data) {
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int supplies two chars, so the buffer holds twice data.length chars. The final
            // length argument trims it and must not exceed that size.
            char[] out = new char[data.length << 1];
            int[] key = (int[]) BLOCK_KEY.clone();
            BlockCipherState.index = 0;
            while (true) {
                int position = BlockCipherState.index;
                // Ints are consumed in pairs, so an odd-length array fails when it reads the
                // missing second int.
                if (position >= data.length) {
                    return new String(out, 0, length);
                }
                int first = data[position];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                position++;
                int second = data[position];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                // Each pair of ints forms one 64-bit block, split into two 32-bit halves.
                BlockCipherState.left = (c0 << 16) + c1;
                BlockCipherState.right = (c2 << 16) + c3;
                // Reversing the key makes the rounds use the subkeys from last to first, which is
                // the decryption order for this Feistel layout. Reversing again after the block
                // restores the order for the next block.
                BlockCipherState.reverseKey(key);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the swap from the last round, then applies the two remaining subkeys to
                // the halves.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int left = BlockCipherState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipherState.reverseKey(key);
                // Each decoded pair of ints yields four chars at twice the input index, and the
                // index then moves past both ints.
                int index = BlockCipherState.index;
                int outIndex = index << 1;
                out[outIndex] = block[0];
                out[outIndex + 1] = block[1];
                out[outIndex + 2] = block[2];
                out[outIndex + 3] = block[3];
                BlockCipherState.index = index + 2;
            }
        }
    }

    /**
     * The synchronized modifier serializes this method with other synchronized calls on the
     * instance, including the clock read in buildDeviceJson.
     */
    public final synchronized void addDeviceInfo(JSONObject device) {
        sSeed = (sCounter + 103) % 128;
        ViewState state = LayoutWatcher.getInstance().getState();
        // The four bounds of the current LayoutWatcher state are packed into one JSON object.
        JSONObject info = JsonHelper.buildInfo(state.getLeft(), state.getTop(), state.getRight(), state.getBottom());
        try {
            device.put(decodeString("", false, new int[]{}).intern(), info);
        } catch (JSONException error) {
            AdQualityLogger.logError(decryptBlocks(TextUtils.getCapsMode("", 0, 0) + 23, new int[]{}).intern(), decodeString("", false, new int[]{}).intern(), error);
        }
    }
}
