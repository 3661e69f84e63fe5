/*
 * Validates a custom mediation revenue record and, when it passes, builds a one-element JSON
 * ad-unit list on a background executor and hands it to an InitManager callback, then marks the
 * reporter as reported. The constructor also registers an activity-destroyed listener that sends a
 * no-data notification only while that flag is set, then clears it. So a destroy notification
 * follows at most one successful report. Log texts, notification keys and network names are
 * rebuilt at run time by two static decoders, each guarding its shared scratch state with a lock.
 * Two static counters are stepped modulo 128 on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Each instance owns one callback and one reported flag. All instances share the static counters
 * and decode tables.
 */
public final class MediationRevenueReporter {
    /**
     * callIndex and callSeed start at 1 and 0. They only grow by positive offsets taken modulo
     * 128, so they stay within 0..127. Most methods set one of them from the other plus a
     * constant.
     */
    public static int callIndex = 1;
    public static int callSeed;
    /**
     * keyBytes is the byte source for decodeLiteral, read downward from a start index. decodeTable
     * is the lookup table for decodeString, indexed by an input byte plus the caller's offset.
     */
    public static final byte[] keyBytes = {};
    public static final char[] decodeTable = {};
    /**
     * Receives revenue ad units from reportRevenue's task and the no-data notice from the destroy
     * listener. Both tasks read it through getCallback.
     */
    public final InitManager callback;
    /**
     * Set only after notifyAdUnits returns and cleared only after notifyWithNoData is sent, so the
     * destroy path notifies once per successful report.
     */
    public boolean reported;

    /**
     * The anonymous listener captures this instance. Once registered with the singleton registry,
     * the reporter stays reachable from the registry.
     */
    public MediationRevenueReporter(InitManager callback) {
        this.callback = callback;
        ActivityCallbacks activityCallbacks = new ActivityCallbacks() {
            @Override
            public final void onActivityDestroyed(Activity activity) {
                TaskRunner.execute(new SafeRunnable() {
                    // Counters private to this runnable class, stepped modulo 128 like the outer
                    // ones.
                    public static int index;
                    public static int startIndex = 1;

                    @Override
                    public final void doWork() throws Exception {
                        // The parity of the sum picks one of two branches. Each reads reported and
                        // returns early when it is false, leaving the flag and callback untouched.
                        int next = startIndex + 17;
                        index = next % 128;
                        if (next % 2 == 0) {
                            MediationRevenueReporter mediationRevenueReporter = MediationRevenueReporter.this;
                            callIndex = (callSeed + 71) % 128;
                            if (!mediationRevenueReporter.reported) {
                                startIndex = (index + 19) % 128;
                                return;
                            }
                        } else {
                            MediationRevenueReporter mediationRevenueReporter = MediationRevenueReporter.this;
                            callIndex = (callSeed + 71) % 128;
                            boolean wasReported = mediationRevenueReporter.reported;
                            int failure = 28 / 0;
                            if (!wasReported) {
                                startIndex = (index + 19) % 128;
                                return;
                            }
                        }
                        // Reads the callback through the static accessor, which also steps
                        // callIndex.
                        InitManager callback1 = MediationRevenueReporter.getCallback(MediationRevenueReporter.this);
                        // complexToFraction of zero data is 0, so the sign term is 0 and
                        // shuffleIncrement becomes 24. AudioTrack.getMinVolume is 0.0, which makes
                        // length 15.
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int shuffleIncrement = 24 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        float minVolume = AudioTrack.getMinVolume();
                        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
                        // For key codes below 65536 the shift yields 0, so x is 227 and each char
                        // below is moved by a net 227 - 125 = 102.
                        int x = 227 - (KeyEvent.getMaxKeyCode() >> 16);
                        char[] cypherChars = "".toCharArray();
                        String decrypt;
                        // Shifts every char, then rotates the result left by "length" positions.
                        synchronized (DecodeState.obj) {
                            char[] output = new char[shuffleIncrement];
                            // DecodeState fields are static scratch shared by every caller.
                            // Holding DecodeState.obj keeps two decodes from interleaving the
                            // index.
                            DecodeState.i = 0;
                            while (DecodeState.i < shuffleIncrement) {
                                DecodeState.c = cypherChars[DecodeState.i];
                                output[DecodeState.i] = (char) (DecodeState.c + x);
                                output[DecodeState.i] = (char) (output[DecodeState.i] - 125);
                                DecodeState.i++;
                            }
                            // Traced with 24 chars and length 15: output[0..8] takes data[15..23]
                            // and output[9..23] takes data[0..14]. The copy into data is needed
                            // because output is overwritten in place.
                            if (length > 0) {
                                DecodeState.x = length;
                                char[] data = new char[shuffleIncrement];
                                System.arraycopy(output, 0, data, 0, shuffleIncrement);
                                System.arraycopy(data, 0, output, shuffleIncrement - DecodeState.x, DecodeState.x);
                                System.arraycopy(data, DecodeState.x, output, 0, shuffleIncrement - DecodeState.x);
                            }
                            decrypt = new String(output);
                        }
                        // The decoded, interned text is the only argument of the no-data
                        // notification.
                        callback1.notifyWithNoData(decrypt.intern());
                        MediationRevenueReporter mediationRevenueReporter2 = MediationRevenueReporter.this;
                        // Both callIndex writes derive from one snapshot of callSeed, so they do
                        // not see each other's effects.
                        int seed = callSeed;
                        callIndex = (seed + 39) % 128;
                        // Cleared after the notification is sent. If notifyWithNoData throws, the
                        // flag stays set and a later destroy tries again.
                        mediationRevenueReporter2.reported = false;
                        callIndex = (seed + 19) % 128;
                        startIndex = (index + 19) % 128;
                    }
                });
            }
        };
        ActivityLifecycleRegistry.getInstance().register(activityCallbacks);
    }

    // Decodes by looking up the reversed input bytes in the decode table.
    public static String decodeString(int offset, String encoded) {
        // Any Throwable, checked ones from getBytes included, is passed through rethrow unchanged
        // instead of being wrapped.
        try {
            byte[] bytes = encoded.getBytes("");
            String result;
            // Length and index live in shared static fields, so the whole loop runs under
            // ByteDecodeState.obj.
            synchronized (ByteDecodeState.obj) {
                char[] keyTable = decodeTable;
                char[] output = new char[ByteDecodeState.length = bytes.length];
                ByteDecodeState.i = 0;
                while (ByteDecodeState.i < ByteDecodeState.length) {
                    int position = ByteDecodeState.i;
                    output[position] = (char) (keyTable[bytes[(ByteDecodeState.length - 1) - ByteDecodeState.i] + offset] - 277);
                    ByteDecodeState.i = position + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from keyBytes, each char derived from the previous one.
    public static String decodeLiteral(short x, int y, int x1, byte b1, int x2) {
        String result;
        synchronized (DecodeState5.obj) {
            StringBuilder builder = new StringBuilder();
            int count = x2 + 121;
            int flag = 0;
            if (count == -1) {
                flag = 1;
            }
            if (flag != 0) {
                count = (byte) (keyBytes[y + 832419595] + 121);
            }
            if (count > 0) {
                int start;
                try {
                    // The start index comes from the helper applied to y, count and the fixed
                    // constants, plus one when the count itself was read from keyBytes. Any
                    // failure there surfaces as IllegalMonitorStateException.
                    start = Fragment$5$$ExternalSyntheticOutline0.m(y, count, -2, 832419595) + flag;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                DecodeState5.i = start;
                DecodeState5.xorKey = b1;
                builder.append(DecodeState5.ch = (char) (x1 - 2111482668));
                DecodeState5.t = DecodeState5.ch;
                DecodeState5.b = 1;
                while (DecodeState5.b < count) {
                    // The index counts downward, so keyBytes is read from the start position
                    // toward lower indexes.
                    byte value = keyBytes[DecodeState5.i--];
                    builder.append(DecodeState5.ch = (char) (DecodeState5.t + ((byte) (value + x) ^ DecodeState5.xorKey)));
                    DecodeState5.t = DecodeState5.ch;
                    DecodeState5.b++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Static accessor that the inner tasks use to reach the callback. It advances callIndex twice
     * from one snapshot of callSeed before returning the field.
     */
    public static InitManager getCallback(MediationRevenueReporter reporter) {
        int seed = callSeed;
        callIndex = (seed + 13) % 128;
        InitManager result = reporter.callback;
        int next = seed + 61;
        callIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns right away. Validation runs on the caller's thread, while the payload is built and
     * sent later on the configured executor. Invalid input queues nothing and only the validator's
     * warnings are logged.
     */
    public final void reportRevenue(@NonNull final ISAdQualityCustomMediationRevenue customMediationRevenue) {
        int next = callIndex + 53;
        callSeed = next % 128;
        if (next % 2 != 0) {
            isValidRevenue(customMediationRevenue);
            throw null;
        }
        if (isValidRevenue(customMediationRevenue)) {
            // Final copy captured by the anonymous task.
            final ISAdQualityCustomMediationRevenue customMediationRevenue2 = customMediationRevenue;
            TaskRunner.execute(new SafeRunnable() {
                // Key table for the pair decoder, read at row * 4 + column.
                public static final char[] emptyChars = {};

                @Override
                public final void doWork() {
                    InitManager callback1 = MediationRevenueReporter.getCallback(MediationRevenueReporter.this);
                    // x is the output length and x1 is the amount subtracted from a lone trailing
                    // char or from a pair of identical chars.
                    int x = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
                    byte x1 = (byte) (118 - KeyEvent.getDeadChar(0, 0));
                    char[] cypherChars = "".toCharArray();
                    String str;
                    // Decodes char pairs through a 4x4 key table.
                    synchronized (CharDecoder.obj) {
                        char[] keyTable = emptyChars;
                        char[] output = new char[x];
                        // With an odd length, the last char is decoded alone and x drops to even,
                        // so the pair loop never reads past the end.
                        if (x % 2 != 0) {
                            x--;
                            output[x] = (char) (cypherChars[x] - x1);
                        }
                        if (x > 1) {
                            CharDecoder.i = 0;
                            while (CharDecoder.i < x) {
                                CharDecoder.first = cypherChars[CharDecoder.i];
                                CharDecoder.second = cypherChars[CharDecoder.i + 1];
                                // Distinct pairs go through the key table. Identical pairs are
                                // simply shifted back by x1.
                                if (CharDecoder.first != CharDecoder.second) {
                                    CharDecoder.firstRow = CharDecoder.first / 4;
                                    CharDecoder.firstColumn = CharDecoder.first % 4;
                                    CharDecoder.secondRow = CharDecoder.second / 4;
                                    CharDecoder.secondColumn = CharDecoder.second % 4;
                                    // Same column: each row is replaced by the helper's result on
                                    // that row with 4, 1, 4, and the column is kept.
                                    if (CharDecoder.firstColumn == CharDecoder.secondColumn) {
                                        CharDecoder.firstRow = j$$ExternalSyntheticOutline0.m(CharDecoder.firstRow, 4, 1, 4);
                                        CharDecoder.secondRow = j$$ExternalSyntheticOutline0.m(CharDecoder.secondRow, 4, 1, 4);
                                        int firstIndex = (CharDecoder.firstRow * 4) + CharDecoder.firstColumn;
                                        int secondIndex = (CharDecoder.secondRow * 4) + CharDecoder.secondColumn;
                                        output[CharDecoder.i] = keyTable[firstIndex];
                                        output[CharDecoder.i + 1] = keyTable[secondIndex];
                                    } else if (CharDecoder.firstRow == CharDecoder.secondRow) {
                                        CharDecoder.firstColumn = j$$ExternalSyntheticOutline0.m(CharDecoder.firstColumn, 4, 1, 4);
                                        CharDecoder.secondColumn = j$$ExternalSyntheticOutline0.m(CharDecoder.secondColumn, 4, 1, 4);
                                        int firstIndex = (CharDecoder.firstRow * 4) + CharDecoder.firstColumn;
                                        int secondIndex = (CharDecoder.secondRow * 4) + CharDecoder.secondColumn;
                                        output[CharDecoder.i] = keyTable[firstIndex];
                                        output[CharDecoder.i + 1] = keyTable[secondIndex];
                                    } else {
                                        // Otherwise the columns are swapped. For first = 5 (row 1,
                                        // column 1) and second = 14 (row 3, column 2), the indexes
                                        // are 1*4+2 = 6 and 3*4+1 = 13.
                                        int firstIndex = (CharDecoder.firstRow * 4) + CharDecoder.secondColumn;
                                        int secondIndex = (CharDecoder.secondRow * 4) + CharDecoder.firstColumn;
                                        output[CharDecoder.i] = keyTable[firstIndex];
                                        output[CharDecoder.i + 1] = keyTable[secondIndex];
                                    }
                                } else {
                                    output[CharDecoder.i] = (char) (CharDecoder.first - x1);
                                    output[CharDecoder.i + 1] = (char) (CharDecoder.second - x1);
                                }
                                CharDecoder.i += 2;
                            }
                        }
                        str = new String(output);
                    }
                    String decrypt = str.intern();
                    ISAdQualityCustomMediationRevenue cmr = customMediationRevenue2;
                    callIndex = (callSeed + 43) % 128;
                    // The unit carries active = true, the revenue as the amount, the network name
                    // that validation already found non-empty, and the placement as text.
                    JsBridge jsBridge = new JsBridge();
                    jsBridge.setActive(true);
                    jsBridge.setAmount(Double.valueOf(cmr.getRevenue()));
                    jsBridge.setName(MediationRevenueReporter.getNetworkName(cmr.getMediationNetwork()));
                    jsBridge.setText(cmr.getPlacement());
                    JSONObject bridgeUnit = jsBridge.toJson();
                    int seedNext = callIndex + 83;
                    callSeed = seedNext % 128;
                    int indexNext = callSeed + 13;
                    callIndex = indexNext % 128;
                    if (indexNext % 2 == 0) {
                        throw null;
                    }
                    // Sent as an immutable one-element list under the decoded key.
                    callback1.notifyAdUnits(decrypt, Collections.singletonList(bridgeUnit));
                    int seed = callSeed;
                    callIndex = (seed + 39) % 128;
                    // Set only after notifyAdUnits returns. If the call throws, the flag keeps its
                    // previous value.
                    MediationRevenueReporter.this.reported = true;
                    callIndex = (seed + 19) % 128;
                }
            }, AppConfig.getInstance().getExecutor());
            // Runs on the caller's thread right after queuing, not after the task has finished.
            callSeed = (callIndex + 101) % 128;
        }
    }

    /**
     * Checked in order: null returns false with no log; negative revenue warns; a missing or
     * unnamed network warns; an unsupported ad type warns. Zero revenue passes. A record that
     * fails both the network and ad-type checks logs only the network warning.
     */
    public static boolean isValidRevenue(ISAdQualityCustomMediationRevenue customMediationRevenue) {
        if (customMediationRevenue != null) {
            if (customMediationRevenue.getRevenue() < 0.0) {
                callSeed = (callIndex + 21) % 128;
                // Tag and message come from identical decodeString calls, so they are the same
                // text. For fling velocities below 65536 the shift is 0 and the offset is 127.
                AdQualityLogger.warn(decodeString(127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "")
                        .intern(),
                        decodeString(127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "")
                        .intern());
                callSeed = (callIndex + 91) % 128;
                return false;
            }
            ISAdQualityMediationNetwork isAdQualityMediationNetwork = customMediationRevenue.getMediationNetwork();
            boolean hasNetworkName;
            // A non-null network whose mapped name is non-empty breaks out with true. A null
            // network or an empty name falls through to false.
            networkCheck: {
                if (isAdQualityMediationNetwork != null) {
                    callIndex = (callSeed + 117) % 128;
                    if (!TextUtils.isEmpty(getNetworkName(isAdQualityMediationNetwork))) {
                        callSeed = (callIndex + 119) % 128;
                        hasNetworkName = true;
                        break networkCheck;
                    }
                }
                int next = callSeed + 35;
                callIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                hasNetworkName = false;
            }
            if (hasNetworkName) {
                ISAdQualityAdType isAdQualityAdType = customMediationRevenue.getAdType();
                boolean supportedAdType;
                // INTERSTITIAL jumps straight to the shared success tail. VIDEO and REWARDED_VIDEO
                // skip the inner test. REWARDED passes the inner test. Every other type breaks out
                // with false.
                adTypeCheck: {
                    if (isAdQualityAdType != ISAdQualityAdType.INTERSTITIAL) {
                        int tmp = callSeed;
                        callIndex = (tmp + 101) % 128;
                        if (isAdQualityAdType != ISAdQualityAdType.VIDEO
                                && isAdQualityAdType != ISAdQualityAdType.REWARDED_VIDEO) {
                            tmp += 91;
                            callIndex = tmp % 128;
                            if (tmp % 2 == 0) {
                                throw null;
                            }
                            if (isAdQualityAdType != ISAdQualityAdType.REWARDED) {
                                supportedAdType = false;
                                break adTypeCheck;
                            }
                        }
                    }
                    int next = callIndex + 15;
                    callSeed = next % 128;
                    if (next % 2 != 0) {
                        int failure = 63 / 0;
                    }
                    supportedAdType = true;
                }
                if (!supportedAdType) {
                    // elapsedRealtime is positive after boot, so the sign adds 1 and the offset is
                    // 127.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    String tag = decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126,
                            "")
                            .intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    short x = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    int y = Color.red(0) - 832419533;
                    float maxVolume1 = AudioTrack.getMaxVolume();
                    AdQualityLogger.warn(tag, decodeLiteral(x, y, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 2111482734,
                            (byte) View.MeasureSpec.makeMeasureSpec(0, 0), Gravity.getAbsoluteGravity(0, 0) - 122)
                            .intern());
                    int next = callSeed + 75;
                    callIndex = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return false;
                }
                return true;
            }
            // Reached only when the network check failed. It logs the network warning and rejects
            // the record.
            String tag = decodeString(ImageFormat.getBitsPerPixel(0) + 128,
                    "")
                    .intern();
            short x = (short) View.MeasureSpec.getMode(0);
            int y = TextUtils.lastIndexOf("", '0', 0) - 832419594;
            float complexToFloat = TypedValue.complexToFloat(0);
            int x1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2111482735;
            byte b1 = (byte) Color.alpha(0);
            float complexToFloat1 = TypedValue.complexToFloat(0);
            AdQualityLogger.warn(tag, decodeLiteral(x, y, x1, b1, -122 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)).intern());
            return false;
        }
        return false;
    }

    /**
     * Maps each recognized network constant to a decoded name, built either by table lookup or by
     * the running-sum decoder. The empty string it returns for unknown values, null included, is
     * what makes isValidRevenue reject the record.
     */
    public static String getNetworkName(ISAdQualityMediationNetwork isAdQualityMediationNetwork) {
        if (isAdQualityMediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            return decodeString(127 - Color.alpha(0), "").intern();
        }
        if (isAdQualityMediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            short x = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int y = (ViewConfiguration.getEdgeSlop() >> 16) - 832419425;
            int x1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2111482770;
            float minVolume = AudioTrack.getMinVolume();
            return decodeLiteral(x, y, x1, (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    ExpandableListView.getPackedPositionGroup(0L) - 122).intern();
        }
        if (isAdQualityMediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            return decodeLiteral((short) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 832419418,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2111482772,
                    (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    -122 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        }
        // The one constant excluded by this negated test skips the whole block and is decoded by
        // the code after it.
        if (isAdQualityMediationNetwork != ISAdQualityMediationNetwork.LEVEL_PLAY) {
            if (isAdQualityMediationNetwork == ISAdQualityMediationNetwork.MAX) {
                callSeed = (callIndex + 1) % 128;
                short x = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                int y = -832419403 - ExpandableListView.getPackedPositionChild(0L);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                return decodeLiteral(x, y, 2111482765 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.rgb(0, 0, 0) + 16777094)
                        .intern();
            }
            if (isAdQualityMediationNetwork == ISAdQualityMediationNetwork.UNITY) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                return decodeLiteral((short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        -832419394 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 2111482785,
                        (byte) (ViewConfiguration.getTouchSlop() >> 8), (ViewConfiguration.getTouchSlop() >> 8) - 122)
                        .intern();
            }
            if (isAdQualityMediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
                callIndex = (callSeed + 3) % 128;
                float minVolume = AudioTrack.getMinVolume();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                short x = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int y = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 832419387;
                int x1 = 2111482783 - (ViewConfiguration.getEdgeSlop() >> 16);
                byte b1 = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                float maxVolume = AudioTrack.getMaxVolume();
                return decodeLiteral(x, y, x1, b1, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 123).intern();
            }
            // Any constant not matched above falls through here; only OTHER goes on to a decoded
            // name.
            if (isAdQualityMediationNetwork != ISAdQualityMediationNetwork.OTHER) {
                return "";
            }
            callIndex = (callSeed + 37) % 128;
            // TextUtils.indexOf on an empty string returns -1, so the offset is 127.
            return decodeString(126 - TextUtils.indexOf("", '0'), "").intern();
        }
        float maxVolume = AudioTrack.getMaxVolume();
        short x = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        int y = ExpandableListView.getPackedPositionType(0L) - 832419412;
        int x1 = (ViewConfiguration.getScrollBarSize() >> 8) + 2111482783;
        float maxVolume1 = AudioTrack.getMaxVolume();
        return decodeLiteral(x, y, x1, (byte) (1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)),
                -122 - Gravity.getAbsoluteGravity(0, 0)).intern();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
