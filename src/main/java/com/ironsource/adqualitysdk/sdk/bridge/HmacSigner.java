/*
 * Computes a MAC over a JSON payload and returns it Base64-encoded. The algorithm name, key,
 * charset, regex patterns and log text come from decodeBlocks or from char arrays at run time. Two
 * regex matches are stripped from the payload before signing, so the signature covers the stripped
 * text. decodeBlocks runs a Feistel cipher over int pairs using static CipherState fields under
 * CipherState.lock. Any exception is logged through SdkLog, and sign then returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    /**
     * decodeBlocks clones this array on each call and reads round keys from the clone at indices 0
     * to 17.
     */
    public static final int[] defaultKey = {};

    public static String sign(String jsonPayload) {
        try {
            final Mac mac = Mac.getInstance(
                    new String(new char[]{})
            );
            // The key bytes are the decoded key string encoded in the decoded charset, tagged with
            // the Mac's own algorithm name.
            mac.init(
                    new SecretKeySpec(
                            decodeBlocks(34, new int[]{}).intern().getBytes(decodeBlocks(5, new int[]{}).intern()),
                            mac.getAlgorithm()
                    )
            );
            // Both patterns are removed in order, then the remaining text is encoded, passed to
            // doFinal and Base64-encoded.
            return Base64Encoder.encode(mac.doFinal(
                            jsonPayload.replaceAll(
                                    decodeBlocks(1, new int[]{850124217, -1542306745}).intern(),
                                    ""
                            )
                                    .replaceAll(
                                            decodeBlocks(1, new int[]{1391960946, -126176689}).intern(),
                                            ""
                                    )
                                    .getBytes(decodeBlocks(5, new int[]{}).intern())
                            )
            );
        } catch (Exception e) {
            // Covers an unavailable algorithm or charset and an invalid key; after logging,
            // control falls through to return null.
            SdkLog.error(decodeBlocks(9, new int[]{}).intern(), decodeBlocks(7, new int[]{}).intern() + e.getLocalizedMessage());
        }
        return null;
    }

    // Decrypts pairs of ints as 64-bit blocks with a 16-round Feistel network.
    public static String decodeBlocks(int length, int[] blocks) {
        synchronized (CipherState.lock) {

            char[] keyChars = new char[4];
            // Two output chars come from each int, so two ints give 4 chars, and length later
            // trims the result.
            char[] blockChars = new char[blocks.length << 1];

            int[] currentKey = defaultKey.clone();
            for (CipherState.pos = 0; CipherState.pos < blocks.length; ) {
                int pos = CipherState.pos;
                // Each int is split into 16-bit halves and rebuilt, so left holds the block's
                // first int and right its second.
                keyChars[0] = (char) (blocks[pos] >> 16);
                keyChars[1] = (char) blocks[pos];
                pos++;
                keyChars[2] = (char) (blocks[pos] >> 16);
                keyChars[3] = (char) blocks[pos];

                CipherState.left = (keyChars[0] << 16) + keyChars[1];
                CipherState.right = (keyChars[2] << 16) + keyChars[3];
                CipherState.prepare(currentKey);
                // Each round XORs left with a round key, XORs right with mix(left), then swaps the
                // halves.
                for (int index = 0; index < 16; index++) {
                    CipherState.left ^= currentKey[index];
                    CipherState.right = CipherState.mix(CipherState.left) ^ CipherState.right;
                    int shiftValue = CipherState.left;

                    CipherState.left = CipherState.right;
                    CipherState.right = shiftValue;
                }

                // Undoes the last round's swap before the final XOR with keys 16 and 17.
                int shiftValue = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = shiftValue;

                CipherState.right ^= currentKey[16];
                CipherState.left ^= currentKey[17];

                // Unsigned shifts keep the high halves intact when the halves are split back into
                // chars.
                keyChars[0] = (char) (CipherState.left >>> 16);
                keyChars[1] = (char) CipherState.left;
                keyChars[2] = (char) (CipherState.right >>> 16);
                keyChars[3] = (char) CipherState.right;

                CipherState.prepare(currentKey);

                // The block starting at pos fills chars pos*2 to pos*2+3. pos advances by 2, so
                // blocks must hold an even number of ints.
                int index = CipherState.pos << 1;
                blockChars[index] = keyChars[0];
                blockChars[++index] = keyChars[1];
                blockChars[++index] = keyChars[2];
                blockChars[++index] = keyChars[3];
                CipherState.pos += 2;
            }

            // length must not exceed twice blocks.length.
            return new String(blockChars, 0, length);
        }
    }
}
