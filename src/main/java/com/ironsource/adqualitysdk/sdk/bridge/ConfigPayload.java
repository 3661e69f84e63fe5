/*
 * Reads four string settings and one boolean out of a JSON object into public fields. Each JSON
 * key is built at runtime by decryptString from a numeric key. The constructor does all the
 * parsing once, and the getters return the fields as set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ConfigPayload {

    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public boolean flag;

    /**
     * A null object leaves every string null and flag false. Otherwise optString and optBoolean
     * fall back to an empty string and false when a key is absent.
     */
    public ConfigPayload(JSONObject from) {
        if (from != null) {
            // The sign of the timeout (-1, 0 or 1) is added to the key constant, so a positive
            // timeout gives the constant plus one.
            long zoom = ViewConfiguration.getZoomControlsTimeout();
            firstValue = from.optString(
                    decryptString((int) (zoom < 0L ? -1 : (zoom == 0L ? 0 : 1)) + 0x9C2A,
                            "").intern());
            secondValue = from.optString(decryptString(44771 - Color.blue(0), "").intern());
            thirdValue = from.optString(decryptString(ExpandableListView.getPackedPositionType(0L) + 0xD7FB, "").intern());
            fourthValue = from.optString(decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 32378, "").intern());
            flag = from.optBoolean(decryptString(ImageFormat.getBitsPerPixel(0) + 0xFD7C, "").intern());
        }
    }

    public final String getFourthValue() {
        return fourthValue;
    }

    public final boolean getFlag() {
        return flag;
    }

    public final String getFirstValue() {
        return firstValue;
    }

    public final String getSecondValue() {
        return secondValue;
    }

    public final String getThirdValue() {
        return thirdValue;
    }

    /**
     * Each output char is the input char XORed with key times its index and with a fixed 64-bit
     * constant, and the char cast keeps only the low 16 bits. At index 0 the key term is zero.
     */
    public static String decryptString(int key, String input) {
        char[] data = input.toCharArray();
        char[] buffer;
        // key and index are shared static KeyState fields, so without the lock a concurrent call
        // could reset index mid-loop.
        synchronized (KeyState.lock) {
            KeyState.key = key;
            buffer = new char[data.length];
            KeyState.index = 0;
            while (true) {
                if (KeyState.index >= data.length) {
                    break;
                } else {
                    buffer[KeyState.index] = (char) (int) (data[KeyState.index]
                            ^ KeyState.key * KeyState.index
                            ^ 0x4EFC2DC68EAAF5A8L);
                    KeyState.index++;
                }
            }
        }
        return new String(buffer);
    }
}
