/*
 * Connects the Presage ad library to the BaseAdapter bridge. createHandlers registers three
 * handler objects under decoded string keys, resolveClass turns decoded names into library Class
 * objects, and readSdkVersion and readVersionPrefix report the library version. The handlers call
 * back into the static helpers here (getPresage, bindInterstitialCallback,
 * bindOptinVideoCallback), which forward to the library's setters. Every name string is built at
 * run time by decodeBytes or decodePairs from charTable or byteTable; both decoders keep their
 * working state in static fields and hold a lock for the whole decode. Most methods also advance
 * the shared callIndex and callOffset counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;
import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;

public final class PresageBridge extends BaseAdapter {

    /**
     * Counters shared by this class and PresageHandler. Each update stores the other counter plus
     * a constant, modulo 128, so while the inputs stay non-negative the values stay in 0..127.
     */
    public static int callIndex;
    public static int callOffset = 1;

    /**
     * Lookup grid for decodePairs, addressed as row * 6 + column.
     */
    public static final char[] charTable = {
    };

    /**
     * Source bytes for decodeBytes, which reads them from a computed start index downward.
     */
    public static final byte[] byteTable = {
    };

    /**
     * Passes the token straight to BaseAdapter; this class keeps no per-instance state of its own.
     */
    public PresageBridge(final String apiToken) {
        super(apiToken);
    }

    /**
     * Returns the library's Presage singleton for PresageHandler; the counter arithmetic around
     * the call only rewrites callIndex and does not change the result.
     */
    public static Presage getPresage() {
        int counter = callOffset + 7;
        callIndex = counter % 128;
        int parity = counter % 2;
        Presage instance = Presage.getInstance();
        int nextCounter = callOffset + 111;
        callIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return instance;
    }

    /**
     * Installs the interstitial callback on the ad object; bindInterstitialCallback reaches the
     * library through this method.
     */
    public static void applyInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int counter = callIndex + 47;
        callOffset = counter % 128;
        boolean shouldThrow = counter % 2 == 0;
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        if (shouldThrow) {
            throw null;
        }
    }

    /**
     * Entry point used by InterstitialCallbackHandler; advances callOffset and then delegates to
     * applyInterstitialCallback.
     */
    public static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int counter = callIndex + 23;
        callOffset = counter % 128;
        boolean shouldThrow = counter % 2 == 0;
        applyInterstitialCallback(presageInterstitial, presageInterstitialCallback);
        if (shouldThrow) {
            throw null;
        }
    }

    /**
     * Builds the map from name to handler that BaseAdapter uses to dispatch calls, with one key
     * each for PresageHandler, InterstitialCallbackHandler and OptinVideoCallbackHandler. The keys
     * are interned, so they share identity with equal literal strings.
     */
    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap<>();

        // Color.red(0) is 0, so the length passed here is 18.
        handlers.put(decodePairs("",
                18 - Color.red(0), (byte) (TextUtils.getOffsetBefore("", 0) + 121)).intern(), new PresageHandler());
        handlers.put(decodePairs("",
                22 - MotionEvent.axisFromString(""), (byte) (62 - TextUtils.indexOf("", '0'))).intern(), new InterstitialCallbackHandler());
        // The arguments for the third key come from sign tests on platform values: a positive key
        // timeout gives delta 1 - 1 = 0.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short delta = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        // Shifting the fade duration right by 16 gives 0 for any duration below 65536 ms, which
        // leaves the offset at 485487444.
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 485487444;
        int seed = KeyEvent.normalizeMetaState(0) - 1640932901;
        byte key = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        float minVolume = AudioTrack.getMinVolume();
        // With a minimum volume of 0 the length argument is -43; decodeBytes adds 64 to it, so the
        // key has 21 characters.
        handlers.put(decodeBytes(delta, offset, seed, key,
                -43 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new OptinVideoCallbackHandler());

        int counter = callIndex + 79;
        callOffset = counter % 128;
        if ((counter % 2 == 0 ? 46 : 76) == 46) {
            throw null;
        }
        return handlers;
    }

    /**
     * Sets the opt-in video callback on the ad object, then advances callIndex and callOffset in
     * turn.
     */
    public static void applyOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int counter = callOffset + 87;
        callIndex = counter % 128;
        int parity = counter % 2;
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        int nextCounter = callIndex + 39;
        callOffset = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * Entry point used by OptinVideoCallbackHandler; advances callIndex and forwards to
     * applyOptinVideoCallback.
     */
    public static void bindOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int counter = callOffset + 107;
        callIndex = counter % 128;
        boolean shouldThrow = counter % 2 != 0;
        applyOptinVideoCallback(presageOptinVideo, presageOptinVideoCallback);
        if (shouldThrow) {
            throw null;
        }
        int nextCounter = callIndex + 45;
        callOffset = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * Maps a class name to a Class in two steps. The first switch picks a case by String.hashCode
     * and then confirms the name with equals against a decoded string, which leaves an index from
     * 0 to 12 or -1. The second switch turns that index into a class. An unknown hash, or a
     * matching hash with a different string, yields -1 and so null.
     */
    @Override
    public final Class resolveClass(final String className) {
        int hashCode = className.hashCode();
        // Starts at 12, so the first case, which only breaks out on a match, selects AdConfig.
        int index = 12;
        int one = 1;
        int zero = 0;
        // Each case also compares the full string, because distinct strings can share a hash code.
        switch (hashCode) {
            case -2101347995:
                {
                    short delta = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 485487437;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decodeBytes(delta, offset,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1640932952,
                            (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 57).intern())) {
                        int counter = callIndex + 113;
                        callOffset = counter % 128;
                        int parity = counter % 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1907784110:
                // A match here gives index 9, which is PresageOptinVideo.
                if (className.equals(decodePairs("",
                        17 - KeyEvent.normalizeMetaState(0), (byte) (121 - TextUtils.indexOf("", ""))).intern())) {
                    int counter = callIndex + 83;
                    callOffset = counter % 128;
                    int parity = counter % 2;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1704786309:
                {
                    int length = 20 - Color.alpha(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodePairs("",
                            length, (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 65)).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -938422005:
                // The ternary gives 1 on a match and 0 otherwise, so only a match reaches index 6
                // (PresageSdk).
                if ((className.equals(decodePairs("", KeyEvent.getDeadChar(0, 0) + 10,
                        (byte) (35 - (android.os.Process.myPid() >> 22))).intern()) ? 1 : zero) != 1) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            case -610604286:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    short delta = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                    int offset = TextUtils.getOffsetBefore("", 0) + 485487428;
                    long laterUptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeBytes(delta, offset,
                            -1640932933 - (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1),
                            (byte) View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", '0', 0, 0) - 53).intern())) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -126768170:
                if (className.equals(decodePairs("",
                        44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (byte) (Drawable.resolveOpacity(0, 0) + 59)).intern())) {
                    int counter = callOffset + 19;
                    callIndex = counter % 128;
                    int parity = counter % 2;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 76142724:
                {
                    // The index is set to 4 before the test, and only a mismatch overwrites it
                    // with -1.
                    int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                    index = 4;
                    if (className.equals(decodePairs("", 4 - packedPositionChild,
                            (byte) (105 - KeyEvent.keyCodeFromString(""))).intern())) {
                        break;
                    }
                    index = -1;
                    break;
                }
            case 698887547:
                if (className.equals(decodeBytes((short) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        View.getDefaultSize(0, 0) + 485487384, (KeyEvent.getMaxKeyCode() >> 16) - 1640932936,
                        (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), (android.os.Process.myTid() >> 22) - 45)
                        .intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1067648736:
                // The ternary gives 27 on a match and 33 otherwise; any result other than 33
                // selects index 8.
                if ((className.equals(decodeBytes((short) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                        485487402 - KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetBefore("", 0) - 1640932936,
                        (byte) TextUtils.indexOf("", "", 0), -37 - KeyEvent.normalizeMetaState(0)).intern()) ? 27 : 33)
                        != 33) {
                    int counter = callIndex + 117;
                    callOffset = counter % 128;
                    int parity = counter % 2;
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 1346371759:
                if (className.equals(decodePairs("", ExpandableListView.getPackedPositionChild(0L) + 8,
                        (byte) (62 - TextUtils.getOffsetAfter("", 0))).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1871097647:
                // The test is inverted here: a mismatch sets index 2, and the following check
                // turns any other value into 3. A match therefore ends at 3 and a mismatch at -1.
                if (!className.equals(decodePairs("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 22,
                        (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 107)).intern())) {
                    index = 2;
                }
                if (index != 2) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 2109755994:
                {
                    short delta = (short) View.resolveSizeAndState(0, 0, 0);
                    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 485487338;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int seed = -1640932910 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    byte key = (byte) KeyEvent.getDeadChar(0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeBytes(delta, offset, seed, key,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 18).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2128976055:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    // The ternary gives 0 on a match, so only a mismatch reaches -1 and a match
                    // selects 10.
                    if ((className.equals(decodePairs("",
                            25 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (byte) (Color.alpha(0) + 38)).intern())
                            ? 0 : one) != 0) {
                        index = -1;
                        break;
                    }
                    index = 10;
                    break;
                }
            default:
                index = -1;
                break;
        }

        // Indices 0 and 1 both resolve to the same activity class, as do 2 and 3, so two different
        // names can map to one class.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            // Every failed comparison ends here and returns null to the caller.
            default:
                return null;
        }
    }

    /**
     * Reads the version through reflection: it finds a class and a static no-argument method, both
     * named by decoded strings, invokes the method with a null receiver and casts the result to
     * String. Any Exception on that path, such as a missing class or method or a
     * ClassCastException, falls back to PresageSdk.getAdsSdkVersion(). If that also throws, the
     * method returns null.
     */
    @Override
    public final String readSdkVersion() {
        int counter = callOffset + 95;
        callIndex = counter % 128;
        int parity = counter % 2;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String version = (String) Class.forName(decodePairs("",
                    48 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (byte) (113 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())
                    .getMethod(decodePairs("", (android.os.Process.myPid() >> 22) + 1,
                            (byte) (Drawable.resolveOpacity(0, 0) + 56)).intern()).invoke(null);
            int nextCounter = callIndex + 71;
            callOffset = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return version;
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Returns the part of the SDK version before the first match of a decoded separator regex, or
     * null when readSdkVersion has no version. If the separator never occurs, split returns the
     * whole version as element 0.
     */
    @Override
    public final String readVersionPrefix() {
        int counter = callIndex + 113;
        callOffset = counter % 128;
        int parity = counter % 2;
        String sdkVersion = readSdkVersion();
        // The 67/26 ternary is only a null test: any non-null version goes on.
        if ((sdkVersion != null ? 67 : 26) != 67) {
            return null;
        }
        int nextCounter = callOffset + 111;
        callIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
        short delta = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
        int offset = 485487464 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int seed = TextUtils.indexOf("", '0') - 1640932970;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so the key is 0.
        byte key = (byte) (-16777216 - Color.rgb(0, 0, 0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        return sdkVersion.split(decodeBytes(delta, offset, seed, key,
                -62 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())[0];
    }

    // Rebuilds a string from byteTable, each character being the previous one plus an xor-ed table byte.
    public static String decodeBytes(short delta, int offset, int seed, byte key, int length) {
        String result;
        // The cursor and the current character live in static DecodeState5 fields, so the whole
        // decode holds DecodeState5.lock; without it, concurrent callers would overwrite each
        // other's position.
        synchronized (DecodeState5.lock) {
            StringBuilder builder = new StringBuilder();
            // The caller's length is biased by 64. For example, -43 gives 21 characters, and -64
            // or less gives an empty string. The value -65 (count -1) means the real count is
            // stored in byteTable at offset - 485487338.
            int count = length + 64;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                count = (byte) (byteTable[offset - 485487338] + 64);
            }
            if (count > 0) {
                int tableIndex;
                try {
                    // Any failure while computing the start index is rethrown as
                    // IllegalMonitorStateException instead of the original throwable.
                    tableIndex = Fragment$5$$ExternalSyntheticOutline0.m(offset, count, -2, -485487338) + fromTable;
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                DecodeState5.tableIndex = tableIndex;
                DecodeState5.keyByte = key;
                // The first character depends on the seed alone; for example, a seed of
                // -1640932916 gives char 100.
                builder.append(DecodeState5.current = (char) (seed + 1640933016));
                DecodeState5.previous = DecodeState5.current;
                DecodeState5.position = 1;
                while (DecodeState5.position < count) {
                    // The table is read backwards: each step reads at tableIndex and then
                    // decrements it.
                    byte value = byteTable[DecodeState5.tableIndex--];
                    // Each new char is the previous char plus ((value + delta) truncated to a
                    // byte) xor key. For example, previous 65, value 3, delta 0 and key 1 give 65
                    // + (3 ^ 1) = 67. The char cast wraps the sum modulo 65536.
                    builder.append(DecodeState5.current = (char) (DecodeState5.previous + ((byte) (value + delta) ^ DecodeState5.keyByte)));
                    DecodeState5.previous = DecodeState5.current;
                    DecodeState5.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes character pairs through the 6x6 grid held in charTable.
    public static String decodePairs(String encoded, int length, byte shift) {
        // encoded must hold at least length characters, because every output position reads the
        // matching input position.
        char[] charArray = encoded.toCharArray();
        String result;
        synchronized (PairDecodeState.lock) {
            char[] table = charTable;
            // The output keeps the requested length, even though length is reduced below when the
            // count is odd.
            char[] decoded = new char[length];
            // An odd length decodes the last character on its own by subtracting shift, which
            // leaves an even count for the pair loop. For example, length 5 handles index 4 here
            // and the pairs 0-1 and 2-3 below.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (charArray[length] - shift);
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < length) {
                    PairDecodeState.first = charArray[PairDecodeState.index];
                    PairDecodeState.second = charArray[PairDecodeState.index + 1];
                    // Two identical characters cannot be treated as two distinct grid cells, so
                    // both are simply shifted down by shift.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        decoded[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                        decoded[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                    } else {
                        // Each code point is treated as a grid cell with row c / 6 and column c %
                        // 6; for example, 20 is row 3, column 2.
                        PairDecodeState.row1 = PairDecodeState.first / 6;
                        PairDecodeState.col1 = PairDecodeState.first % 6;
                        PairDecodeState.row2 = PairDecodeState.second / 6;
                        PairDecodeState.col2 = PairDecodeState.second % 6;
                        // Same column: both rows go through the helper and the column is kept.
                        if (PairDecodeState.col1 == PairDecodeState.col2) {
                            PairDecodeState.row1 = j$$ExternalSyntheticOutline0.m(PairDecodeState.row1, 6, 1, 6);
                            PairDecodeState.row2 = j$$ExternalSyntheticOutline0.m(PairDecodeState.row2, 6, 1, 6);
                            int firstCell = (PairDecodeState.row1 * 6) + PairDecodeState.col1;
                            int secondCell = (PairDecodeState.row2 * 6) + PairDecodeState.col2;
                            int position = PairDecodeState.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else if (PairDecodeState.row1 == PairDecodeState.row2) {
                            PairDecodeState.col1 = j$$ExternalSyntheticOutline0.m(PairDecodeState.col1, 6, 1, 6);
                            PairDecodeState.col2 = j$$ExternalSyntheticOutline0.m(PairDecodeState.col2, 6, 1, 6);
                            int firstCell = (PairDecodeState.row1 * 6) + PairDecodeState.col1;
                            int secondCell = (PairDecodeState.row2 * 6) + PairDecodeState.col2;
                            int position = PairDecodeState.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else {
                            // Otherwise the two cells are opposite corners of a rectangle and each
                            // takes the other's column. For 7 (row 1, col 1) and 20 (row 3, col
                            // 2), the output is table[8] and table[19].
                            int firstCell = (PairDecodeState.row1 * 6) + PairDecodeState.col2;
                            int secondCell = (PairDecodeState.row2 * 6) + PairDecodeState.col1;
                            int position = PairDecodeState.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        }
                    }
                    PairDecodeState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
