/*
 * Wraps a View.OnTouchListener so that the TouchCallback sees each touch before the wrapped
 * listener. A Throwable from the callback is reported through ErrorReporter with two strings from
 * decodeString. onTouch returns the wrapped listener's result, or false when there is none.
 * decodeString derives a keystream from a four-slot key array and a four-slot seed array that it
 * updates on every step, holding the DecodeState4 lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    // Parity counters; the odd-parity branch deliberately throws.
    public static int oddCounter = 1;
    public static int evenCounter;
    public final TouchCallback callback;

    public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // The boolean from handleTouch is ignored; only the wrapped listener decides whether
            // the event is consumed.
            this.callback.handleTouch(this, v, event);
            int count = oddCounter + 89;
            evenCounter = count % 128;
        } catch (Throwable th) {
            char key = (char) (-1 - android.os.Process.getGidForName(""));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeString(key, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    "",
                    "").intern(),
                    decodeString((char) (14036 - Color.blue(0)), -1 - android.os.Process.getGidForName(""),
                    "",
                    "").intern(), th, false);
        }

        // With no wrapped listener the touch is reported as not consumed, so the view's default
        // handling continues.
        if (getListener() == null) {
            int count = evenCounter + 119;
            oddCounter = count % 128;
            return false;
        }
        boolean handled = getListener().onTouch(v, event);
        int count = oddCounter + 69;
        evenCounter = count % 128;
        if (count % 2 != 0) {
            int unused = 89 / 0;
        }
        return handled;
    }

    public interface TouchCallback {
        boolean handleTouch(TouchListenerWrapper listener, View v, MotionEvent event);
    }

    /** Decodes a string with a keystream derived from the key chars and seed. */
    public static String decodeString(char c, int i, String str, String str2) {
        char[] keys = str2.toCharArray();
        char[] seeds = "".toCharArray();
        char[] data = str.toCharArray();
        synchronized (DecodeState4.LOCK) {
            char[] keyCopy = keys.clone();
            char[] seedCopy = seeds.clone();
            // Folding c into the first key char and i into the third seed char makes the same data
            // decode differently for each (c, i) pair.
            keyCopy[0] = (char) (c ^ keyCopy[0]);
            seedCopy[2] += (char) i;
            int length = data.length;
            char[] result = new char[length];
            DecodeState4.index = 0;
            // At step j, next = (key[j%4]*32718 + seed[(j+2)%4]) % 65535. Slot (j+3)%4 of the key
            // then becomes next, and the same seed slot is updated through the helper. For
            // example, step 0 reads key[0] and seed[2] and writes slot 3.
            while (DecodeState4.index < length) {
                int j = DecodeState4.index;
                int p = (j + 2) % 4;
                int m = (j + 3) % 4;
                int n = keyCopy[j % 4] * 32718;
                char seed = seedCopy[p];
                char next = (char) ((n + seed) % 65535);
                DecodeState4.char1 = next;
                seedCopy[m] = (char) j$$ExternalSyntheticOutline0.m$1(keyCopy[m], 32718, seed, 65535);
                keyCopy[m] = next;
                int position = DecodeState4.index;
                // The 0L and 0 terms leave the value unchanged, so each output char is next XOR
                // data[j] XOR 45781.
                result[position] = (char) (int) (next ^ data[position] ^ 0L ^ 0 ^ 45781);
                DecodeState4.index = position + 1;
            }
            return new String(result);
        }
    }

}
