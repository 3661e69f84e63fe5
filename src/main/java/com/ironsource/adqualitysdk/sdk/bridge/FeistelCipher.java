/*
 * Runs a Feistel network over a 64-bit block held as two ints, writing the result halves into a
 * caller-supplied array. The round function mixes four byte-indexed S-box lookups. For decryption
 * the caller's subkey array is reversed in place for the run and reversed back before returning.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FeistelCipher {
    /**
     * Preconditions: subkeys has at least rounds entries and at least two, sBoxes holds four
     * tables of at least 256 ints, and output has room for two ints. Decryption mutates subkeys
     * while it runs, so the array must not be shared with a concurrent call.
     */
    public static void feistelRounds(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        // Decryption uses the subkeys in reverse order
        if (!encrypt) {
            for (int k = 0; k < subkeys.length / 2; k++) {
                int swap = subkeys[k];
                subkeys[k] = subkeys[(subkeys.length - k) - 1];
                subkeys[(subkeys.length - k) - 1] = swap;
            }
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ subkeys[round];
            // Each byte of mixed, high to low, indexes S-box 0 to 3; the unsigned shift keeps the
            // top index in 0..255 even when mixed is negative.
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][(mixed >>> 16) & 255];
            // Round function is (S0 + S1) xor S2, plus S3, with int overflow wrapping; it is xored
            // into the other half, and the pre-lookup value becomes the new right half.
            left = right ^ ((sBoxes[2][(mixed >>> 8) & 255] ^ sum) + sBoxes[3][mixed & 255]);
            right = mixed;
            round++;
        }
        // The last two subkeys whiten the output after all rounds.
        int outLeft = left ^ subkeys[subkeys.length - 2];
        int outRight = right ^ subkeys[subkeys.length - 1];
        // Restore the original subkey order
        if (!encrypt) {
            for (int k = 0; k < subkeys.length / 2; k++) {
                int swap = subkeys[k];
                subkeys[k] = subkeys[(subkeys.length - k) - 1];
                subkeys[(subkeys.length - k) - 1] = swap;
            }
        }
        output[0] = outRight;
        output[1] = outLeft;
    }
}
