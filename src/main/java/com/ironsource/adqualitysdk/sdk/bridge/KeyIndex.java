/*
 * Pairs a string key with an integer index, and toString renders the key, a decoded middle part
 * and the index. create builds an instance only while AdQualityManager reports it has started;
 * otherwise it returns null, so callers must handle null. The middle part is rebuilt on every
 * toString call by a pairwise table decoder over separatorChars. That decoder keeps its position
 * and working values in shared static PairDecodeState fields, so it runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

public final class KeyIndex {
    public static final char[] separatorChars = {':'};
    public final String key;
    public final int index;

    public KeyIndex(String str, int i) {
        key = str;
        index = i;
    }

    public static KeyIndex create(String str, int i) {
        KeyIndex keyIndex;
        // Before the manager has started, no instance is created and the caller gets null.
        if (AdQualityManager.getInstance().isStarted()) {
            keyIndex = new KeyIndex(str, i);
        } else {
            keyIndex = null;
        }
        return keyIndex;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append(key);
        // The decoded length is 1 plus the calling thread id shifted right by 22 bits.
        int length = (android.os.Process.myTid() >> 22) + 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // arc is 7 plus the sign of the scroll friction (-1, 0 or 1), so it is 6, 7 or 8. It is
        // subtracted from chars in the odd-tail case and the equal-pair case.
        byte arc = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7);
        char[] charArray = "".toCharArray();
        String strIntern;
        // Decodes the separator pairwise against the separatorChars table.
        synchronized (PairDecodeState.lock) {
            char[] cArr = separatorChars;
            char[] cArr2 = new char[length];
            // With an odd length, the last char is decoded alone by subtracting arc, and the loop
            // handles only the even prefix.
            if (length % 2 != 0) {
                length--;
                cArr2[length] = (char) (charArray[length] - arc);
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (true) {
                    int pos = PairDecodeState.index;
                    if (pos >= length) {
                        break;
                    }
                    PairDecodeState.first = charArray[pos];
                    PairDecodeState.second = charArray[PairDecodeState.index + 1];
                    // When both chars in a pair are equal, each is shifted down by arc instead of
                    // being looked up in the table.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        cArr2[PairDecodeState.index] = (char) (PairDecodeState.first - arc);
                        cArr2[PairDecodeState.index + 1] = (char) (PairDecodeState.second - arc);
                    } else {
                        PairDecodeState.firstQuotient = PairDecodeState.first / 1;
                        PairDecodeState.firstRemainder = PairDecodeState.first % 1;
                        PairDecodeState.secondQuotient = PairDecodeState.second / 1;
                        PairDecodeState.secondRemainder = PairDecodeState.second % 1;
                        // With matching remainders, both quotients are advanced through the helper
                        // before the table lookup at quotient * 1 + remainder.
                        if (PairDecodeState.firstRemainder == PairDecodeState.secondRemainder) {
                            PairDecodeState.firstQuotient = j$$ExternalSyntheticOutline0.m(PairDecodeState.firstQuotient, 1, 1, 1);
                            PairDecodeState.secondQuotient = j$$ExternalSyntheticOutline0.m(PairDecodeState.secondQuotient, 1, 1, 1);
                            int firstPos = PairDecodeState.firstQuotient * 1 + PairDecodeState.firstRemainder;
                            int secondPos = PairDecodeState.secondQuotient * 1 + PairDecodeState.secondRemainder;
                            int target = PairDecodeState.index;
                            cArr2[target] = cArr[firstPos];
                            cArr2[target + 1] = cArr[secondPos];
                        } else if (PairDecodeState.firstQuotient == PairDecodeState.secondQuotient) {
                            PairDecodeState.firstRemainder = j$$ExternalSyntheticOutline0.m(PairDecodeState.firstRemainder, 1, 1, 1);
                            PairDecodeState.secondRemainder = j$$ExternalSyntheticOutline0.m(PairDecodeState.secondRemainder, 1, 1, 1);
                            int firstPos = PairDecodeState.firstQuotient * 1 + PairDecodeState.firstRemainder;
                            int secondPos = PairDecodeState.secondQuotient * 1 + PairDecodeState.secondRemainder;
                            int target = PairDecodeState.index;
                            cArr2[target] = cArr[firstPos];
                            cArr2[target + 1] = cArr[secondPos];
                        } else {
                            // Otherwise each char takes the other's remainder, so the pair crosses
                            // over in the table.
                            int firstPos = PairDecodeState.firstQuotient * 1 + PairDecodeState.secondRemainder;
                            int secondPos = PairDecodeState.secondQuotient * 1 + PairDecodeState.firstRemainder;
                            int target = PairDecodeState.index;
                            cArr2[target] = cArr[firstPos];
                            cArr2[target + 1] = cArr[secondPos];
                        }
                    }
                    // Advancing by two moves the loop to the next pair.
                    PairDecodeState.index += 2;
                }
            }
            strIntern = new String(cArr2);
        }
        // For example, key "slot" and index 3 give "slot", then the decoded text, then "3".
        return stringBuilder.append(strIntern.intern()).append(index).toString();
    }

    public final int getIndex() {
        return index;
    }
}
