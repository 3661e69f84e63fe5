/*
 * Passes view layout changes to an AdUnitTracker and keeps any error they raise from escaping into
 * the layout pass. Such errors are logged through ErrorReporter, with both message strings
 * produced by the static decode routine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AdUnitTracker owner;

    public LayoutChangeListener(final AdUnitTracker adUnitTracker) {
        this.owner = adUnitTracker;
    }

    // Reverses the obfuscation applied to encoded string literals.
    public static String decode(char firstKeyXor, int stateOffset, String encoded, String keySource) {
        char[] key = keySource.toCharArray();
        char[] data = encoded.toCharArray();
        char[] seed = "".toCharArray();
        // CipherState.index and current are shared static fields, so concurrent decodes must not
        // interleave.
        synchronized (CipherState.lock) {
            char[] keyCopy = (char[]) key.clone();
            char[] state = (char[]) seed.clone();
            keyCopy[0] = (char) (firstKeyXor ^ keyCopy[0]);
            state[2] += (char) stateOffset;
            int length = data.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= length) {
                    return new String(output);
                }
                // Each step reads key slot position%4 and state slot (position+2)%4 and writes
                // slot (position+3)%4; for example, position 0 reads key[0] and state[2] and
                // writes slot 3.
                int next = (position + 2) % 4;
                int target = (position + 3) % 4;
                int product = keyCopy[position % 4] * 32718;
                char addend = state[next];
                // The keystream char is (key*32718 + addend) reduced modulo 65535.
                char mixed = (char) ((product + addend) % 65535);
                CipherState.current = mixed;
                state[target] = (char) j$$ExternalSyntheticOutline0.m$1(keyCopy[target], 32718, addend, 65535);
                keyCopy[target] = mixed;
                int writeIndex = CipherState.index;
                // Each output char is the keystream char XOR the input char XOR 1693282393,
                // truncated to 16 bits, and the zero terms change nothing.
                output[writeIndex] = (char) (int) (mixed ^ data[writeIndex] ^ 0L ^ 1693282393 ^ 0);
                CipherState.index = writeIndex + 1;
            }
        }
    }

    @Override
    public final void onLayoutChange(
            final View v,
            final int left, final int top, final int right, final int bottom,
            final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Any Throwable is caught so a failing handler cannot break the view's layout pass.
        try {
            owner.handleLayoutChange(v);
        } catch (final Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Both report strings are decoded at call time and interned, and the exception is
            // passed along with the flag false.
            ErrorReporter.report(decode((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9700),
                    Gravity.getAbsoluteGravity(0, 0),
                    "",
                    "").intern(),
                    decode((char) TextUtils.indexOf("", "", 0, 0), -1498284120 - TextUtils.indexOf("", '0', 0, 0),
                    "",
                    "").intern(), e, false);
        }
    }
}
