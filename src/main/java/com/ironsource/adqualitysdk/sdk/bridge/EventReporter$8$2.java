/*
 * Retry task that calls retryPending on the reporter of its EventReporter$8. If anything in that
 * call throws, it logs the throwable with two decoded strings and resets the reporter through
 * EventReporter.resetState. decryptString uses its first four characters as key material and drops
 * them from the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

final class EventReporter$8$2 extends SafeRunnable {

    public final EventReporter$8 listener;

    @Override
    public final void doWork() {
        EventReporter$8 outer = this.listener;
        try {
            EventReporter owner = outer.reporter;
            int i = EventReporter.opIndex + 69;
            EventReporter.opCount = i % 128;
            int i1 = i % 2 != 0 ? 46 : 69;
            owner.retryPending();
            if (i1 != 69) {
                throw null;
            }
            int i2 = EventReporter.opIndex + 27;
            EventReporter.opCount = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                int i3 = 25 / 0;
            }
        } catch (Throwable th) {
            String tag = decryptString(TextUtils.getOffsetBefore("", 0) + 1,
                    "").intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLogger.errorWithThrowable(tag, decryptString(-(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    "")
                    .intern(), th);
            EventReporter.resetState(outer.reporter);
        }
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    public static String decryptString(int length, String str) {
        char[] charArray = str.toCharArray();
        synchronized (ScrambleDecodeState.LOCK) {
            // scramble produces the working array. Characters 0 to 3 serve as key material, and
            // decoding starts at index 4.
            char[] characters = ScrambleDecodeState.scramble(4154884367207212167L, charArray, length);
            ScrambleDecodeState.index = 4;
            while (true) {
                int index = ScrambleDecodeState.index;
                if (index >= characters.length) {
                    // The result skips the four key characters, so its length is characters.length
                    // - 4.
                    return new String(characters, 4, characters.length - 4);
                }
                index -= 4;
                ScrambleDecodeState.offset = index;
                int current = ScrambleDecodeState.index;
                // The character at index n is XORed with characters[n % 4] and with (n - 4) times
                // the long constant, truncated to a char. For example, index 5 uses characters[1]
                // and once the constant.
                characters[current] = (char) (characters[current] ^ characters[current % 4] ^ ScrambleDecodeState.offset * 4154884367207212167L);
                ScrambleDecodeState.index++;
            }
        }
    }

    public EventReporter$8$2(EventReporter$8 listener) {
        this.listener = listener;
    }
}
