/*
 * Handles the reply to the config request that Settings2$1 starts. If the reply is empty, it first
 * reports an event through the Settings2 cache request. It then always builds an event name with
 * decode and takes a value from the owning task, using a decoded default when that value is null.
 * It reports a JSON event built from the value, the init manager, the empty flag and the Settings2
 * metadata, and flushes the event reporter when the task asks for it. decode keeps its loop
 * position in static ShiftState fields and holds ShiftState.lock for the whole run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class Settings2$1$5 implements CacheRequest.ResultListener {
    /**
     * Every write to state and counter takes a value modulo 128, so after the first update both
     * stay in 0..127; their parity selects branches in onConfigLoaded.
     */
    public static int state;
    public static int counter = 1;
    public final Settings2$1 this$1;

    public Settings2$1$5(Settings2$1 task) {
        this$1 = task;
    }

    // Shifts each character, then optionally rotates and reverses the result
    public static String decode(int length, String encoded, int shift, int rotation, boolean reverse) {
        char[] source = encoded.toCharArray();
        // ShiftState.index, current and rotation are shared static fields, so concurrent decodes
        // must serialize on the lock; length must not exceed the encoded length, or source[index]
        // throws.
        synchronized (ShiftState.lock) {
            char[] result = new char[length];
            ShiftState.index = 0;
            while (true) {
                int index = ShiftState.index;
                if (index >= length) {
                    break;
                }
                ShiftState.current = source[index];
                // The net change per char is shift minus 94, wrapping in char range; with shift
                // 194 each char rises by 100, so 'A' (65) becomes 165.
                result[ShiftState.index] = (char) (ShiftState.current + shift);
                int position = ShiftState.index;
                result[position] -= 94;
                ShiftState.index = position + 1;
            }
            // This is a left rotation: the first rotation chars move to the end and the rest move
            // to the front. With length 5 and rotation 2, "abcde" becomes "cdeab". Rotation must
            // not exceed length, or arraycopy throws.
            if (rotation > 0) {
                ShiftState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int tail = ShiftState.rotation;
                System.arraycopy(copy, 0, result, length - tail, tail);
                int head = ShiftState.rotation;
                System.arraycopy(copy, head, result, 0, length - head);
            }
            // Reversal runs after rotation, so with both set, "abcde" becomes "cdeab" and then
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftState.index = 0;
                while (true) {
                    int index = ShiftState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    ShiftState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final void onConfigLoaded(String response) {
        int step = counter + 17;
        state = step % 128;
        int branch = step % 2 != 0 ? 71 : 49;
        String value = null;
        if (branch != 49) {
            TextUtils.isEmpty(response);
            throw null;
        }
        // The empty flag goes into the JSON report as well, so the report further down runs for
        // both empty and non-empty replies.
        boolean empty = TextUtils.isEmpty(response);
        Settings2$1 task = this$1;
        if (empty) {
            Settings2 settings = task.this$0;
            int next = Settings2.branchCounter + 95;
            Settings2.branchState = next % 128;
            int guard = next % 2 == 0 ? 4 : 0;
            CacheRequest cacheRequest = settings.eventReporter;
            if (guard != 0) {
                throw null;
            }
            // Color.green(0) and View.getDefaultSize(0, 0) both give 0, so length is 14 and shift
            // is 194; AudioTrack.getMinVolume() is 0.0, which makes the rotation 9.
            int length = Color.green(0) + 14;
            int shift = 194 - View.getDefaultSize(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            // In the second decode, MeasureSpec.getMode(0) and Drawable.resolveOpacity(0, 0) are
            // 0, giving length 5 and shift 198; the result is also reversed.
            cacheRequest.report(decode(length, "", shift,
                    9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false).intern(),
                    decode(View.MeasureSpec.getMode(0) + 5, "",
                    198 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3, true)
                    .intern(), null);
            int after = state + 57;
            counter = after % 128;
            int parity = after % 2;
        }
        EventReporter reporter = Settings2.getEventReporter(task.this$0);
        // ImageFormat.getBitsPerPixel(0) is -1, so shift is 202. A thread priority lies in
        // -20..19, so priority + 20 shifted right by 6 is 0, which makes the rotation 4; length is
        // 7.
        String eventName = decode(7 - TextUtils.getTrimmedLength(""), "",
                201 - ImageFormat.getBitsPerPixel(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4, true)
                .intern();
        // When includeValue is false, value stays null and the JSON is built with a null value.
        if (task.includeValue) {
            int next = state + 119;
            counter = next % 128;
            int parity = next % 2;
            value = task.value;
            if (value == null) {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // A positive global-action timeout makes the length 4. TextUtils.lastIndexOf on an
                // empty string returns -1, so shift is 204, and the rotation is 1 - (-1) = 2.
                value = decode((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 3,
                        "", 203 - TextUtils.lastIndexOf("", '0', 0, 0),
                        1 - ImageFormat.getBitsPerPixel(0), false).intern();
            }
        }
        Settings2 settings = task.this$0;
        InitManager initManager = Settings2.getInitManager(settings);
        new ContextHelper(Settings2.getContext(settings));
        Settings2.getContext(settings);
        // The event name, the value, the empty flag and the Settings2 metadata all go into one
        // report call.
        reporter.report(eventName, JsonUtils.buildEventJson(value, initManager, empty, Settings2.getMetadata(settings)));
        // The flush runs only after the report, so the reported event is included in it.
        if (!!task.flushAfterReport) {
            Settings2.getEventReporter(settings).flush();
        }
    }
}
