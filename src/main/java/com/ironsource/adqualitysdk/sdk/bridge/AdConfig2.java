/*
 * Builds a configuration record from a JSON object. The constructor reads a title string, an
 * enabled flag, a tag list, an ad-entry list and two keyed maps, each under a key produced by the
 * block decoder at the bottom of the class. Lists and maps come from JsonHelper with a per-element
 * reader (TagReader, AdEntryReader, FlagReader, BindingReader). A null result is replaced by a
 * fresh empty collection, so no getter returns a null collection. The name argument is not stored;
 * it only reaches each BindingReader, which tags every RemoteCall with it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig2 {
    public final String uid;
    public final String title;
    public final boolean enabled;
    public final List<String> tags;
    public final List<AdEntry> ads;
    public final Map<String, Flag> flags;
    public final Map<String, RemoteCall> items;

    public AdConfig2(String name, String uid, JSONObject jsonObject) {
        // The uid comes from the caller, not from the JSON, and is pooled like the other strings.
        this.uid = StringPool.intern(uid);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The key length is a three-way comparison of the thread CPU time against -1, giving -1, 0
        // or 1, plus 4; a positive time gives 5.
        title = StringPool.intern(jsonObject.optString(decode((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4, "").intern()));
        enabled = jsonObject.optBoolean(decode((ViewConfiguration.getScrollBarSize() >> 8) + 8, "").intern());
        // Whatever JsonHelper returns passes through nonNullList, so a null result becomes an
        // empty list.
        tags = nonNullList(JsonHelper.toList(jsonObject.optJSONArray(decode(7 - (ViewConfiguration.getTouchSlop() >> 8), "").intern()), new TagReader()));
        float complexToFloat = TypedValue.complexToFloat(0);
        ads = nonNullList(JsonHelper.toList(jsonObject.optJSONArray(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5, "").intern()), new AdEntryReader()));
        flags = nonNullMap(JsonHelper.toMap(jsonObject.optJSONObject(decode(6 - View.resolveSize(0, 0), "").intern()), new FlagReader()));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Each map value is a RemoteCall holding the constructor's name, the map key and that
        // key's nested object.
        items = nonNullMap(JsonHelper.toMap(jsonObject.optJSONObject(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7, "").intern()), new BindingReader(name)));
    }

    public final String getUid() {
        return uid;
    }

    public static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        // A null argument yields a new mutable HashMap on each call, so callers never share one
        // empty instance.
        return map != null ? map : new HashMap<K, V>();
    }

    public static <T> List<T> nonNullList(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final List<AdEntry> getAds() {
        return ads;
    }

    public final Map<String, Flag> getFlags() {
        return flags;
    }

    public final Map<String, RemoteCall> getItems() {
        return items;
    }

    // Deciphers the encoded text two chars at a time in 16 rounds and keeps the first length chars.
    public static String decode(int length, String encoded) {
        char[] cs = encoded.toCharArray();
        // The lock guards the shared BlockDecodeState index, which is reset to 0 on entry, so
        // concurrent decodes cannot interleave positions.
        synchronized (BlockDecodeState.lock) {
            char[] out = new char[cs.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int pos = BlockDecodeState.index;
                if (pos >= cs.length) {
                    // Only the first length chars are returned, so length must not exceed the
                    // input length.
                    return new String(out, 0, length);
                }
                // Input is consumed in two-char blocks, and pos + 1 is read without a bounds
                // check, so the input length must be even.
                block[0] = cs[pos];
                pos++;
                block[1] = cs[pos];
                // Each of the 16 rounds first reduces the second char by a mix of the first char,
                // sum and constants, then reduces the first char by a mix of the new second char.
                // The sum starts at 58224 and drops by 40503 per round, and the char casts keep
                // all results in 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char decoded = (char) (second - (first + sum ^ (first << 4) + 45897 ^ (first >>> 5) + 29892));
                    block[1] = decoded;
                    block[0] = (char) (first - ((decoded >>> 5) + 21983 ^ (decoded + sum ^ (decoded << 4) + 41056)));
                    sum -= 40503;
                }
                int next = BlockDecodeState.index;
                out[next] = block[0];
                out[next + 1] = block[1];
                // Advancing by two makes the next block start right after this pair.
                BlockDecodeState.index = next + 2;
            }
        }
    }
}
