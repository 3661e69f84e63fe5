/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so that the SeekCompleteCallback runs before the
 * wrapped listener. A Throwable from the callback is reported through ErrorReporter with two
 * strings from decodeString. The static counters are updated on each call and shared across
 * instances. decodeString XORs a slice of CIPHER_TABLE with a position-dependent value and a key,
 * holding the DecodeState2 lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class SeekCompleteListenerWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    // Parity counters; the even-parity branch deliberately throws.
    public static int evenCounter;
    public static int oddCounter = 1;
    public static final char[] CIPHER_TABLE = {};
    public final SeekCompleteCallback callback;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        // The counters stay within 0 to 127 through the %128.
        int count = oddCounter + 3;
        evenCounter = count % 128;
        try {
            this.callback.handleSeekComplete(this, mp);
        } catch (Throwable th) {
            // Key codes fit well below 65536, so shifting right by 16 gives a key of 0.
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            String name = decodeString(31 - TextUtils.indexOf("", ""), key, Color.red(0)).intern();
            char detailKey = (char) (7070 - (ViewConfiguration.getPressedStateDuration() >> 16));
            ErrorReporter.report(name,
                    decodeString(35 - (ViewConfiguration.getScrollBarSize() >> 8), detailKey, TextUtils.indexOf("", '0', 0, 0) + 32)
                    .intern(), th, false);
        }

        // The wrapped listener may be null; then only the callback sees the seek completion.
        if (getListener() != null) {
            int next = evenCounter + 41;
            oddCounter = next % 128;
            boolean evenParity = next % 2 == 0;
            getListener().onSeekComplete(mp);
            if (evenParity) {
                throw null;
            }
        }
    }

    public interface SeekCompleteCallback {
        void handleSeekComplete(SeekCompleteListenerWrapper listener, MediaPlayer mp);
    }

    /** XOR-decodes a slice of the cipher table with the given key. */
    public static String decodeString(int length, char key, int offset) {
        synchronized (DecodeState2.LOCK) {
            char[] result = new char[length];
            DecodeState2.position = 0;
            while (DecodeState2.position < length) {
                int index = DecodeState2.position;
                // Each char is the table entry at offset+index, XORed with the low 16 bits of
                // index times the constant and with key. offset + length must lie within
                // CIPHER_TABLE.
                result[index] = (char) (int) (CIPHER_TABLE[offset + index] ^ index * -4171014944648230481L ^ key);
                DecodeState2.position = index + 1;
            }
            return new String(result);
        }
    }

}
