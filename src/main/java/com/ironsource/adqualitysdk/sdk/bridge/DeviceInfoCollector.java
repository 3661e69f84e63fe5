/*
 * Builds a JSON description of the session, device and app by copying a given response object and
 * adding entries whose keys are produced at run time by the two string routines in this class.
 * Those routines keep their loop variables in static fields of CharCipherState and BlockCipher and
 * lock on each class's lock object, so concurrent callers are serialized. Session values come from
 * the SessionInfo passed to the constructor, while package and activity details are written into
 * the same object by AppInfoUtils and ActivityTracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

// information about the SDK and Application
public class DeviceInfoCollector {

    /**
     * Shared empty array; decryptString clones it for each call's key buffer, so the shared
     * instance itself is never handed to BlockCipher.setKey.
     */
    public static final int[] EMPTY_INTS = new int[]{};

    public final Context context;
    public final SessionInfo info;
    /**
     * Added to the output only when record is true and the value is positive, so zero or a
     * negative value leaves the key out.
     */
    public final long startTime;

    public DeviceInfoCollector(final Context context,
                               final SessionInfo deviceInfo,
                               final long appInitStartTime) {
        this.context = context;
        info = deviceInfo;
        startTime = appInitStartTime;
        final Sink sink = new Sink(context);
    }

    /**
     * Puts go to the object JsonHelper.copy returns, not to the caller's response argument. The
     * user id is put first and the session name only when non-empty; every other entry is added
     * only when record is true. isActivityCreated and isForeground are passed through as values
     * and never used as conditions here.
     */
    public JSONObject buildDeviceJson(final JSONObject response, final boolean isActivityCreated,
                                      final boolean record, final boolean isForeground) throws JSONException {
        // A null response is replaced with an empty JSONObject before copying.
        final JSONObject result = JsonHelper.copy(response != null ? response : new JSONObject());

        result.put(transformString2(6 - (ViewConfiguration.getTapTimeout() >> 16), "",
                2 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 124, true).intern(),
                getInfo().getUserId());

        final String sessionName = getInfo().getSessionName();
        // TextUtils.isEmpty treats null and "" alike, so a missing session name adds no key.
        final boolean shouldAddSessionName = !TextUtils.isEmpty(sessionName);
        if (shouldAddSessionName) {
            result.put(decryptString(5 - Long.compare(SystemClock.elapsedRealtime(), 0L),
                    new int[]{-798686468, 181250224}).intern(), sessionName);
        }

        if (record) {
            if (startTime > 0) {
                result.put(transformString2(3 - (byte) KeyEvent.getModifierMetaStateMask(), "",
                        3 - ExpandableListView.getPackedPositionChild(0L), View.MeasureSpec.getSize(0) + 129, false).intern(), startTime);
            }

            final int[] tempInitSdk = {};
            result.put(decryptString(6 - Long.compare(SystemClock.uptimeMillis(), 0L), tempInitSdk).intern(), getInfo().isEnabled());

            result.put(transformString2(Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 2, "",
                    2 - TextUtils.indexOf("", "", 0), 127 - View.MeasureSpec.makeMeasureSpec(0, 0), true).intern(),
                    getInfo().getDeviceIdType());

            result.put(transformString2(2 - TextUtils.indexOf("", '0'), "",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2,
                    127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), true).intern(), getInfo().getToken());

            final int[] tempIsEn = {
                    -1995114416,
                    528172656,
            };
            result.put(decryptString(Color.blue(0) + 2, tempIsEn).intern(), getInfo().isConnected());

            // getRawOffset is in milliseconds and 3600000 ms is one hour, so the offset is stored
            // in hours as a double: -18000000 becomes -5.0 and a +5:30 zone gives 5.5. The raw
            // offset leaves out daylight saving.
            result.put(transformString2(TextUtils.indexOf("", "", 0) + 2, "", TextUtils.indexOf("", "") + 2,
                    140 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), true).intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0d);

            final int[] tempMinSde = {};
            result.put(decryptString(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 4, tempMinSde).intern(),
                    IronSourceAdQuality.getSDKVersion());

            final float minVolume = AudioTrack.getMinVolume();
            // The sign of AudioTrack.getMinVolume() is mapped to -1, 0 or 1, the same result a
            // comparison against zero would give, and then increased by one to form the length
            // argument.
            result.put(transformString2((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, "",
                    1 - (android.os.Process.myPid() >> 22), 136 - Color.blue(0), true).intern(), AppInfoUtils.resolveRuntimeName());

            result.put(transformString2(5 - View.MeasureSpec.getMode(0), "", Color.blue(0) + 2,
                    125 - (android.os.Process.myPid() >> 22), true).intern(), Build.MODEL);

            final int[] testVar = {};
            result.put(decryptString(12 - View.combineMeasuredStates(0, 0), testVar).intern(), Build.MANUFACTURER);

            // Both the key and the value come from transformString2, so this entry stores a
            // computed string rather than a session value.
            result.put(transformString2(Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 9, "",
                    2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 129, true).intern(),
                    transformString2((KeyEvent.getMaxKeyCode() >> 16) + 7, "",
                    TextUtils.getCapsMode("", 0, 0) + 4, 125 - TextUtils.getCapsMode("", 0, 0), true).intern());

            final int[] id = {
                    1127925359,
                    1953704892,
            };
            result.put(decryptString(Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 3, id).intern(),
                    ActivityTracker.getState());

            // The helpers below write into result directly. JSONObject.put replaces an existing
            // key, so if keys overlap, the order of these calls decides which value is kept.
            AppInfoUtils.putPackageInfo(context, result);
            ActivityTracker.putActivityInfo(context, result);
            ActivityTracker.putActivityInfo(context, result, isForeground);
            ActivityTracker.putState(result);
            ActivityTracker.putForeground(result);
            result.put(decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4,
                    new int[]{-1938332561, -196537223}).intern(), isActivityCreated);
            ActivityTracker.putStateInfo(context, result);
            ActivityTracker.putBackground(result);

            // The extras string is parsed as a JSON object; any exception while parsing or adding
            // it is logged, and the entries already in result are still returned.
            try {
                final JSONObject extras = new JSONObject(getInfo().getExtras());
                // putOpt is only reached with a non-empty object, so an empty extras object adds
                // no key.
                if (extras.length() > 0) {
                    result.putOpt(transformString2(Color.red(0) + 4, "", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2,
                            131 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), true).intern(), extras);
                }
            } catch (Exception e) {
                final float minVolumeOnError = AudioTrack.getMinVolume();
                AdQualityLogger.logError(transformString2(View.resolveSizeAndState(0, 0, 0) + 25, "",
                        (minVolumeOnError > 0.0F ? 1 : minVolumeOnError == 0.0F ? 0 : -1) + 9,
                        TextUtils.indexOf("", '0', 0, 0) + 124, true).intern(),
                        transformString2(TextUtils.indexOf("", "", 0) + 36, "",
                        (android.os.Process.myPid() >> 22) + 8, TextUtils.indexOf("", "", 0, 0) + 113, false).intern(), e);
            }
        }

        return result;
    }

    public final SessionInfo getInfo() {
        return info;
    }

    /**
     * Builds a string of length i from allChars in three stages. First, each char is shifted by
     * replace minus 0x14. Next, the array is rotated left by initRound positions when initRound is
     * positive. Last, the whole array is reversed when replaceEven is true. For example, "abc"
     * with replace 0x14 and initRound 1 gives "bca", or "acb" when reversed. allChars must hold at
     * least i chars, and initRound must not exceed i.
     */
    public static String transformString2(int i, String allChars, int initRound, int replace, boolean replaceEven) {

        char[] data = allChars.toCharArray();
        // The loop index and the current char live in static CharCipherState fields, so every
        // caller sharing them must hold this lock.
        synchronized (CharCipherState.lock) {

            char[] output = new char[i];
            CharCipherState.index = 0;
            while (CharCipherState.index < i) {
                CharCipherState.current = data[CharCipherState.index];
                output[CharCipherState.index] = (char) (CharCipherState.current + replace);
                output[CharCipherState.index] = (char) (output[CharCipherState.index] - 0x14);
                CharCipherState.index++;
            }
            // Rotation copies from a snapshot in two steps: chars from position shift onward move
            // to the front and the first shift chars go to the end. Copying in place would
            // overwrite chars that have not been read yet.
            if (initRound > 0) {
                CharCipherState.shift = initRound;
                char[] copy = new char[i];
                System.arraycopy(output, 0, copy, 0, i);
                System.arraycopy(copy, 0, output, i - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(copy, CharCipherState.shift, output, 0, i - CharCipherState.shift);
            }
            // Reverses into a fresh array: the char at position i-1-k lands at position k.
            if (replaceEven) {
                char[] copy = new char[i];
                CharCipherState.index = 0;
                while (CharCipherState.index < i) {
                    copy[CharCipherState.index] = output[(i - CharCipherState.index) - 1];
                    CharCipherState.index++;
                }
                output = copy;
            }
            return new String(output);
        }
    }

    /**
     * Reads integers as pairs of 32-bit words. Each pair is split into four 16-bit chars, rebuilt
     * as left and right halves, and run through a 16-round Feistel network keyed by defaultKey
     * after BlockCipher.setKey is applied to it; the four output chars are then written back. Only
     * the first i of the 2 × integers.length chars are kept, so integers needs an even length and
     * i must not exceed that count.
     */
    public static String decryptString(int i, int[] integers) {
        synchronized (BlockCipher.lock) {

            char[] tempString = new char[4];
            // Each int yields two chars, so two ints make one 4-char block.
            char[] output = new char[(integers.length << 1)];
            // Cloned per call so whatever setKey does to this array stays local to the call.
            int[] defaultKey = EMPTY_INTS.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < integers.length) {
                int temp = integers[BlockCipher.index];
                tempString[0] = (char) (temp >> 16);
                tempString[1] = (char) temp;
                temp = integers[BlockCipher.index + 1];
                tempString[2] = (char) (temp >> 16);
                tempString[3] = (char) temp;
                // Chars are unsigned, so the low halves add in without sign extension.
                BlockCipher.left = (tempString[0] << 16) + tempString[1];
                BlockCipher.right = (tempString[2] << 16) + tempString[3];
                BlockCipher.setKey(defaultKey);
                // Each round XORs left with the round key, mixes the result into right and swaps
                // the halves; key entries 0 to 15 are used here.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= defaultKey[round]) ^ BlockCipher.right;
                    final int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Three XORs swap left and right without a temporary, undoing the last round's
                // swap before key entries 16 and 17 are applied.
                BlockCipher.left ^= BlockCipher.right;
                BlockCipher.right ^= BlockCipher.left;
                BlockCipher.left ^= BlockCipher.right;
                BlockCipher.right ^= defaultKey[16];
                BlockCipher.left ^= defaultKey[17];
                // The unsigned shift keeps the high halves from sign-extending when they are split
                // back into chars.
                tempString[0] = (char) (BlockCipher.left >>> 16);
                tempString[1] = (char) BlockCipher.left;
                tempString[2] = (char) (BlockCipher.right >>> 16);
                tempString[3] = (char) BlockCipher.right;
                BlockCipher.setKey(defaultKey);
                System.arraycopy(tempString, 0, output, BlockCipher.index << 1, 4);
                BlockCipher.index += 2;
            }
            // Keeps only the first i chars, dropping any remaining chars of the last block.
            return new String(output, 0x0, i);
        }
    }

}
