/*
 * Bridges the maio SDK into the BaseAdapter contract. It reports MaioAds.getSdkVersion(), maps
 * eight class names to seven maio SDK classes, and exposes one handler through getConfigMap. That
 * handler, MaioAdapter$1, calls registerListener, which calls setAdsListener, which hands the
 * listener to MaioAds.setMaioAdsListener. Names and keys come from decryptString at run time, a
 * pair-based table decoder. The methods share the static stateCounter and tempCounter, adding a
 * constant, storing the sum modulo 128, and letting its parity choose the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.HashMap;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BaseAdapter {
    /**
     * Lookup table for decryptString, indexed as row * 6 + column.
     */
    public static final char[] EMPTY_CHARS = {};
    /**
     * Shared across all MaioAdapter instances and its static helpers; every update stores a sum
     * modulo 128.
     */
    public static int stateCounter = 1;
    public static int tempCounter;

    /**
     * Passes the listener straight to MaioAds.setMaioAdsListener. Around that call, the sums
     * tempCounter + 21 and tempCounter + 119 are stored modulo 128 in stateCounter.
     */
    public static void setAdsListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = tempCounter + 21;
        stateCounter = i % 128;
        int i1 = i % 2;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int i2 = tempCounter + 119;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 30 : 'L') != 'L') {
            throw null;
        }
    }

    public MaioAdapter(String str) {
        super(str);
    }

    /**
     * Returns the string from MaioAds.getSdkVersion() after storing tempCounter + 55 modulo 128 in
     * stateCounter.
     */
    @Override
    public final String getSdkVersion() {
        int i = tempCounter + 55;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 24 : 2) != 2) {
            MaioAds.getSdkVersion();
            throw null;
        }
        return MaioAds.getSdkVersion();
    }

    /**
     * Matches by hash first and then by equals against the decoded string, so only an exact name
     * reaches a slot in i2.
     */
    @Override
    public final Class findAdapterClass(String str) {
        int i = stateCounter + 99;
        tempCounter = i % 128;
        // i2 starts at 1, and the 1819361677 case relies on that: on a match it breaks without
        // assigning, so that name maps to slot 1, AdFullscreenActivity.
        int i2 = 1;
        if ((i % 2 != 0 ? 'M' : 'B') == 'M') {
            str.hashCode();
            throw null;
        }
        switch (str.hashCode()) {
            case -1799290762:
                if (str.equals(decryptString("", 7 - View.resolveSizeAndState(0, 0, 0), (byte) (ExpandableListView.getPackedPositionChild(0) + 33)).intern())) {
                    int i3 = stateCounter + 103;
                    tempCounter = i3 % 128;
                    int i4 = i3 % 2;
                    i2 = 0;
                    break;
                }
                // Every case resets i2 to -1 when equals fails; otherwise the initial 1 would map
                // an unmatched name to AdFullscreenActivity.
                i2 = -1;
                break;
            case -1455130644: {
                if (!str.equals(decryptString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40, (byte) (103 - Color.red(0))).intern())) {
                    i2 = -1;
                    break;
                }
                int i5 = stateCounter + 83;
                tempCounter = i5 % 128;
                // Both parity branches choose slot 2; the check only advances tempCounter.
                if (i5 % 2 == 0) {
                    i2 = 2;
                } else {
                    i2 = 2;
                }
                break;
            }
            case -1303622385:
                if (str.equals(decryptString("", 24 + Drawable.resolveOpacity(0, 0), (byte) (Color.argb(0, 0, 0, 0) + 122)).intern())) {
                    i2 = 7;
                    break;
                }
                i2 = -1;
                break;
            case -1069735125: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString("", 15 - KeyEvent.normalizeMetaState(0), (byte) (33 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)))).intern())) {
                    i2 = 5;
                    break;
                }
                i2 = -1;
                break;
            }
            case -278703286: {
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (str.equals(decryptString("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14, (byte) (Color.argb(0, 0, 0, 0) + 79)).intern())) {
                    int i6 = stateCounter + 95;
                    tempCounter = i6 % 128;
                    i2 = 6;
                    break;
                }
                i2 = -1;
                break;
            }
            case 357386522: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decryptString("", 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) (10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern())) {
                    i2 = 3;
                    break;
                }
                i2 = -1;
                break;
            }
            case 1819361677:
                if (str.equals(decryptString("", 20 + TextUtils.indexOf("", ""), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2)).intern())) {
                    int i7 = tempCounter + 91;
                    stateCounter = i7 % 128;
                    int i8 = i7 % 2;
                    break;
                }
                i2 = -1;
                break;
            case 1914325723:
                if (str.equals(decryptString("", 39 - KeyEvent.keyCodeFromString(""), (byte) (99 - (ViewConfiguration.getScrollBarSize() >> 8))).intern())) {
                    i2 = 4;
                    break;
                }
                i2 = -1;
                break;
            default:
                i2 = -1;
                break;
        }
        // Slot mapping: 0 gives MaioAds, 1 and 2 give AdFullscreenActivity, 3 and 4 give
        // HtmlBasedAdActivity, 5 gives MaioAdsInstance, 6 gives MaioAdsListener, 7 gives
        // MaioAdsListenerInterface, and -1 gives null.
        if (i2 == 0) {
            return MaioAds.class;
        }
        if (i2 == 1 || i2 == 2) {
            return AdFullscreenActivity.class;
        }
        if (i2 == 3 || i2 == 4) {
            return HtmlBasedAdActivity.class;
        }
        if (i2 == 5) {
            return MaioAdsInstance.class;
        }
        if (i2 != 6) {
            if (i2 != 7) {
                return null;
            }
            int i9 = stateCounter + 99;
            tempCounter = i9 % 128;
            int i10 = i9 % 2;
            return MaioAdsListenerInterface.class;
        }
        return MaioAdsListener.class;
    }

    // Decodes character pairs through a 6x6 substitution table (EMPTY_CHARS) shifted by the key byte.
    public static String decryptString(final String s, int n, final byte b) {
        // n is the output length, and input chars are read up to index n - 1, so s must hold at
        // least n chars.
        final char[] charArray = s.toCharArray();
        // The loop state lives in static PairDecodeState fields, so the decode holds
        // PairDecodeState.LOCK to keep concurrent calls from sharing index or the row and column
        // values.
        synchronized (PairDecodeState.LOCK) {
            final char[] ex = MaioAdapter.EMPTY_CHARS;
            final char[] array = new char[n];
            // An odd length leaves one unpaired char, which is shifted down by b and written to
            // the last slot. For example, with n = 5, char 4 is decoded by subtraction and the
            // loop then pairs chars 0-1 and 2-3 up to the reduced n of 4.
            if (n % 2 != 0) {
                n--;
                array[n] = (char)(charArray[n] - b);
            }
            if (n > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < n) {
                    PairDecodeState.first = charArray[PairDecodeState.index];
                    PairDecodeState.second = charArray[PairDecodeState.index + 1];
                    // A pair of equal chars skips the table; both chars are simply shifted down by
                    // b.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        array[PairDecodeState.index] = (char)(PairDecodeState.first - b);
                        array[PairDecodeState.index + 1] = (char)(PairDecodeState.second - b);
                    }
                    else {
                        // Each char value splits into a row (value / 6) and a column (value % 6);
                        // for example, 14 gives row 2, column 2, and 9 gives row 1, column 3.
                        PairDecodeState.firstRow = PairDecodeState.first / 6;
                        PairDecodeState.firstCol = PairDecodeState.first % 6;
                        PairDecodeState.secondRow = PairDecodeState.second / 6;
                        PairDecodeState.secondCol = PairDecodeState.second % 6;
                        // When both chars share a column, each row is passed through
                        // j$$ExternalSyntheticOutline0.m with 6, 1, 6 before the table lookup.
                        if (PairDecodeState.firstCol == PairDecodeState.secondCol) {
                            PairDecodeState.firstRow = j$$ExternalSyntheticOutline0.m(PairDecodeState.firstRow, 6, 1, 6);
                            PairDecodeState.secondRow = j$$ExternalSyntheticOutline0.m(PairDecodeState.secondRow, 6, 1, 6);
                            final int n3 = PairDecodeState.firstRow * 6 + PairDecodeState.firstCol;
                            final int n4 = PairDecodeState.secondRow * 6 + PairDecodeState.secondCol;
                            array[PairDecodeState.index] = ex[n3];
                            array[PairDecodeState.index + 1] = ex[n4];
                        }
                        else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                            // When both chars share a row, each column goes through the same
                            // helper before the lookup.
                            PairDecodeState.firstCol = j$$ExternalSyntheticOutline0.m(PairDecodeState.firstCol, 6, 1, 6);
                            PairDecodeState.secondCol = j$$ExternalSyntheticOutline0.m(PairDecodeState.secondCol, 6, 1, 6);
                            final int n3 = PairDecodeState.firstRow * 6 + PairDecodeState.firstCol;
                            final int n4 = PairDecodeState.secondRow * 6 + PairDecodeState.secondCol;
                            array[PairDecodeState.index] = ex[n3];
                            array[PairDecodeState.index + 1] = ex[n4];
                        }
                        else {
                            // With different rows and columns, each char takes the other's column;
                            // with 14 and 9 from above, the lookups are ex[2 * 6 + 3] = ex[15] and
                            // ex[1 * 6 + 2] = ex[8].
                            final int n3 = PairDecodeState.firstRow * 6 + PairDecodeState.secondCol;
                            final int n4 = PairDecodeState.secondRow * 6 + PairDecodeState.firstCol;
                            array[PairDecodeState.index] = ex[n3];
                            array[PairDecodeState.index + 1] = ex[n4];
                        }
                    }
                    PairDecodeState.index += 2;
                }
            }
            // Returns all n chars, including the one decoded outside the pair loop for an odd
            // length.
            return new String(array);
        }
    }

    /**
     * Builds a handler map with a single entry, a decoded key bound to a new MaioAdapter$1,
     * through which callers reach registerListener.
     */
    @Override
    public final HashMap getConfigMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(decryptString("", 66 - AndroidCharacter.getMirror('0'), (byte) (69 - TextUtils.indexOf("", "", 0))).intern(), new MaioAdapter$1());
        int i = stateCounter + 61;
        tempCounter = i % 128;
        if ((i % 2 == 0 ? 'S' : 23) != 23) {
            return hashMap;
        }
        throw null;
    }

    /**
     * Entry point used by MaioAdapter$1; it delegates to setAdsListener and stores tempCounter + 9
     * and tempCounter + 111 modulo 128 in stateCounter around the call.
     */
    public static void registerListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = tempCounter + 9;
        stateCounter = i % 128;
        int i1 = i % 2;
        setAdsListener(maioAdsListenerInterface);
        int i2 = tempCounter + 111;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 'U' : '2') != '2') {
            throw null;
        }
    }
}
