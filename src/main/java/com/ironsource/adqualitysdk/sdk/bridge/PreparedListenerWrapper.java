/*
 * Wraps a MediaPlayer.OnPreparedListener so that the PreparedCallback runs first and the wrapped
 * listener runs second. A Throwable from the callback is reported through ErrorReporter with two
 * strings from decodeString. decodeString shifts each of the first length chars by delta minus
 * 166, then optionally rotates and reverses them, all under the DecodeState lock because its
 * working state is static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    public final PreparedCallback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            // A failure in the callback is reported and does not stop the wrapped listener from
            // being called.
            this.callback.handlePrepared(this, mp);
        } catch (Throwable th) {
            String name = decodeString(TextUtils.indexOf("", "") + 27,
                    "",
                    TextUtils.lastIndexOf("", '0') + 27, Color.blue(0) + 268, true).intern();
            // Thread priorities from -20 to 19 become 0 to 39 after adding 20, and shifting right
            // by 6 turns that into 0, so detailLength comes out as 31.
            int detailLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 31;
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(name,
                    decodeString(detailLength,
                    "",
                    15 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    262 - View.MeasureSpec.makeMeasureSpec(0, 0), false).intern(), th, false);
        }

        // The wrapped listener may be null; then only the callback sees the prepared event.
        if (getListener() != null) {
            getListener().onPrepared(mp);
        }
    }

    public interface PreparedCallback {
        void handlePrepared(PreparedListenerWrapper listener, MediaPlayer mp);
    }

    /** Shifts, rotates and optionally reverses the chars of an encoded string. */
    public static String decodeString(int length, String str, int rotation, int delta, boolean reverse) {
        char[] input = str.toCharArray();
        synchronized (DecodeState.LOCK) {
            // str must hold at least length chars, because input[index] is read for every index
            // below length.
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = input[DecodeState.index];
                // The net change to each char is delta - 166. For example, delta 268 adds 102,
                // with char arithmetic wrapping modulo 65536.
                chars[DecodeState.index] = (char) (DecodeState.current + delta);
                int index = DecodeState.index;
                chars[index] -= 166;
                DecodeState.index = index + 1;
            }
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The first shift chars are moved to the end and the rest are moved to the front,
                // so "abcde" with shift 2 becomes "cdeab".
                System.arraycopy(copy, 0, chars, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, chars, 0, length - DecodeState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    int index = DecodeState.index;
                    reversed[index] = chars[length - index - 1];
                    DecodeState.index = index + 1;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }
}
