/*
 * Reports activity start and stop as events. Each callback submits a SafeRunnable to TaskRunner,
 * so the event work leaves the lifecycle callback. The runnable first passes one decoded name to
 * the reporter's event handler. It then calls reporter.track with a second decoded name and the
 * JSON built by getActivityInfo. Three separate decoders produce those names, and each holds its
 * own lock on a shared state holder while it works. The static opIndex and opCount counters are
 * stepped modulo 128 around most steps; the runnable for the start event declares its own pair
 * with the same names.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import org.json.JSONException;
import org.json.JSONObject;

final class EventReporter$1 implements ActivityCallback {
    public static int opIndex;
    public static int opCount = 1;
    /**
     * Lookup table for decryptString. A character pair is mapped to a row and column, and those
     * become an index of row*5+col into this table.
     */
    public static final char[] pairTable = {};
    /**
     * Reporter whose event handler and track method both callbacks use. It is set once in the
     * constructor and never reassigned.
     */
    public final EventReporter reporter;

    @Override
    public final void onActivityStarted(final Activity activity) {
        // The activity is captured as a final reference. The runnable can therefore read it later
        // on the TaskRunner thread.
        TaskRunner.submit(new SafeRunnable() {
            // These static fields shadow the outer class's opCount and opIndex. Counter updates
            // inside this runnable change only these copies.
            public static int opCount = 1;
            public static int opIndex;

            @Override
            public final void doWork() {
                int i1 = opCount + 9;
                opIndex = i1 % 128;
                int i2 = i1 % 2;
                EventReporter$1 outer = EventReporter$1.this;
                // The handler is fetched through EventReporter's static accessor on every call
                // rather than being cached. intern() makes equal decoded names share one String
                // instance.
                EventReporter.getEventHandler(outer.reporter)
                        .onEvent(decryptStream((char) (View.MeasureSpec.getSize(0) + 30227), TextUtils.getOffsetAfter("", 0))
                        .intern());
                char key = (char) (30227 - KeyEvent.getDeadChar(0, 0));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The offset passed is the sign of the fraction: 1 when positive, 0 when zero and
                // -1 otherwise. It is then added into the decoder's state array.
                String name = decryptStream(key, complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern();
                // The activity info is built after the handler call. track therefore receives a
                // fresh JSONObject per event.
                JSONObject info = EventReporter$1.getActivityInfo(activity);
                outer.reporter.track(name, info);
                int i3 = opIndex + 19;
                opCount = i3 % 128;
                int i4 = i3 % 2;
            }

            // Decodes an obfuscated string constant with a rolling key stream.
            public static String decryptStream(char key, int offset) {
                char[] seed = "".toCharArray();
                char[] state = "".toCharArray();
                char[] input = ""
                        .toCharArray();
                // The lock serialises use of the shared StreamDecodeState index and current
                // fields. Without it, two threads decoding at once would overwrite each other's
                // position.
                synchronized (StreamDecodeState.LOCK) {
                    // Both arrays are cloned, so the key and offset mixing below changes only this
                    // call's copies. Every call starts from the same initial arrays.
                    char[] seedCopy = seed.clone();
                    char[] stateCopy = state.clone();
                    // The key is folded into seed slot 0 and the offset into state slot 2.
                    // Different key and offset pairs therefore yield different character streams
                    // from the same arrays.
                    seedCopy[0] = (char) (key ^ seedCopy[0]);
                    stateCopy[2] += (char) offset;
                    int length = input.length;
                    char[] out = new char[length];
                    StreamDecodeState.index = 0;
                    while (true) {
                        int i1 = StreamDecodeState.index;
                        if (i1 >= length) {
                            return new String(out);
                        }
                        // At step i the next stream character is (seed[i % 4] * 32718 + state[(i +
                        // 2) % 4]) % 65535. Slot (i + 3) % 4 of both arrays is then refreshed.
                        // Both arrays need at least four entries, and each step feeds on values
                        // written by earlier steps; for example, step 0 reads seed[0] and state[2]
                        // and rewrites slot 3.
                        int i2 = (i1 + 2) % 4;
                        int i3 = (i1 + 3) % 4;
                        int i4 = seedCopy[i1 % 4] * 32718;
                        char c1 = stateCopy[i2];
                        char c2 = (char) ((i4 + c1) % 65535);
                        StreamDecodeState.current = c2;
                        stateCopy[i3] = (char) j$$ExternalSyntheticOutline0.m$1(seedCopy[i3], 32718, c1, 65535);
                        seedCopy[i3] = c2;
                        int i5 = StreamDecodeState.index;
                        // The 0L and trailing 0 terms leave the value unchanged. Each output
                        // character is the stream character XOR the input character XOR the int
                        // constant, truncated to a char.
                        out[i5] = (char) (c2 ^ input[i5] ^ 0L ^ -786591137 ^ 0);
                        // The output string has exactly input.length characters, because the loop
                        // stops when the shared index reaches that length.
                        StreamDecodeState.index = i5 + 1;
                    }
                }
            }
        });
        int i = opCount + 89;
        opIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    /**
     * Returns a JSONObject with one entry, mapping a decoded key to the activity's fully qualified
     * runtime class name. If put throws JSONException, the error is logged and the object is
     * returned without that entry instead of propagating the exception.
     */
    public static JSONObject getActivityInfo(Activity activity) {
        int i = opCount + 115;
        opIndex = i % 128;
        int i1 = i % 2;
        JSONObject jSONObject = new JSONObject();
        try {
            // Color.blue(0) is 0, so the decoded key is requested with length 7.
            jSONObject.put(decryptString("", Color.blue(0) + 7,
                    (byte) (123 - ImageFormat.getBitsPerPixel(0))).intern(), activity.getClass().getName());
            int i2 = opIndex + 97;
            opCount = i2 % 128;
            int i3 = i2 % 2;
        } catch (JSONException e) {
            // Both log strings are decoded only on this failure path, so a successful put never
            // pays for them.
            AdQualityLogger.error(decryptString("", 9 - Color.green(0),
                    (byte) (25 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(),
                    decryptString("", View.resolveSizeAndState(0, 0, 0) + 26,
                    (byte) (KeyEvent.getDeadChar(0, 0) + 36)).intern());
        }
        int i7 = opIndex;
        int i8 = i7 + 45;
        opCount = i8 % 128;
        int i9 = i8 % 2;
        int i10 = i7 + 101;
        opCount = i10 % 128;
        if ((i10 % 2 == 0 ? 93 : 35) != 35) {
            throw null;
        }
        return jSONObject;
    }

    /**
     * Mirrors onActivityStarted, but uses decryptChars to produce the names for the stop event.
     */
    @Override
    public final void onActivityStopped(final Activity activity) {
        TaskRunner.submit(new SafeRunnable() {
            // Source table for decryptChars. Characters are read starting at the given offset, so
            // it needs at least offset plus length entries.
            public static final char[] charTable = {};

            @Override
            public final void doWork() {
                EventReporter$1 outer = EventReporter$1.this;
                char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 20781);
                EventReporter.getEventHandler(outer.reporter)
                        .onEvent(decryptChars(TextUtils.indexOf("", "", 0, 0) + 10, key, ExpandableListView.getPackedPositionType(0L))
                        .intern());
                EventReporter owner = outer.reporter;
                // The same handler-then-track order as the start callback is kept, with a
                // separately decoded track name.
                char key1 = (char) (20780 - ExpandableListView.getPackedPositionGroup(0L));
                int length = 9 - TextUtils.indexOf("", '0', 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The offset is the sign of the scroll friction minus one. For example, a positive
                // friction gives 0 and a zero friction gives -1.
                owner.track(decryptChars(length, key1, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(),
                        EventReporter$1.getActivityInfo(activity));
            }

            // Decodes an obfuscated string constant from the character table.
            public static String decryptChars(int length, char key, int offset) {
                // The lock serialises the shared DecodeState2 index, because decryptChars can run
                // on several TaskRunner threads at once.
                synchronized (DecodeState2.LOCK) {
                    char[] out = new char[length];
                    DecodeState2.index = 0;
                    while (true) {
                        int i2 = DecodeState2.index;
                        if (i2 >= length) {
                            return new String(out);
                        }
                        // Character i is table[offset + i] XOR (i times the long constant) XOR
                        // key, truncated to 16 bits. Position 0 is therefore just table[offset]
                        // XOR key.
                        out[i2] = (char) (charTable[offset + i2] ^ i2 * 1093471744807955591L ^ key);
                        i2++;
                        DecodeState2.index = i2;
                    }
                }
            }
        });
        int i = opIndex + 121;
        opCount = i % 128;
        if ((i % 2 == 0 ? 32 : 95) == 32) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant by character pairs over a 5x5 table.
    public static String decryptString(String str, int length, byte shift) {
        // str must hold at least length characters, or indexing it throws
        // ArrayIndexOutOfBoundsException.
        char[] charArray = str.toCharArray();
        String result;
        // The lock guards the static PairDecodeState fields, which every step of the loop writes.
        synchronized (PairDecodeState.LOCK) {
            char[] table = pairTable;
            char[] characters = new char[length];
            // For an odd length, the last character is decoded on its own by subtracting shift.
            // The pair loop then covers only the even-length prefix; for example, length 7 decodes
            // index 6 here and pairs 0 to 5 below.
            if (length % 2 != 0) {
                length--;
                characters[length] = (char) (charArray[length] - shift);
            }
            // When the original length is 1, it has already dropped to 0 above. The pair loop is
            // skipped and only the single shifted character is returned.
            if (length > 1) {
                PairDecodeState.index = 0;
                while (true) {
                    int index = PairDecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    PairDecodeState.first = charArray[index];
                    PairDecodeState.second = charArray[PairDecodeState.index + 1];
                    // A pair of identical characters has no distinct grid positions, so both
                    // characters are just shifted down.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        characters[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                        characters[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                    } else {
                        // Each character value is treated as a position in a 5-wide grid, with row
                        // = value / 5 and column = value % 5. For example, the value 7 is row 1,
                        // column 2.
                        PairDecodeState.row1 = PairDecodeState.first / 5;
                        PairDecodeState.col1 = PairDecodeState.first % 5;
                        PairDecodeState.row2 = PairDecodeState.second / 5;
                        PairDecodeState.col2 = PairDecodeState.second % 5;
                        // When both characters share a column, only their rows are stepped through
                        // the helper and the column is kept.
                        if (PairDecodeState.col1 == PairDecodeState.col2) {
                            PairDecodeState.row1 = j$$ExternalSyntheticOutline0.m(PairDecodeState.row1, 5, 1, 5);
                            PairDecodeState.row2 = j$$ExternalSyntheticOutline0.m(PairDecodeState.row2, 5, 1, 5);
                            int result1 = PairDecodeState.row1 * 5 + PairDecodeState.col1;
                            int result2 = PairDecodeState.row2 * 5 + PairDecodeState.col2;
                            int i4 = PairDecodeState.index;
                            characters[i4] = table[result1];
                            characters[i4 + 1] = table[result2];
                        } else if (PairDecodeState.row1 == PairDecodeState.row2) {
                            PairDecodeState.col1 = j$$ExternalSyntheticOutline0.m(PairDecodeState.col1, 5, 1, 5);
                            PairDecodeState.col2 = j$$ExternalSyntheticOutline0.m(PairDecodeState.col2, 5, 1, 5);
                            int result1 = PairDecodeState.row1 * 5 + PairDecodeState.col1;
                            int result2 = PairDecodeState.row2 * 5 + PairDecodeState.col2;
                            int i5 = PairDecodeState.index;
                            characters[i5] = table[result1];
                            characters[i5 + 1] = table[result2];
                        } else {
                            // Otherwise the columns are swapped, taking the opposite corners of
                            // the rectangle. For example, positions (1,2) and (2,3) read table[8]
                            // and table[11].
                            int result1 = PairDecodeState.row1 * 5 + PairDecodeState.col2;
                            int result2 = PairDecodeState.row2 * 5 + PairDecodeState.col1;
                            int i6 = PairDecodeState.index;
                            characters[i6] = table[result1];
                            characters[i6 + 1] = table[result2];
                        }
                    }
                    // The index advances by two because each iteration consumes one pair.
                    PairDecodeState.index += 2;
                }
            }
            result = new String(characters);
        }
        return result;
    }

    public EventReporter$1(EventReporter reporter) {
        this.reporter = reporter;
    }
}
