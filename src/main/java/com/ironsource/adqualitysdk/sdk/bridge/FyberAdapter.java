/*
 * Bridges the Fyber SDK into the BaseAdapter contract. It reports the SDK release version, maps a
 * small set of class names to Fyber SDK classes, and supplies a configuration map with no entries.
 * Class names are compared against strings that decryptString produces at run time rather than
 * against stored literals. Each overriding method also updates the two static counters, adding a
 * constant and storing the sum modulo 128 in one of them. The parity of that sum picks which
 * branch runs, so every instance shares this state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;

public final class FyberAdapter extends BaseAdapter {
    /**
     * Shared by every FyberAdapter instance. It starts at 1 and tempCounter starts at 0; each
     * update stores a sum modulo 128, which keeps both values in 0..127.
     */
    public static int stateCounter = 1;
    public static int tempCounter;
    /**
     * Key source for decryptString. It is cloned on every call, so whatever CipherState.rotateKey
     * does to its argument stays local to that call.
     */
    public static final int[] EMPTY_INTS = {};

    public FyberAdapter(String str) {
        super(str);
    }

    /**
     * Returns Fyber.RELEASE_VERSION_STRING. The sums stateCounter + 91 and stateCounter + 15 are
     * stored modulo 128 in tempCounter, and their parity chooses the path taken.
     */
    @Override
    public final String getSdkVersion() {
        int i = stateCounter + 91;
        tempCounter = i % 128;
        boolean z = true;
        if (i % 2 != 0) {
            z = false;
        }
        if (!z) {
            String str = Fyber.RELEASE_VERSION_STRING;
            throw null;
        }
        String str2 = Fyber.RELEASE_VERSION_STRING;
        int i2 = stateCounter + 15;
        tempCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 'W' : 22) == 'W') {
            throw null;
        }
        return str2;
    }

    /**
     * Resolves a name in two stages: the switch on str.hashCode() narrows it to one candidate,
     * then equals against the decoded name confirms it, so a colliding hash alone never matches.
     */
    @Override
    public final Class findAdapterClass(String str) {
        int i = tempCounter;
        int i2 = i + 69;
        stateCounter = i2 % 128;
        // i3 starts at -1, so a name whose hash hits no case, or whose equals check fails, keeps
        // that value and returns null.
        int i3 = -1;
        if (i2 % 2 == 0) {
            str.hashCode();
            int i4 = 59 / 0;
        }
        switch (str.hashCode()) {
            case -2030618966:
                if (str.equals(decryptString(34 - TextUtils.indexOf("", '0', 0, 0), new int[]{}).intern())) {
                    i3 = 2;
                }
                break;
            case 68348604:
                if (str.equals(decryptString(6 + MotionEvent.axisFromString(""), new int[]{}).intern())) {
                    int i7 = tempCounter + 89;
                    stateCounter = i7 % 128;
                    int i8 = i7 % 2;
                    i3 = 0;
                    break;
                }
                break;
            case 76098108:
                if (str.equals(decryptString(TextUtils.indexOf("", '0') + 6, new int[]{}).intern())) {
                    int i9 = tempCounter + 97;
                    stateCounter = i9 % 128;
                    int i10 = i9 % 2;
                    i3 = 3;
                    break;
                }
                break;
            case 701989717:
                if ((str.equals(decryptString(17 - View.resolveSize(0, 0), new int[]{}).intern()) ? (char) 26 : 14) != 14) {
                    int i11 = stateCounter + 117;
                    tempCounter = i11 % 128;
                    int i12 = i11 % 2;
                    i3 = 1;
                    break;
                }
                break;
        }
        // Slot mapping: 0 gives Fyber, 1 and 2 both give OfferWallActivity, 3 gives Offer, and
        // anything else gives null.
        if (i3 == 0) {
            return Fyber.class;
        }
        if (i3 == 1 || i3 == 2) {
            return OfferWallActivity.class;
        }
        if (i3 != 3) {
            return null;
        }
        return Offer.class;
    }

    /**
     * Fyber registers no handlers, so on the normal path the returned map has no entries, unlike
     * the one-entry map MaioAdapter builds.
     */
    @Override
    public final HashMap getConfigMap() {
        HashMap hashMap = new HashMap();
        int i = tempCounter + 59;
        stateCounter = i % 128;
        if (!(i % 2 == 0)) {
            return hashMap;
        }
        throw null;
    }

    // Decodes pairs of ints as 64-bit blocks with a 16-round Feistel cipher keyed by EMPTY_INTS.
    public static String decryptString(final int n, final int[] array) {
        // All working values live in static CipherState fields, so the whole decode holds
        // CipherState.LOCK. Without it, two threads would overwrite each other's index, left and
        // right in the middle of a block.
        synchronized (CipherState.LOCK) {
            final char[] array2 = new char[4];
            // Each pair of input ints yields four chars, so the buffer is twice the input length.
            // array must have an even length because index + 1 is read for every block, and n must
            // not exceed array.length * 2.
            final char[] array3 = new char[array.length << 1];
            final int[] array4 = FyberAdapter.EMPTY_INTS.clone();
            CipherState.index = 0;
            while (CipherState.index < array.length) {
                // Splits the two ints into 16-bit halves. For example, the pair 0x00410042,
                // 0x00430044 gives chars 0x0041, 0x0042, 0x0043 and 0x0044, which are then
                // recombined into left and right.
                array2[0] = (char)(array[CipherState.index] >> 16);
                array2[1] = (char)array[CipherState.index];
                array2[2] = (char)(array[CipherState.index + 1] >> 16);
                array2[3] = (char)array[CipherState.index + 1];
                CipherState.left = (array2[0] << 16) + array2[1];
                CipherState.right = (array2[2] << 16) + array2[3];
                CipherState.rotateKey(array4);
                // Each round XORs left with key word j, passes it through CipherState.round, mixes
                // the result into right, then swaps the halves.
                for (int j = 0; j < 16; ++j) {
                    CipherState.right = CipherState.round(CipherState.left ^= array4[j]) ^ CipherState.right;
                    final int previousLeft = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = previousLeft;
                }
                // Undoes the final swap and applies key words 16 and 17, so after rotateKey the
                // key array must hold at least 18 entries.
                final int previousLeft = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = previousLeft ^ array4[16];
                CipherState.left ^= array4[17];
                final int int1 = CipherState.left;
                array2[0] = (char)(int1 >>> 16);
                array2[1] = (char)int1;
                final int int2 = CipherState.right;
                array2[2] = (char)(int2 >>> 16);
                array2[3] = (char)int2;
                CipherState.rotateKey(array4);
                // Block k fills output slots 4k to 4k+3 because index advances by 2 per block; for
                // example, the second block (index 2) fills slots 4 to 7.
                final int n2 = CipherState.index << 1;
                array3[n2] = array2[0];
                array3[n2 + 1] = array2[1];
                array3[n2 + 2] = array2[2];
                array3[n2 + 3] = array2[3];
                CipherState.index += 2;
            }
            // Only the first n decoded chars are returned, so trailing chars of the last block are
            // dropped when n is not a multiple of four.
            return new String(array3, 0, n);
        }
    }
}
