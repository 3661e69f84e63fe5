/*
 * Background timing capture followed by timestamp rewriting of JSON events. The constructor
 * schedules a task that reads the current, base and elapsed readings from the executor's time
 * source. That task stores the readings and their differences on the tracker, along with a flag
 * recording whether the current reading was nonzero. Later, tryApply checks an event for two keys
 * and for that flag having been set, and applyOffsets picks one stored difference and adds it to a
 * timestamp from the event. applyOffsets passes the same choice to adjustTopLevel and
 * adjustNested. JSON keys come from the static string routines, and the static counters sIndex and
 * sState are shared by all instances and rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class ElapsedTimeTracker {
    /**
     * Shared step counters, kept in 0..127 by the modulo 128 each writer applies to a non-negative
     * sum.
     */
    public static int sIndex;
    public static int sState = 1;

    /**
     * The current reading minus baseTime, set by the background task; it stays 0 until that task
     * has run.
     */
    public long accumulatedTime;
    /**
     * The time source's elapsed reading, stored before accumulatedTime is derived from it.
     */
    public long baseTime;
    /**
     * The current reading minus the base reading; it is 0 when the task found the current reading
     * zero and substituted the base.
     */
    public long offsetTime;

    /**
     * Stays null until the background task runs, and tryApply refuses to apply offsets while it is
     * null. The task sets it to TRUE for a nonzero current reading and FALSE for a zero one.
     */
    public Boolean enabled = null;
    /**
     * The base reading captured by the task; isClockConsistent compares it minus baseTime against
     * a span taken from the event.
     */
    public long lastUpdateTime;
    /**
     * Compared in applyOffsets against an int stored in each event to choose which difference to
     * apply.
     */
    public final int sourceType;

    /**
     * Every timing field keeps its default until the submitted task runs on the executor, so a
     * tracker used right after construction still has enabled null.
     */
    public ElapsedTimeTracker(int sourceType) {
        this.sourceType = sourceType;
        AppExecutors.getInstance().execute(new Action() {
            public static int state;
            public static int counter = 1;
            public static final char[] table = {};

            // Copies length chars of table starting at initialKeys[0], then applies up to four
            // optional steps in order: a flag-driven pass, a left rotation by initialKeys[3], a
            // reversal, and a subtraction of initialKeys[2] from every char. For example, a
            // rotation of 2 on "abcde" gives "cdeab".
            public static String transform(String inputText, boolean isReverse, int[] initialKeys) {
                byte[] flagsArray;
                try {
                    flagsArray = inputText.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                String result;
                // DecodeState.index is a static loop counter shared by all callers, so the whole
                // transformation runs under its lock.
                synchronized (DecodeState.lock) {
                    int arrayStartIndex = initialKeys[0];
                    int length = initialKeys[1];
                    int initialValueIndex = initialKeys[2];
                    int rotationKey = initialKeys[3];
                    char[] rawValuesArray = table;
                    char[] decodedStringArray = new char[length];
                    System.arraycopy(rawValuesArray, arrayStartIndex, decodedStringArray, 0, length);
                    // Each output char is the stored char doubled, plus 1 when its flag byte is 1,
                    // minus the previous output char. For example, stored 3 and 5 with flags 1 and
                    // 0 give 7 and then 10 - 7 = 3.
                    if (flagsArray != null) {
                        char[] tempArray = new char[length];
                        DecodeState.index = 0;
                        char previous = '\0';
                        while (DecodeState.index < length) {
                            if (flagsArray[DecodeState.index] == 1) {
                                tempArray[DecodeState.index] = (char) (((decodedStringArray[DecodeState.index] << 1) + 1) - previous);
                            } else {
                                tempArray[DecodeState.index] = (char) ((decodedStringArray[DecodeState.index] << 1) - previous);
                            }
                            previous = tempArray[DecodeState.index];
                            DecodeState.index++;
                        }
                        decodedStringArray = tempArray;
                    }
                    if (rotationKey > 0) {
                        char[] tempArray2 = new char[length];
                        System.arraycopy(decodedStringArray, 0, tempArray2, 0, length);
                        // The first rotationKey chars move to the end and the rest shift to the
                        // front.
                        System.arraycopy(tempArray2, 0, decodedStringArray, length - rotationKey, rotationKey);
                        System.arraycopy(tempArray2, rotationKey, decodedStringArray, 0, length - rotationKey);
                    }
                    if (isReverse) {
                        char[] reversedArray = new char[length];
                        DecodeState.index = 0;
                        while (DecodeState.index < length) {
                            reversedArray[DecodeState.index] = decodedStringArray[(length - DecodeState.index) - 1];
                            DecodeState.index++;
                        }
                        decodedStringArray = reversedArray;
                    }
                    // The subtraction happens only when initialKeys[2] is positive.
                    if (initialValueIndex > 0) {
                        DecodeState.index = 0;
                        while (DecodeState.index < length) {
                            decodedStringArray[DecodeState.index] -= initialKeys[2];
                            DecodeState.index++;
                        }
                    }
                    result = new String(decodedStringArray);
                }
                return result;
            }

            @Override
            public final void run() {
                int step = state + 89;
                counter = step % 128;
                int parity = step % 2;
                TimeSource timeSource = AppExecutors.getInstance().getTimeSource();
                long now = timeSource.getNow();
                // Marker 68 means the current reading was zero, which selects the branch that
                // disables the tracker and reports an error.
                int nowMarker = now == 0L ? 68 : 89;
                ElapsedTimeTracker tracker = ElapsedTimeTracker.this;
                if (nowMarker != 89) {
                    step = state + 23;
                    counter = step % 128;
                    String str;
                    String str2;
                    if (step % 2 != 0) {
                        ElapsedTimeTracker.setEnabled(tracker, Boolean.FALSE);
                        // Substituting the base keeps later differences finite instead of
                        // measuring from zero.
                        now = timeSource.getBase();
                        str = transform("", true, new int[]{}).intern();
                        str2 = transform("", false, new int[]{});
                    } else {
                        ElapsedTimeTracker.setEnabled(tracker, Boolean.FALSE);
                        now = timeSource.getBase();
                        str = transform("", false, new int[]{}).intern();
                        str2 = transform("", false, new int[]{});
                    }
                    // The report carries no exception and passes false as its last argument.
                    ErrorReporter.report(str, str2.intern(), null, false);
                } else {
                    ElapsedTimeTracker.setEnabled(tracker, Boolean.TRUE);
                }
                long elapsed = timeSource.getElapsed();
                int index = ElapsedTimeTracker.sIndex;
                step = index + 75;
                ElapsedTimeTracker.sState = step % 128;
                boolean trap = step % 2 == 0;
                // baseTime is written before it is read back below to form accumulatedTime, so
                // these steps must stay in this order.
                tracker.baseTime = elapsed;
                if (trap) {
                    throw null;
                }
                step = index + 51;
                ElapsedTimeTracker.sState = step % 128;
                parity = step % 2;
                long base = timeSource.getBase();
                step = ElapsedTimeTracker.sIndex + 29;
                int stateValue = step % 128;
                ElapsedTimeTracker.sState = stateValue;
                trap = step % 2 == 0;
                tracker.lastUpdateTime = base;
                if (trap) {
                    throw null;
                }
                step = stateValue + 107;
                ElapsedTimeTracker.sIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                long trackedBaseTime = tracker.baseTime;
                step = stateValue + 89;
                ElapsedTimeTracker.sIndex = step % 128;
                parity = step % 2;
                long accumulated = now - trackedBaseTime;
                stateValue += 119;
                int indexValue = stateValue % 128;
                ElapsedTimeTracker.sIndex = indexValue;
                trap = stateValue % 2 != 0;
                tracker.accumulatedTime = accumulated;
                if (trap) {
                    throw null;
                }
                indexValue += 103;
                stateValue = indexValue % 128;
                ElapsedTimeTracker.sState = stateValue;
                if (indexValue % 2 == 0) {
                    throw null;
                }
                step = stateValue + 85;
                ElapsedTimeTracker.sIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                stateValue += 63;
                indexValue = ElapsedTimeTracker.sIndex = stateValue % 128;
                parity = stateValue % 2;
                // This is the offset that applyOffsets and both adjust methods add when the
                // event's source type differs and the clocks disagree.
                long offset = now - base;
                step = indexValue + 113;
                ElapsedTimeTracker.sState = step % 128;
                trap = step % 2 == 0;
                tracker.offsetTime = offset;
                if (trap) {
                    throw null;
                }
                step = counter + 81;
                state = step % 128;
                parity = step % 2;
            }
        });
    }

    /**
     * Static setter used by the background task to record whether the current reading was nonzero.
     */
    public static void setEnabled(ElapsedTimeTracker elapsedTimeTracker, Boolean bool) {
        int current = sState;
        int step = current + 125;
        sIndex = step % 128;
        int parity = step % 2;
        elapsedTimeTracker.enabled = bool;
        step = current + 89;
        sIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * StringDecoder.decode turns the chars into an array whose first four chars serve as a key.
     * Each later char at position p is XORed with the key char at p % 4 and with (p - 4) times the
     * fixed constant, truncated to 16 bits. The returned string omits the four key chars, so it is
     * four shorter than the decoded array.
     */
    public static String xorDecode(int seed, String str) {
        char[] chars = str.toCharArray();
        // StringDecoder.position and key are shared statics, so the loop holds their lock
        // throughout.
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.decode(7713988382859913499L, chars, seed);
            StringDecoder.position = 4;
            while (true) {
                int position = StringDecoder.position;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                StringDecoder.key = position;
                int current = StringDecoder.position;
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ StringDecoder.key * 7713988382859913499L);
                StringDecoder.position++;
            }
        }
    }

    /**
     * Compares the local span lastUpdateTime - baseTime with the first event value minus the
     * second and accepts an absolute difference of at most 10. For example, a local span of 1000
     * against event values 2500 and 1495 gives 5, so true; a gap of 15 gives false. A missing key
     * reads as 0.
     */
    public final boolean isClockConsistent(JSONObject jSONObject) {
        int step = sState + 27;
        sIndex = step % 128;
        int parity = step % 2;
        long abs = Math.abs(this.lastUpdateTime - this.baseTime - (jSONObject.optLong(xorDecode((ViewConfiguration.getFadingEdgeLength() >> 16) + 1, "").intern()) - jSONObject.optLong(xorDecode(-android.os.Process.getGidForName(""), "").intern())));
        if (abs > 10L) {
            return false;
        }
        step = sState + 67;
        sIndex = step % 128;
        parity = step % 2;
        return true;
    }

    /**
     * Works on an object nested under one key and returns without change when it is absent. With z
     * true it adds accumulatedTime to one stored long; otherwise it adds offsetTime to another.
     * The sum is written back into the nested object.
     */
    public final void adjustNested(JSONObject jSONObject, boolean z) {
        int step = sIndex + 81;
        sState = step % 128;
        int parity = step % 2;
        JSONObject optJSONObject;
        // The parity of the step only chooses which seed builds the lookup key.
        if (parity == 0) {
            optJSONObject = jSONObject.optJSONObject(xorDecode(0 - (ViewConfiguration.getTouchSlop() >> 68), "").intern());
            if (optJSONObject == null) {
                return;
            }
        } else {
            optJSONObject = jSONObject.optJSONObject(xorDecode(1 - (ViewConfiguration.getTouchSlop() >> 8), "").intern());
            if (optJSONObject == null) {
                return;
            }
        }
        Long value = null;
        if (z) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The sign of the elapsed CPU time, -1, 0 or 1, is passed as teaDecode's output
            // length.
            long optLong = optJSONObject.optLong(teaDecode(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, "").intern());
            // Missing keys read as 0, so only positive stored values are shifted; otherwise value
            // stays null and nothing is written.
            if (optLong > 0L) {
                value = optLong + this.accumulatedTime;
            }
        } else {
            long optLong2 = optJSONObject.optLong(xorDecode((ViewConfiguration.getTapTimeout() >> 16) + 1, "").intern());
            if (optLong2 > 0L) {
                step = sState + 35;
                sIndex = step % 128;
                parity = step % 2;
                value = optLong2 + this.offsetTime;
            }
        }
        if (value == null) {
            return;
        }
        step = sIndex + 117;
        sState = step % 128;
        parity = step % 2;
        try {
            optJSONObject.put(xorDecode(1 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), value);
        } catch (JSONException e) {
            // A failed put leaves the nested object as it was.
            return;
        }
        step = sIndex + 105;
        sState = step % 128;
        parity = step % 2;
    }

    // Applies the offsets only when neither marker key is present and the clock state is known.
    public final boolean tryApply(JSONObject jSONObject) {
        int current = sIndex;
        int step = current + 55;
        sState = step % 128;
        int parity = step % 2;
        step = current + 5;
        sState = step % 128;
        parity = step % 2;
        // The first marker key is checked here; if it is present the event is blocked without
        // checking the second.
        boolean has = jSONObject.has(teaDecode((ViewConfiguration.getWindowTouchSlop() >> 8) + 3, "").intern());
        boolean blocked;
        if (!has) {
            step = sIndex + 71;
            sState = step % 128;
            boolean missing;
            if (step % 2 == 0) {
                missing = !jSONObject.has(xorDecode(View.MeasureSpec.makeMeasureSpec(0, 0) * 0, "").intern());
            } else {
                missing = !jSONObject.has(xorDecode(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, "").intern());
            }
            if (missing) {
                step = sState + 7;
                sIndex = step % 128;
                parity = step % 2;
                blocked = false;
            } else {
                blocked = true;
            }
        } else {
            blocked = true;
        }
        // The event passes only when neither marker key exists; it then also needs the background
        // task to have set enabled.
        if (!blocked) {
            step = sIndex + 93;
            sState = step % 128;
            if (step % 2 != 0) {
                if (enabled == null) {
                    return false;
                }
            } else {
                Boolean current2 = enabled;
                int trap = 41 / 0;
                if (current2 == null) {
                    return false;
                }
            }
            try {
                // applyOffsets unboxes enabled, which the null check above guarantees is set. Any
                // exception it throws is reported with its cause and turns into false.
                applyOffsets(jSONObject);
                return true;
            } catch (Exception e) {
                ErrorReporter.report(teaDecode(20 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern(), teaDecode(25 - Color.green(0), "").intern(), e, false);
                return false;
            }
        }
        return false;
    }

    /**
     * When the event's int differs from sourceType and the clocks disagree, offsetTime is used and
     * written into the event; otherwise accumulatedTime is used and written. For example, a stored
     * time of 10000 with accumulatedTime 2000 is written under JsonKeys.TIMESTAMP as 12000.
     */
    public final void applyOffsets(JSONObject jSONObject) {
        int step = sIndex + 63;
        sState = step % 128;
        int parity = step % 2;
        int type = sourceType;
        long j;
        boolean z;
        try {
            // The default passed to optInt, 0 or 1, follows the parity of the step.
            boolean mismatched = parity == 0
                    ? jSONObject.optInt(xorDecode(0 / TextUtils.getTrimmedLength(""), "").intern(), 0) != type
                    : jSONObject.optInt(xorDecode(1 - TextUtils.getTrimmedLength(""), "").intern(), 1) != type;
            // The && means isClockConsistent is consulted only when the source types differ.
            if (mismatched && !isClockConsistent(jSONObject)) {
                float minVolume = AudioTrack.getMinVolume();
                j = jSONObject.optLong(xorDecode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, "").intern()) + this.offsetTime;
                jSONObject.put(xorDecode(1 - View.MeasureSpec.getSize(0), "").intern(), this.offsetTime);
                z = false;
            } else {
                j = jSONObject.optLong(xorDecode(1 - Color.blue(0), "").intern()) + this.accumulatedTime;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                jSONObject.put(teaDecode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2, "").intern(), this.accumulatedTime);
                step = sIndex + 89;
                sState = step % 128;
                parity = step % 2;
                z = true;
            }
        } catch (JSONException e) {
            // A JSONException here returns before the timestamp or either adjustment is written.
            return;
        }
        try {
            jSONObject.put(JsonKeys.TIMESTAMP, j);
            // A false marker is added only when the background task found a zero current reading.
            if (!enabled.booleanValue()) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                jSONObject.put(xorDecode(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1, "").intern(), false);
            }
            // Passing z makes the top-level and nested adjustments use the same difference that
            // was chosen for the timestamp.
            adjustTopLevel(jSONObject, z);
            adjustNested(jSONObject, z);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Acts only when the checked key is present. With z true it reads a different key, which reads
     * as 0 if missing, so the written total is then just accumulatedTime. With z false it adds
     * offsetTime to the checked key's value.
     */
    public final void adjustTopLevel(JSONObject jSONObject, boolean z) {
        boolean has = jSONObject.has(xorDecode(AndroidCharacter.getMirror('0') - 47, "").intern());
        if (has) {
            int step = sIndex + 7;
            sState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            long optLong;
            long offset;
            if (z) {
                optLong = jSONObject.optLong(teaDecode(View.getDefaultSize(0, 0) + 3, "").intern());
                offset = this.accumulatedTime;
            } else {
                optLong = jSONObject.optLong(xorDecode(AndroidCharacter.getMirror('0') - 47, "").intern());
                offset = this.offsetTime;
            }
            long total = optLong + offset;
            try {
                jSONObject.put(xorDecode(-TextUtils.indexOf("", '0', 0, 0), "").intern(), total);
            } catch (JSONException e) {
                // A failed put leaves the event's top-level fields as they were.
                return;
            }
            step = sIndex + 19;
            sState = step % 128;
            if (step % 2 == 0) {
                int trap = 19 / 0;
            }
        }
    }

    // Decodes the string two characters at a time with 16 reversed block-cipher rounds.
    public static String teaDecode(int length, String str) {
        // The input is consumed in pairs, and only the first length chars of the output are
        // returned.
        char[] chars = str.toCharArray();
        // CipherState.index is shared static state, so the whole pass holds its lock.
        synchronized (CipherState.lock) {
            char[] result = new char[chars.length];
            CipherState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = CipherState.index;
                if (index >= chars.length) {
                    return new String(result, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // The sum starts at 58224 and drops by 40503 after each of the 16 rounds. Each
                // round updates the second char from the first, then the first from the updated
                // second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // The arithmetic is done in int and truncated back to a 16-bit char on
                    // assignment.
                    char updated = (char) (second - (first + sum ^ (first << 4) + 21806 ^ (first >>> 5) + 45651));
                    pair[1] = updated;
                    pair[0] = (char) (first - ((updated >>> 5) + 33105 ^ (updated + sum ^ (updated << 4) + 48784)));
                    sum -= 40503;
                }
                int position = CipherState.index;
                result[position] = pair[0];
                result[position + 1] = pair[1];
                CipherState.index = position + 2;
            }
        }
    }
}
