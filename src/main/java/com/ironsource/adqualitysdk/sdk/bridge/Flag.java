/*
 * Reads two booleans and a pooled label string from a JSON object, each under a key produced by
 * the XOR decoder below. The decoder keeps its key and position in shared XorDecodeState fields
 * guarded by its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;

import org.json.JSONObject;

public final class Flag {
    public final boolean sticky;
    public final boolean visible;
    public final String label;

    public Flag(JSONObject jsonObject) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // optBoolean gives false for a missing or non-boolean key, so absent settings read as
        // false.
        sticky = jsonObject.optBoolean(decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31050, "").intern());
        visible = jsonObject.optBoolean(decode(37852 - TextUtils.lastIndexOf("", '0', 0), "").intern());
        label = StringPool.intern(jsonObject.optString(decode(26758 - MotionEvent.axisFromString(""), "").intern()));
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isSticky() {
        return sticky;
    }

    public final String getLabel() {
        return label;
    }

    // XORs each char with key * position and a fixed mask.
    public static String decode(int key, String encoded) {
        char[] cs = encoded.toCharArray();
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] out = new char[cs.length];
            XorDecodeState.index = 0;
            while (true) {
                int pos = XorDecodeState.index;
                if (pos >= cs.length) {
                    return new String(out);
                }
                // The long mask is XORed in and then cast to char, so only its low 16 bits affect
                // the result; key * pos is int arithmetic and can wrap.
                out[pos] = (char) (int) (cs[pos] ^ XorDecodeState.key * pos ^ 0xe6e6544ff13ab889L);
                XorDecodeState.index++;
            }
        }
    }
}
