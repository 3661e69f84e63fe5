/*
 * Returns a device identifier by first reading a Settings.Secure value under a name built by
 * decodeString. Only when that value is null does it fall back to an ID kept in the app's
 * SharedPreferences, generating and committing a random UUID when the stored one is empty.
 * decodeString builds the setting name, preference file name, key and log strings used along that
 * path. Both public entry methods also advance the two shared counters, and each step writes the
 * other counter modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class DeviceIdHelper {
    /**
     * These counters are shared by every method here. Each update adds a fixed constant to one
     * counter and stores the result modulo 128 in the other, so a counter stays within 0..127 once
     * it has been updated.
     */
    public static int primaryCounter = 1;
    public static int secondaryCounter = 0;

    public static String getOrCreateDeviceId(Context context) {
        // The secure-settings lookup uses the application context, while the SharedPreferences
        // below come from the context passed in.
        Context applicationContext = context.getApplicationContext();
        String deviceId = Settings.Secure.getString(applicationContext.getContentResolver(), decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 10, "", 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 185 - (KeyEvent.getMaxKeyCode() >> 16), false).intern());
        boolean missing = deviceId == null;

        // Only a null result leads to the fallback; an empty string from Settings.Secure is
        // returned as is.
        if (missing) {
            int enterStep = primaryCounter + 73;
            secondaryCounter = enterStep % 128;
            int enterParity = enterStep % 2;
            String tag = decodeString(32 + ((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), "", 10 + ((PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))), 176 - ExpandableListView.getPackedPositionType(0L), true).intern();
            String message = decodeString(47 - ((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), "", 16 - (ViewConfiguration.getEdgeSlop() >> 16), 168 + (ViewConfiguration.getLongPressTimeout() >> 16), true).intern();
            int logStep = primaryCounter + 27;
            secondaryCounter = logStep % 128;
            boolean failAfterLog = logStep % 2 != 0;
            Logger2.logTagged(tag, message);
            if (failAfterLog) {
                int failure = 55 / 0;
            }
            // Mode 0 opens the preferences file privately to this app.
            SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(11 - Color.blue(0), "", 1 - (ViewConfiguration.getPressedStateDuration() >> 16), Drawable.resolveOpacity(0, 0) + 179, false).intern(), 0);
            String storedId = sharedPreferences.getString(decodeString(18 - Color.argb(0, 0, 0, 0), "", 14 + android.os.Process.getGidForName(""), 184 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), true).intern(), null);
            boolean isEmpty = TextUtils.isEmpty(storedId);
            int emptyFlag = 31;
            // TextUtils.isEmpty treats both a missing key (null) and an empty string as absent, so
            // either case leads to a new ID.
            if (isEmpty) {
                emptyFlag = 59;
            }
            if (emptyFlag == 59) {
                int createStep = secondaryCounter + 75;
                primaryCounter = createStep % 128;
                int createParity = createStep % 2;
                storedId = UUID.randomUUID().toString();
                // commit writes synchronously, so the new UUID is persisted before it is returned
                // and later calls reuse it.
                sharedPreferences.edit().putString(decodeString(18 - (ViewConfiguration.getLongPressTimeout() >> 16), "", 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 184 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), true).intern(), storedId).commit();
                int storedStep = primaryCounter + 31;
                secondaryCounter = storedStep % 128;
                int storedParity = storedStep % 2;
            }
            int exitStep = primaryCounter + 15;
            secondaryCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            deviceId = storedId;
        }

        return deviceId;
    }

    public static void logDebug(String tag, String message) {
        int enterStep = secondaryCounter + 9;
        primaryCounter = enterStep % 128;
        int enterParity = enterStep % 2;
        Logger2.debugTagged(tag, message);
        int exitStep = primaryCounter + 61;
        secondaryCounter = exitStep % 128;
        if ((exitStep % 2 != 0 ? '`' : (char) 0) != '`') {
            return;
        }
        int failure = 21 / 0;
    }

    // Shifts every char of the encoded text, then optionally rotates and reverses the result.
    public static String decodeString(int length, String encoded, int rotation, int shift, boolean reverse) {
        char[] encodedChars = encoded.toCharArray();
        // The loop index, current value and offset are static fields of CharCipherState, so the
        // lock serializes every caller that shares them.
        synchronized (CharCipherState.lock) {
            char[] chars = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.value = encodedChars[CharCipherState.index];
                // Each output char is the input char plus shift minus 82, wrapped into 16 bits by
                // the char cast; for example 'A' (65) with shift 100 becomes 65 + 100 - 82 = 83,
                // which is 'S'.
                chars[CharCipherState.index] = (char) (CharCipherState.value + shift);
                int position = CharCipherState.index;
                chars[position] = (char) (chars[CharCipherState.index] - 82);
                CharCipherState.index = position + 1;
            }
            // A positive rotation moves the first rotation chars to the end. With abcde and
            // rotation 2, copy[0..1] lands at positions 3..4 and copy[2..4] at 0..2, giving cdeab.
            // rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                CharCipherState.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = CharCipherState.offset;
                System.arraycopy(copy, 0, chars, length - tail, tail);
                int head = CharCipherState.offset;
                System.arraycopy(copy, head, chars, 0, length - head);
            }
            // Reversal runs after rotation, so cdeab from the example above comes out as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    int position = CharCipherState.index;
                    reversed[position] = chars[(length - position) - 1];
                    position++;
                    CharCipherState.index = position;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }
}
