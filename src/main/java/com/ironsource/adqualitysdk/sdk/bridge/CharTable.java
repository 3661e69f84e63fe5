/*
 * Splits the text from getConfigKey() on a two-character separator and returns the piece after it.
 * The separator is built in decrypt() by running a block cipher over two constant words. The
 * cipher works on shared static state in CipherState, guarded by CipherState.lock. The lookup
 * table supplies its round keys. The seed and lastIndex counters are updated on each call as a
 * side effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import android.util.TypedValue;

public abstract class CharTable extends BaseAdapter {

    /**
     * Each call sets one counter to the other plus a constant, modulo 128, so both stay in 0..127.
     */
    public static int seed = 1;
    public static int lastIndex;
    /**
     * Eighteen words: entries 0 to 15 are used as round keys and entries 16 and 17 as final
     * whitening values.
     */
    public static final int[] lookupTable = {1119478901, 2116018671, 1042100925, 1067758064, 911793477, 572546744, -84512888,
            1879762549, -834406547, -656221130, -2035489490, -1141303645, -1743710526, -1533624184, -2124649893,
            -1565843612, -2134562484, -905866502};

    // Decodes a separator and returns the part of the config key that follows it.
    @Override
    public final String decrypt() {
        String configKey = getConfigKey();
        if (!(configKey != null)) {
            int currentIndex = seed + 77;
            lastIndex = currentIndex % 128;
            if (currentIndex % 2 != 0) {
                throw null;
            }
            return null;
        } else {
            int currentIndex = lastIndex + 43;
            seed = currentIndex % 128;
            int parity = currentIndex % 2;
            int[] array2 = {1788865325, 1886446626};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Maps the sign of fraction to a length: negative gives 0, zero gives 1, positive
            // gives 2.
            int z = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1;
            String separator;
            // CipherState.i, j and index are static, so the whole block transform must run under
            // this lock.
            synchronized (CipherState.lock) {
                char[] array4 = new char[4];
                char[] output = new char[4];
                // Cloned so that expandKey works on a copy for this call.
                int[] _f = lookupTable.clone();
                CipherState.index = 0;
                while (true) {
                    int position = CipherState.index;
                    if (position >= 2) {
                        break;
                    }
                    int firstWord = array2[position];
                    // Each 32-bit word is split into high and low chars, e.g. 0x12345678 becomes
                    // 0x1234 and 0x5678.
                    char c0 = array4[0] = (char) (firstWord >> 16);
                    char c1 = array4[1] = (char) firstWord;
                    position++;
                    int secondWord = array2[position];
                    char c2 = array4[2] = (char) (secondWord >> 16);
                    char c3 = array4[3] = (char) secondWord;
                    CipherState.i = (c0 << 16) + c1;
                    CipherState.j = (c2 << 16) + c3;
                    CipherState.expandKey(_f);
                    // Sixteen rounds: i is mixed with the round key, j absorbs roundFunction of i,
                    // then the halves swap.
                    for (int k = 0; k < 16; k++) {
                        CipherState.j = CipherState.roundFunction(CipherState.i ^= _f[k])
                                ^ CipherState.j;
                        int swap = CipherState.i;
                        CipherState.i = CipherState.j;
                        CipherState.j = swap;
                    }
                    // Undoes the last round's swap before whitening with _f[16] and _f[17].
                    int swap = CipherState.i;
                    CipherState.i = CipherState.j;
                    CipherState.j = swap;
                    CipherState.j = swap ^ _f[16];
                    CipherState.i ^= _f[17];
                    int left = CipherState.i;
                    array4[0] = (char) (left >>> 16);
                    array4[1] = (char) left;
                    int right = CipherState.j;
                    array4[2] = (char) (right >>> 16);
                    array4[3] = (char) right;
                    CipherState.expandKey(_f);
                    int nextIndex = CipherState.index;
                    int offset = nextIndex << 1;
                    output[offset] = array4[0];
                    output[offset + 1] = array4[1];
                    output[offset + 2] = array4[2];
                    output[offset + 3] = array4[3];
                    CipherState.index = nextIndex + 2;
                }
                // Only the first z decoded chars form the separator.
                separator = new String(output, 0, z);
            }
            // If the separator does not occur, split returns one element and index 1 throws
            // ArrayIndexOutOfBoundsException.
            return configKey.split(separator.intern())[1];
        }
    }

    protected CharTable() {
        super(null);
    }

    /**
     * This subclass adds only static fields and no methods.
     */
    public static final class StaticFieldAccess extends CharTable {

        public static int index = 1;
        public static int offset;
        public static final char[] chars;
        public static final long key;
    }

}
