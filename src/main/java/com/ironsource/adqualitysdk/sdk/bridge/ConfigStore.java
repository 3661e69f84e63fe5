/*
 * Holds one configuration JSON object and reads typed settings from it, falling back to built-in
 * values when a key is absent or unusable. The constructor builds keyNames and fills defaults.
 * loadConfig asks a ClickTracker for a response and hands it to parseData, which swaps in a new
 * data object. Each getter then looks up one key, decoded at run time, in data. Every key and
 * fallback string comes from decryptBlocks or decryptXor, which lock FeistelState.LOCK and
 * XorState.LOCK, so decoding is serialized across threads. Most methods also advance the static
 * guardCounter and guardIndex pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
    // Guard counters updated around most calls; some parities throw on purpose.
    public static int guardCounter;
    /**
     * Paired with guardCounter: each update reads one of the two, adds a constant and stores the
     * sum modulo 128 into the other, so both stay within 0..127.
     */
    public static int guardIndex = 1;
    /**
     * Round keys for decryptBlocks; each call works on a clone, so reversing the key order in
     * place never alters this array.
     */
    public static final int[] CIPHER_KEYS = {};
    /**
     * Character table that decryptXor indexes from a caller-supplied offset.
     */
    public static final char[] CIPHER_CHARS = {};

    /**
     * Passed to JsonHelper.optStringList by getKeyList as its fallback argument. It holds two
     * decoded entries plus an empty string, and Arrays.asList makes it fixed-size.
     */
    public final List<String> keys = Arrays.asList(new String[]{decryptBlocks(TextUtils.indexOf("", "", 0, 0) + 20,
            new int[]{}).intern(),
            decryptBlocks(ExpandableListView.getPackedPositionType(0L) + 15,
            new int[]{})
            .intern(), ""});

    public final ArrayList pending = new ArrayList();

    /**
     * Four decoded names; the constructor uses each one as a key in defaults.
     */
    public final List<String> keyNames;

    /**
     * Starts as an empty object. parseData replaces it wholesale and never merges into it.
     */
    public JSONObject data;
    /**
     * Filled once in the constructor. getConfigObject returns this very object when data lacks the
     * nested entry, so a caller's changes to it persist.
     */
    public final JSONObject defaults = new JSONObject();

    public ConfigStore() {
        String[] names = new String[4];
        // The sign of the zoom-controls timeout (-1, 0 or 1) is added to a base value to form the
        // XOR key for the first name.
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        char firstKey = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 52261);
        names[0] = decryptXor((ViewConfiguration.getTapTimeout() >> 16) + 37, firstKey,
                android.os.Process.myTid() >> 22).intern();
        names[1] = decryptBlocks(ImageFormat.getBitsPerPixel(0) + 42,
                new int[]{}).intern();
        char thirdKey = (char) KeyEvent.keyCodeFromString("");
        names[2] = decryptXor(TextUtils.lastIndexOf("", '0') + 45, thirdKey,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 37).intern();
        names[3] = decryptBlocks(TextUtils.indexOf("", '0', 0, 0) + 48,
                new int[]{}).intern();
        // Arrays.asList wraps the array, so keyNames is fixed-size with exactly these four
        // entries.
        keyNames = Arrays.asList(names);

        // Decrypts and interns the remaining keys once; the results are not kept here.
        char extraKey = (char) Gravity.getAbsoluteGravity(0, 0);
        decryptXor(View.MeasureSpec.makeMeasureSpec(0, 0) + 3, extraKey, 81 - KeyEvent.keyCodeFromString("")).intern();
        int[] timeoutBlocks = {-866622486, 1810729444};
        decryptBlocks(TextUtils.getOffsetBefore("", 0) + 4, timeoutBlocks).intern();
        int[] requestBlocks = {2098185336, -1767083662};
        decryptBlocks(View.combineMeasuredStates(0, 0) + 3, requestBlocks).intern();
        int[] intBlocks = {-1547617041, 107238156};
        decryptBlocks((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4, intBlocks).intern();
        int[] stringListBlocks = {-1665721276, 1336136427};
        decryptBlocks(3 - (ViewConfiguration.getEdgeSlop() >> 16), stringListBlocks).intern();
        int[] nameListBlocks = {-1344612475, -1667401868};
        decryptBlocks(KeyEvent.getDeadChar(0, 0) + 3, nameListBlocks).intern();
        char lastKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        decryptXor((zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1) + 3, lastKey,
                84 - TextUtils.indexOf("", "")).intern();

        // Starts empty so the getters work before loadConfig runs; every opt lookup then returns
        // its fallback.
        data = new JSONObject();

        // Every name in keyNames maps to the same decoded value. A JSONException from put is
        // swallowed, which leaves defaults with whatever entries were already set.
        try {
            for (String string : keyNames) {
                char valueKey = (char) ExpandableListView.getPackedPositionType(0L);
                long zoomTimeout3 = ViewConfiguration.getZoomControlsTimeout();
                defaults.put(string,
                        decryptXor((zoomTimeout3 < 0L ? -1 : zoomTimeout3 == 0L ? 0 : 1) + 1, valueKey,
                        View.combineMeasuredStates(0, 0) + 88).intern());
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns the nested object in data under a decoded key, or the shared defaults object.
     * optJSONObject returns null both when the entry is missing and when it is not a JSON object,
     * so either case picks defaults.
     */
    public final JSONObject getConfigObject() {
        int guard = guardCounter + 39;
        guardIndex = guard % 128;
        int parity = guard % 2;
        JSONObject object = data;
        char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int length = 3 - (byte) KeyEvent.getModifierMetaStateMask();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        JSONObject result = object.optJSONObject(decryptXor(length, key,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 97).intern());
        int one = 1;
        if ((result == null ? 1 : 0) == 1) {
            int guard2 = guardIndex + 69;
            guardCounter = guard2 % 128;
            if ((guard2 % 2 != 0 ? 1 : 0) != 0) {
                throw null;
            }
            result = defaults;
        }
        int guard3 = guardCounter + 1;
        guardIndex = guard3 % 128;
        if ((guard3 % 2 != 0 ? 0 : one) != 0) {
            int unused = 40 / 0;
        }
        return result;
    }

    /**
     * Reads a string list under a decoded key through JsonHelper.optStringList and passes the keys
     * field as the fallback argument.
     */
    public final List<String> getKeyList() {
        int guard = guardIndex + 59;
        guardCounter = guard % 128;
        int parity = guard % 2;
        char key = (char) View.MeasureSpec.getMode(0);
        int length = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long threadTime = SystemClock.currentThreadTimeMillis();
        List<String> result = JsonHelper.optStringList(data,
                decryptXor(length, key, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 80).intern(),
                keys);
        int guard2 = guardCounter + 23;
        guardIndex = guard2 % 128;
        int parity2 = guard2 % 2;
        return result;
    }

    /**
     * Same lookup as getKeyList with a different key and a fresh empty ArrayList as the fallback.
     * The key comes from the same block pair that the constructor decodes and interns.
     */
    public final List<String> getNameList() {
        int[] blocks = {-1344612475, -1667401868};
        List<String> nameList1 = JsonHelper.optStringList(data,
                decryptBlocks((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, blocks).intern(),
                new ArrayList<String>());
        int guard = guardCounter + 33;
        guardIndex = guard % 128;
        if ((guard % 2 == 0 ? 71 : 50) != 71) {
            return nameList1;
        }
        int unused = 10 / 0;
        return nameList1;
    }

    /**
     * Same lookup again, keyed by the block pair the constructor decodes as stringListBlocks, with
     * an empty ArrayList as the fallback.
     */
    public final List<String> getStringList() {
        int[] blocks = {-1665721276, 1336136427};
        List<String> result = JsonHelper.optStringList(data,
                decryptBlocks(2 - TextUtils.indexOf("", '0', 0, 0), blocks).intern(), new ArrayList<String>());
        int guard = guardIndex + 95;
        guardCounter = guard % 128;
        int parity = guard % 2;
        return result;
    }

    /**
     * Returns the string under one decoded key, or a decoded fallback when the key is absent.
     * optString also turns a non-string value, such as a number, into its text form.
     */
    public final String getDefaultString() {
        int guard = guardCounter + 115;
        guardIndex = guard % 128;
        int parity = guard % 2;
        JSONObject object = data;
        char key = (char) View.resolveSize(0, 0);
        String name = decryptXor(4 - Drawable.resolveOpacity(0, 0), key, Color.alpha(0) + 94).intern();
        int[] blocks = {-1049941625, 1066189794};
        String string = object.optString(name, decryptBlocks(3 - TextUtils.indexOf("", "", 0), blocks).intern());
        int guard2 = guardCounter + 37;
        guardIndex = guard2 % 128;
        if ((guard2 % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return string;
    }

    /**
     * Reads an int under a key decoded from the same block pair in both branches. The parity of
     * guardIndex + 77 picks the length passed to decryptBlocks and the fallback: 60 for an odd
     * sum, 7 for an even one. Example: guardIndex 0 gives 77, which is odd, so the first branch
     * runs and the fallback is 60.
     */
    public final int getTimeout() {
        int guard = guardIndex + 77;
        guardCounter = guard % 128;
        JSONObject object;
        String str;
        int fallback;
        if ((guard % 2 != 0 ? 81 : 39) != 39) {
            object = data;
            int[] blocks = {-866622486, 1810729444};
            str = decryptBlocks(4 / TextUtils.lastIndexOf("", '\u001f', 1), blocks).intern();
            fallback = 60;
        } else {
            object = data;
            int[] blocks = {-866622486, 1810729444};
            str = decryptBlocks(3 - TextUtils.lastIndexOf("", '0', 0), blocks).intern();
            fallback = 7;
        }
        // optInt also coerces doubles and numeric strings. It returns the fallback when the key is
        // missing or its value cannot be read as a number.
        int result = object.optInt(str, fallback);
        int guard2 = guardIndex + 41;
        guardCounter = guard2 % 128;
        int parity = guard2 % 2;
        return result;
    }

    /**
     * Returns the int under the key decoded from intBlocks, or 2 when it is missing or not
     * numeric.
     */
    public final int getInt() {
        int guard = guardCounter + 103;
        guardIndex = guard % 128;
        int parity = guard % 2;
        int[] blocks = {-1547617041, 107238156};
        int result = data.optInt(decryptBlocks(AndroidCharacter.getMirror('0') - 44, blocks).intern(), 2);
        int guard2 = guardIndex + 27;
        guardCounter = guard2 % 128;
        int parity2 = guard2 % 2;
        return result;
    }

    /**
     * Passes two decoded strings and a callback to tracker.request and parses the returned value
     * at once. The callback parses any later response as well, so data ends up as the last
     * response that parsed.
     */
    public final void loadConfig(ClickTracker tracker) {
        String name = decryptBlocks(TextUtils.indexOf("", "") + 9,
                new int[]{}).intern();
        int[] blocks = {947457846, -478139158};
        parseData(tracker.request(name, decryptBlocks(3 - KeyEvent.normalizeMetaState(0), blocks).intern(),
                new ResponseCallback() {
            @Override
            public final void onResponse(String s) {
                int guard = ConfigStore.guardCounter + 93;
                ConfigStore.guardIndex = guard % 128;
                int parity = guard % 2;
                // ConfigStore.this is required because inside the anonymous class a bare this
                // refers to the callback.
                ConfigStore.this.parseData(s);
                int guard2 = ConfigStore.guardIndex + 109;
                ConfigStore.guardCounter = guard2 % 128;
                int parity2 = guard2 % 2;
            }
        }));
        int guard = guardIndex + 43;
        guardCounter = guard % 128;
        if ((guard % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    /**
     * Replaces data only when str is non-empty and parses as a JSON object. On null, empty or
     * malformed input the previous data stays, so a bad response does not clear settings already
     * loaded.
     */
    public final void parseData(String str) {
        int guard = guardIndex + 29;
        guardCounter = guard % 128;
        int parity = guard % 2;
        if (!TextUtils.isEmpty(str)) {
            try {
                data = new JSONObject(str);
                return;
            } catch (JSONException ignored) {
            }
        }
        int guard2 = guardIndex + 107;
        guardCounter = guard2 % 128;
        if ((guard2 % 2 != 0 ? 47 : 68) != 68) {
            throw null;
        }
    }

    // Decrypts an obfuscated string stored as pairs of 32-bit blocks (16-round Feistel).
    public static String decryptBlocks(int length, int[] encoded) {
        // The lock is held for the whole call because left, right and position are static fields
        // that this method and SessionInfo.decryptBlocks both write.
        synchronized (FeistelState.LOCK) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so output is twice the int count. length then
            // trims the result and must not exceed that size.
            char[] output = new char[encoded.length << 1];
            int[] roundKeys = (int[]) CIPHER_KEYS.clone();
            FeistelState.position = 0;
            while (true) {
                int index = FeistelState.position;
                // Two ints are read per pass, so encoded needs an even length.
                if (index >= encoded.length) {
                    return new String(output, 0, length);
                }
                int first = encoded[index];
                char highFirst = block[0] = (char) (first >> 16);
                char lowFirst = block[1] = (char) first;
                index++;
                int second = encoded[index];
                char highSecond = block[2] = (char) (second >> 16);
                char lowSecond = block[3] = (char) second;
                // Rebuilds each 32-bit half from its high and low chars. Chars are unsigned, so
                // the result has the same bits as the original int.
                FeistelState.left = (highFirst << 16) + lowFirst;
                FeistelState.right = (highSecond << 16) + lowSecond;
                // Reversing the keys before the rounds and again after them applies them in
                // reverse order for this block. roundKeys is back in its starting order for the
                // next pair.
                FeistelState.reverseKeys(roundKeys);
                // Each of the 16 rounds XORs left with a round key, passes it through
                // roundFunction, XORs the result into right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= roundKeys[round])
                            ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                // Undoes the final round's swap, then XORs keys 16 and 17 into the two halves.
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ roundKeys[16];
                FeistelState.left ^= roundKeys[17];
                int leftHalf = FeistelState.left;
                // The unsigned shift keeps the top 16 bits without sign extension when splitting
                // back into chars.
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = FeistelState.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                FeistelState.reverseKeys(roundKeys);
                int position = FeistelState.position;
                // position counts ints consumed, so doubling it gives the char offset. The pair at
                // ints 2 and 3 fills chars 4 to 7.
                int offset = position << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
                FeistelState.position = position + 2;
            }
        }
    }

    // Decrypts an obfuscated string from the shared character table with an XOR key.
    public static String decryptXor(int length, char key, int offset) {
        // The lock is held because the loop index lives in the static XorState.index shared by
        // every caller.
        synchronized (XorState.LOCK) {
            char[] output = new char[length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= length) {
                    return new String(output);
                }
                // Char i is table entry offset+i XORed with key and with i times a fixed constant.
                // Only the low 16 bits survive the char cast, and offset+length must stay within
                // CIPHER_CHARS. Example: for i = 0 the product is zero, so char 0 is the table
                // entry XORed with key.
                output[index] = (char) (int) (CIPHER_CHARS[offset + index] ^ index * 7261861019485445044L ^ key);
                index++;
                XorState.index = index;
            }
        }
    }
}
