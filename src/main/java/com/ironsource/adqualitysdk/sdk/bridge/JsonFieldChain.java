/*
 * Fills in shared JSON entries, logs the object and forwards it along a chain of field writers.
 * Every write method runs the same steps in the same order. It first calls putDefaults, which adds
 * a value entry from the subclass's buildKey and a timestamp only when they are missing. It then
 * logs the JSON with the concrete class name and passes the same object to getNext(). A link with
 * no successor forwards to a DefaultFieldChain instead. The two static decoders build the log
 * texts under shared locks, because their working fields are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply only buildKey. Defaults are written before logging, so the log shows the
 * filled object, and forwarding always comes last.
 */
public abstract class JsonFieldChain<K, T> implements FieldChain<K, T> {
    // Rolling counters that select the branches taken by the methods below.
    public static int branchCounter;
    /**
     * Both counters are static, so every instance and thread updates the same pair with no
     * synchronization.
     */
    public static int branchSelector = 1;
    public FieldChain<K, T> next;
    /**
     * Created for each instance and returned by getNext whenever next is null, so a link can
     * forward before setNext is ever called.
     */
    public final FieldChain<K, T> defaultNext = new DefaultFieldChain();

    @Override
    public final void writeNested(JSONObject json, K k, Object obj, T t) {
        // The parity of the new counter picks the branch. Both branches fill defaults the same way
        // and differ only in the length passed to decodeChars.
        int step = branchSelector + 45;
        branchCounter = step % 128;
        int length;
        if (step % 2 == 0) {
            putDefaults(json, t);
            length = 10 - TextUtils.indexOf("", '0');
        } else {
            putDefaults(json, t);
            length = TextUtils.indexOf("", '(') + 77;
        }
        logWithClass(decodeChars(length, "").intern(), json);
        getNext().writeNested(json, k, obj, t);
        branchCounter = (branchSelector + 3) % 128;
    }

    @Override
    public final void writeColor(JSONObject json, K k, Object obj, T t) {
        branchSelector = (branchCounter + 101) % 128;
        putDefaults(json, t);
        // Color.argb(0, 0, 0, 0) is 0, so 19 characters of the decoded text are kept.
        logWithClass(decodeChars(19 - Color.argb(0, 0, 0, 0), "").intern(), json);
        getNext().writeColor(json, k, obj, t);
        branchSelector = (branchCounter + 93) % 128;
    }

    @Override
    public final void writeSequence(JSONObject json, K k, Object obj, T t) {
        branchCounter = (branchSelector + 115) % 128;
        putDefaults(json, t);
        logWithClass(decodeString("", android.os.Process.getGidForName("") + 11, (byte) (65 + TextUtils.indexOf("", '0', 0))).intern(), json);
        getNext().writeSequence(json, k, obj, t);
        branchCounter = (branchSelector + 117) % 128;
    }

    @Override
    public void writeValue(JSONObject json, K k, T t) {
        branchSelector = (branchCounter + 111) % 128;
        putDefaults(json, t);
        // View.resolveSize(0, 0) returns 0, giving a length of 13.
        logWithClass(decodeChars(13 - View.resolveSize(0, 0), "").intern(), json);
        getNext().writeValue(json, k, t);
        int step = branchCounter + 51;
        branchSelector = step % 128;
        if (step % 2 == 0) {
            int trap = 47 / 0;
        }
    }

    @Override
    public final void writeField(JSONObject json, K k, T t) {
        int step = branchCounter + 79;
        branchSelector = step % 128;
        String name;
        // Both branches take the sign of the same packed position but turn it into a length
        // differently: 13 minus the sign, or 86 divided by a comparison against 1.
        if (step % 2 != 0) {
            putDefaults(json, t);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            name = decodeChars(13 - (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)), "");
        } else {
            putDefaults(json, t);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            name = decodeChars(86 / (packedPositionForChild < 1 ? -1 : (packedPositionForChild == 1 ? 0 : 1)), "");
        }
        logWithClass(name.intern(), json);
        getNext().writeField(json, k, t);
    }

    @Override
    public final void writeOpacity(JSONObject json, K k, T t) {
        branchCounter = (branchSelector + 111) % 128;
        putDefaults(json, t);
        // Drawable.resolveOpacity(0, 0) is 0, so the length is 9.
        logWithClass(decodeChars(9 - Drawable.resolveOpacity(0, 0), "").intern(), json);
        getNext().writeOpacity(json, k, t);
        branchSelector = (branchCounter + 79) % 128;
    }

    @Override
    public final void writeType(JSONObject json, K k, T t) {
        branchSelector = (branchCounter + 65) % 128;
        putDefaults(json, t);
        logWithClass(decodeString("", 12 - TextUtils.indexOf("", '0'), (byte) (102 - ExpandableListView.getPackedPositionType(0))).intern(), json);
        getNext().writeType(json, k, t);
        int step = branchSelector + 93;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Supplies the entry stored under JsonKeys.valueKey. putDefaults casts the object to T and
     * calls this only when that entry is absent.
     */
    public abstract String buildKey(T t);

    @Override
    public void writeVolume(JSONObject json, K k, T t) {
        int step = branchCounter + 3;
        branchSelector = step % 128;
        int length;
        if (step % 2 == 0) {
            putDefaults(json, t);
            float minVolume = AudioTrack.getMinVolume();
            length = (minVolume > 1.0f ? 1 : (minVolume == 1.0f ? 0 : -1)) * 4;
        } else {
            putDefaults(json, t);
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume() reports 0.0, so this branch yields 0 + 19 = 19.
            length = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 19;
        }
        logWithClass(decodeChars(length, "").intern(), json);
        getNext().writeVolume(json, k, t);
    }

    public final void setNext(FieldChain<K, T> fieldChain) {
        int count = branchCounter;
        branchSelector = (count + 57) % 128;
        // Replaces any earlier successor. Passing null brings back forwarding to defaultNext.
        this.next = fieldChain;
        int step = count + 3;
        branchSelector = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final FieldChain<K, T> getNext() {
        int step = branchCounter + 17;
        int remainder = step % 128;
        branchSelector = remainder;
        if (step % 2 == 0) {
            FieldChain<K, T> fieldChain = this.next;
            int trap = 10 / 0;
            if (fieldChain == null) {
                return this.defaultNext;
            }
        } else if (this.next == null) {
            return this.defaultNext;
        }
        FieldChain<K, T> fieldChain = this.next;
        branchCounter = (remainder + 91) % 128;
        return fieldChain;
    }

    public final void logWithClass(String str, JSONObject json) {
        int length = TextUtils.lastIndexOf("", '0') + 15;
        float complexValue = TypedValue.complexToFloat(0);
        // The tag comes from one decodeString call and the message is the class name, a decoded
        // separator and str, with the JSON passed alongside. complexToFloat(0) is 0.0, so the tag
        // shift is 16, and getAbsoluteGravity(0, 0) is 0, so the separator shift is 52.
        Logger2.debugObject(decodeString("", length, (byte) ((complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1)) + 16)).intern(), getClass().getName() + decodeString("", 3 - TextUtils.indexOf("", "", 0, 0), (byte) (52 - Gravity.getAbsoluteGravity(0, 0))).intern() + str, json);
        branchSelector = (branchCounter + 115) % 128;
    }

    @SuppressWarnings("unchecked")
    public final void putDefaults(JSONObject json, Object obj) {
        try {
            // Each key is written only if absent, so the first link to run sets both entries and
            // later links keep them. buildKey is never called once the value exists.
            if (!json.has(JsonKeys.valueKey)) {
                branchCounter = (branchSelector + 71) % 128;
                json.put(JsonKeys.valueKey, buildKey((T) obj));
            }
            if (!json.has(JsonKeys.timestampKey)) {
                // The timestamp is taken by the first link that sees this object.
                json.put(JsonKeys.timestampKey, CryptoUtils.currentTimeMillis());
            }
            branchCounter = (branchSelector + 29) % 128;
        } catch (JSONException e) {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            Logger2.logError(decodeString("", 13 - TextUtils.indexOf("", '0', 0), (byte) ((timeout < 0 ? -1 : (timeout == 0 ? 0 : 1)) + 15)).intern(), decodeString("", 25 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 70)).intern(), e);
        }
    }

    public static final char[] gridTable = {};

    // Decodes a string encoded in character pairs against a 6x6 table.
    public static String decodeString(String str, int i, byte b) {
        char[] charArray = str.toCharArray();
        // Index, pair and row/column values live in static CharDecoder fields, so the lock stops
        // concurrent callers from mixing them.
        synchronized (CharDecoder.lock) {
            char[] table = gridTable;
            char[] decoded = new char[i];
            // An odd length leaves the last character unpaired. It is undone by subtracting b
            // alone, and i shrinks so the pair loop stops before it. With i = 5, position 4 is
            // handled here and the loop covers positions 0 to 3.
            if (i % 2 != 0) {
                i--;
                decoded[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CharDecoder.index = 0;
                while (CharDecoder.index < i) {
                    CharDecoder.first = charArray[CharDecoder.index];
                    CharDecoder.second = charArray[CharDecoder.index + 1];
                    // Two equal characters skip the table and are each shifted down by b.
                    if (CharDecoder.first == CharDecoder.second) {
                        decoded[CharDecoder.index] = (char) (CharDecoder.first - b);
                        decoded[CharDecoder.index + 1] = (char) (CharDecoder.second - b);
                    } else {
                        // Each character is read as a cell of a table six wide. For example, 8 is
                        // row 1, column 2 and 15 is row 2, column 3.
                        CharDecoder.row1 = CharDecoder.first / 6;
                        CharDecoder.col1 = CharDecoder.first % 6;
                        CharDecoder.row2 = CharDecoder.second / 6;
                        CharDecoder.col2 = CharDecoder.second % 6;
                        // Cells sharing a column have their rows passed through the helper, and
                        // cells sharing a row have their columns passed through it. Otherwise the
                        // two columns are swapped.
                        if (CharDecoder.col1 == CharDecoder.col2) {
                            CharDecoder.row1 = j$$ExternalSyntheticOutline0.m(CharDecoder.row1, 6, 1, 6);
                            CharDecoder.row2 = j$$ExternalSyntheticOutline0.m(CharDecoder.row2, 6, 1, 6);
                            decoded[CharDecoder.index] = table[(CharDecoder.row1 * 6) + CharDecoder.col1];
                            decoded[CharDecoder.index + 1] = table[(CharDecoder.row2 * 6) + CharDecoder.col2];
                        } else if (CharDecoder.row1 == CharDecoder.row2) {
                            CharDecoder.col1 = j$$ExternalSyntheticOutline0.m(CharDecoder.col1, 6, 1, 6);
                            CharDecoder.col2 = j$$ExternalSyntheticOutline0.m(CharDecoder.col2, 6, 1, 6);
                            decoded[CharDecoder.index] = table[(CharDecoder.row1 * 6) + CharDecoder.col1];
                            decoded[CharDecoder.index + 1] = table[(CharDecoder.row2 * 6) + CharDecoder.col2];
                        } else {
                            // In the 8 and 15 example both rows and columns differ, so the output
                            // reads table[1*6+3] = table[9] and table[2*6+2] = table[14].
                            decoded[CharDecoder.index] = table[(CharDecoder.row1 * 6) + CharDecoder.col2];
                            decoded[CharDecoder.index + 1] = table[(CharDecoder.row2 * 6) + CharDecoder.col1];
                        }
                    }
                    CharDecoder.index += 2;
                }
            }
            str = new String(decoded);
        }
        return str;
    }

    // Decodes a string enciphered in blocks of two characters over 16 rounds.
    public static String decodeChars(int i, String str) {
        char[] charArray = str.toCharArray();
        // The block index is a static PairDecoder field, so this lock serialises all callers.
        synchronized (PairDecoder.lock) {
            char[] decoded = new char[charArray.length];
            PairDecoder.index = 0;
            char[] block = new char[2];
            // Each step reads two characters, so the input length must be even or the read at
            // start + 1 goes past the end.
            while (PairDecoder.index < charArray.length) {
                int start = PairDecoder.index;
                block[0] = charArray[start];
                block[1] = charArray[start + 1];
                // Every block starts from the same sum and lowers it by 40503 per round. The
                // halves are cast to char, so their arithmetic wraps within 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Each round rebuilds the second half from the first, then the first from the
                    // new second. Swapping these two updates would change every block.
                    char mixed = (char) (high - ((low + sum) ^ ((low << 4) + 63332) ^ ((low >>> 5) + 52803)));
                    block[1] = mixed;
                    block[0] = (char) (low - (((mixed >>> 5) + 31946) ^ ((mixed + sum) ^ ((mixed << 4) + 51858))));
                    sum -= 40503;
                }
                int position = PairDecoder.index;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                PairDecoder.index = position + 2;
            }
            // Characters past position i are dropped, and i may not exceed the input length.
            str = new String(decoded, 0, i);
        }
        return str;
    }
}
