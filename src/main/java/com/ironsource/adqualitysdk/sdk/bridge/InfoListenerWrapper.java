/*
 * Wraps a MediaPlayer.OnInfoListener. handleInfo runs first, its boolean is ignored and any
 * Throwable is reported. onInfo then returns the wrapped listener's result, or false when there is
 * none. decodeString copies a slice of CIPHER_TABLE and applies up to four steps in a fixed order:
 * differential unpacking when flags are given, rotation, reversal, then subtraction of shift. Its
 * loop index lives in static fields of DecodeState3, guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class InfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    // Parity counters; the odd-parity branch deliberately throws.
    public static int evenCounter;
    public static int oddCounter = 1;
    /**
     * decodeString copies params[1] chars of this table, starting at params[0].
     */
    public static final char[] CIPHER_TABLE = {};
    public final InfoCallback callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        int count = oddCounter + 1;
        evenCounter = count % 128;
        try {
            // The boolean from handleInfo is discarded; what MediaPlayer receives comes only from
            // the wrapped listener.
            this.callback.handleInfo(this, mp, what, extra);
            int next = evenCounter + 109;
            oddCounter = next % 128;
        } catch (Throwable th) {
            ErrorReporter.report(decodeString("",
                    false, new int[]{}).intern(), decodeString(null, true, new int[]{}).intern(),
                    th, false);
        }

        // Without a wrapped listener the info event is reported to MediaPlayer as not handled.
        if (getListener() == null) {
            return false;
        }
        int next = oddCounter + 69;
        evenCounter = next % 128;
        if (next % 2 == 0) {
            return getListener().onInfo(mp, what, extra);
        }
        boolean handled = getListener().onInfo(mp, what, extra);
        int unused = 75 / 0;
        return handled;
    }

    public interface InfoCallback {
        boolean handleInfo(InfoListenerWrapper listener, MediaPlayer mp, int what, int extra);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes a slice of the cipher table; params holds offset, length, shift and rotation.
     */
    public static String decodeString(String str, boolean reverse, int[] params) {
        try {
            // ISO-8859-1 encodes each char as one byte, so flags[k] lines up with char k. A null
            // str skips the unpacking step.
            byte[] flags = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState3.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = CIPHER_TABLE;
                char[] chars = new char[length];
                // params[0] + params[1] must lie within CIPHER_TABLE, or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    DecodeState3.index = 0;
                    char previous = 0;
                    // Each output char is twice the input char, plus the flag bit, minus the
                    // previous output char. For example, chars 5 and 7 with flags 1 and 0 give 11
                    // and then 14-11=3.
                    while (DecodeState3.index < length) {
                        int index = DecodeState3.index;
                        if (flags[index] == 1) {
                            decoded[index] = (char) (((chars[index] << 1) + 1) - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        DecodeState3.index = index + 1;
                    }
                    chars = decoded;
                }

                // Rotation moves the first rotation chars to the end. For example, "abcde" with
                // rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // Reversal happens after rotation, so swapping these two steps would change the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < length) {
                        int index = DecodeState3.index;
                        reversed[index] = chars[length - index - 1];
                        DecodeState3.index = index + 1;
                    }
                    chars = reversed;
                }

                if (shift > 0) {
                    DecodeState3.index = 0;
                    while (DecodeState3.index < length) {
                        int index = DecodeState3.index;
                        // params[2] is the same value as shift, so every char is lowered by shift.
                        chars[index] -= params[2];
                        DecodeState3.index = index + 1;
                    }
                }

                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
