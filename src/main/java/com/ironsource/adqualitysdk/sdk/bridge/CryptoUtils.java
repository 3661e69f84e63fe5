/*
 * Static helpers for hex parsing, background execution, password-based AES decryption of Base64
 * text, clock readings, list union and a character-shifting string decoder. decryptAes uses
 * hexToBytes for its IV and salt and decodeString for the transformation, factory, provider and
 * charset names and its log text. Errors go to AdQualityLogger instead of being thrown.
 * decodeString works through static DecoderState fields and holds DecoderState.synchLock for its
 * whole run, so concurrent callers take turns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class CryptoUtils {

    /**
     * Each pair of hex digits becomes one byte, high digit shifted left by 4 plus low digit, so
     * "3f" gives (3 << 4) + 15 = 63. The input is expected to have an even length.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];

        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }

        return bytes;
    }

    /**
     * Each call creates a new single-thread executor for the runnable. A failure to submit is
     * logged, not rethrown.
     */
    public static void executeAsync(SafeRunnable safeRunnable) {
        try {
            Executors.newSingleThreadExecutor().execute(safeRunnable);
        } catch (Throwable t) {
            AdQualityLogger.error(decodeString(14, "", 5, 107, false).intern(), decodeString(26, "", 26, 103, true).intern(), t, false);
        }
    }

    /**
     * Derives a 256-bit key from the password and salt with PBEKeySpec at an iteration count of 1.
     * It then decrypts through a CipherInputStream in 8 KB chunks and returns the text collected
     * so far. On failure it logs and returns whatever was appended, possibly an empty string.
     */
    public static String decryptAes(String cipherText, String password, String iv, String salt) {
        StringBuilder plainText = new StringBuilder();
        try {
            byte[] data = Base64.decode(cipherText.getBytes(), 0);
            // The first 16 decoded bytes are skipped and only the rest is decrypted, so 48 decoded
            // bytes leave 32 cipher bytes.
            byte[] aes = Arrays.copyOfRange(data, 16, data.length);
            InputStream inputStream = null;
            try {
                byte[] inputIvBytes = hexToBytes(iv);
                byte[] saltBytes = hexToBytes(salt);

                Cipher cipher = Cipher.getInstance(decodeString(20, "", 9, 83, true).intern());
                KeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1, 256);
                SecretKey key = SecretKeyFactory.getInstance(decodeString(34, "", 31, 74, false).intern(), decodeString(2, "", 2, 71, true).intern()).generateSecret(keySpec);
                // Only the first getBlockSize() bytes of the hex-decoded iv are used, so iv must
                // yield at least that many.
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(inputIvBytes, 0, cipher.getBlockSize()));
                inputStream = new CipherInputStream(new ByteArrayInputStream(aes), cipher);
                // The returned string is discarded; the call only interns the charset name.
                decodeString(5, "", 5, 73, true).intern();
                byte[] buffer = new byte[8 * 1024];
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, which ends the loop.
                while (read >= 0) {
                    plainText.append(new String(buffer, 0, read, decodeString(5, "", 5, 73, true).intern()));
                    read = inputStream.read(buffer);
                }
            } catch (Throwable t) {
                AdQualityLogger.error(decodeString(14, "", 5, 107, false).intern(), decodeString(23, "", 12, 106, true).intern(), t, false);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable t) {
            // This outer catch covers Base64 decoding and the array copy, which run before any
            // stream exists.
            AdQualityLogger.error(decodeString(14, "", 4, 107, false).intern(), decodeString(27, "", 16, 102, true).intern(), t, false);
        }
        return plainText.toString();
    }

    public static long elapsedRealtime() {
        // Monotonic time since boot, unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    public static long currentTimeMillis() {
        // Wall-clock time, which moves if the device clock is changed.
        return Calendar.getInstance().getTimeInMillis();
    }

    public static List union(List list1, List list2) {
        // The HashSet drops duplicates and does not keep order, so [1,2] and [2,3] give three
        // elements in hash order. list1 must not be null, while a null list2 is skipped.
        Set<?> set = new HashSet(list1);
        if (!(list2 == null)) {
            set.addAll(list2);
        }
        return new ArrayList<>(set);
    }

    // Shifts each char by the key, rotates the result and optionally reverses it.
    public static String decodeString(int length, String base, int rot, int key, boolean reversed) {
        char[] sourceChars = base.toCharArray();
        // The loop counter and temporaries are static DecoderState fields, so the lock is needed
        // to keep callers from overwriting each other.
        synchronized (DecoderState.synchLock) {
            char[] decodedChars = new char[length];
            for (DecoderState.index = 0; DecoderState.index < length; DecoderState.index++) {
                DecoderState.currentChar = sourceChars[DecoderState.index];
                // Together with the following subtraction, each char gains key minus 5, so key 107
                // adds 102. base must have at least length chars.
                decodedChars[DecoderState.index] = (char) (DecoderState.currentChar + key);
                decodedChars[DecoderState.index] -= 5;
            }

            // A left rotation by rot: with length 5 and rot 2, "abcde" becomes "cdeab". rot must
            // not exceed length.
            if (rot > 0) {
                DecoderState.shiftValue = rot;
                char[] temp = new char[length];
                System.arraycopy(decodedChars, 0, temp, 0, length);
                System.arraycopy(temp, 0, decodedChars, length - DecoderState.shiftValue, DecoderState.shiftValue);
                System.arraycopy(temp, DecoderState.shiftValue, decodedChars, 0, length - DecoderState.shiftValue);
            }

            // Reversal happens after rotation, so "cdeab" becomes "baedc".
            if (reversed) {
                char[] temp = new char[length];
                for (DecoderState.index = 0; DecoderState.index < length; DecoderState.index++) {
                    temp[DecoderState.index] = decodedChars[length - DecoderState.index - 1];
                }

                decodedChars = temp;
            }

            return new String(decodedChars);
        }
    }

}
