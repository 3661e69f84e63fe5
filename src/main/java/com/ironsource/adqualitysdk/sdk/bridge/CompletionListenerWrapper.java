/*
 * Wraps a MediaPlayer.OnCompletionListener so that each completion first goes to a
 * CompletionCallback and then to the wrapped listener. A Throwable from the callback is reported
 * through ErrorReporter with two names built by decodeString. The static counters are updated on
 * every call and shared by all instances without locking. decodeString runs an XOR loop under the
 * DecodeState22 lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    // Parity counters; the even-parity branches deliberately throw.
    public static int oddCounter = 1;
    public static int evenCounter;
    public final CompletionCallback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Both counters stay within 0 to 127 because of the %128. The parity of evenCounter+1
        // picks the branch value 60 or 77, and both branches call the callback.
        int count = evenCounter + 1;
        oddCounter = count % 128;
        int branch = count % 2 == 0 ? 60 : 77;
        CompletionCallback callback = this.callback;
        try {
            if (branch != 77) {
                callback.handleCompletion(this, mp);
                int unused = 68 / 0;
            } else {
                callback.handleCompletion(this, mp);
            }
        } catch (Throwable th) {
            String name = decodeString(1 - KeyEvent.getDeadChar(0, 0),
                    "")
                    .intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(name,
                    decodeString(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1,
                    "")
                    .intern(), th, false);
        }

        // The wrapped listener may be null; then only the callback observes the completion.
        if (getListener() != null) {
            int next = oddCounter + 103;
            evenCounter = next % 128;
            getListener().onCompletion(mp);
        }
    }

    public interface CompletionCallback {
        void handleCompletion(CompletionListenerWrapper listener, MediaPlayer mp);
    }

    /** XOR-decodes a string; the first four decoded chars serve as the key. */
    public static String decodeString(int i, String str) {
        char[] input = str.toCharArray();
        synchronized (DecodeState22.LOCK) {
            // Positions 0 to 3 of the prepared array are left as they are and act as a repeating
            // key through chars[index % 4]. Each later char is also XORed with its offset from 4
            // times the constant, truncated to a char.
            char[] chars = DecodeState22.prepare(-7053677552830970095L, input, i);
            DecodeState22.index = 4;
            while (DecodeState22.index < chars.length) {
                DecodeState22.position = DecodeState22.index - 4;
                int index = DecodeState22.index;
                chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ DecodeState22.position * -7053677552830970095L);
                DecodeState22.index++;
            }
            // Only the chars after the four key positions are returned, so the result has
            // chars.length - 4 chars.
            return new String(chars, 4, chars.length - 4);
        }
    }

}
