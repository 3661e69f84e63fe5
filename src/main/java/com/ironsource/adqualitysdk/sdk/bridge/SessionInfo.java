/*
 * Builds a session id for each instance from a decoded prefix and a fresh random UUID with a
 * decoded separator removed, then attaches to a ConfigStore through the inherited attach.
 * getStoredSessionId reads a decoded key from the inherited getConfig result and falls back to the
 * generated id. Its block decoder matches ConfigStore's but uses this class's own key table. Both
 * decoders lock FeistelState.LOCK, so decoding in either class is serialized.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionInfo extends BaseStore {

    /**
     * Round keys for this class's decryptBlocks; each call clones them, so this array stays
     * unchanged.
     */
    public static final int[] CIPHER_KEYS = {};
    public final String sessionId;

    /**
     * The id is computed once per instance, so every lookup on this instance falls back to the
     * same value, while a new instance gets a new random UUID.
     */
    public SessionInfo(final ConfigStore default_) {
        final String sessionIdSeparator;
        final String sessionIdPrefix;
        String id;
        int[] separatorBlocks = {-1389077253, 90412384};
        sessionIdSeparator = decryptBlocks(1 - (ViewConfiguration.getScrollBarSize() >> 8), separatorBlocks).intern();
        int[] prefixBlocks = {2050435072, -722512956};
        sessionIdPrefix = decryptBlocks(1 - (ViewConfiguration.getTouchSlop() >> 8), prefixBlocks).intern();
        // String.replace removes every occurrence of the separator, not only the first.
        id = sessionIdPrefix + UUID.randomUUID().toString().replace(sessionIdSeparator, "");
        sessionId = id;
        // sessionId is assigned before attach runs, so it is already set if attach reads it.
        attach(default_);
    }

    // Decrypts an obfuscated string stored as pairs of 32-bit blocks (16-round Feistel).
    public static String decryptBlocks(int length, int[] encoded) {
        // Locks the same FeistelState.LOCK as ConfigStore.decryptBlocks because both write the
        // same static left, right and position fields.
        synchronized (FeistelState.LOCK) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] roundKeys = (int[]) CIPHER_KEYS.clone();
            FeistelState.position = 0;
            while (true) {
                int index = FeistelState.position;
                if (index >= encoded.length) {
                    return new String(output, 0, length);
                }
                int first = encoded[index];
                char highFirst = block[0] = (char) (first >> 16);
                char lowFirst = block[1] = (char) first;
                index++;
                int second = encoded[index];
                char highSecond = block[2] = (char) (second >> 16);
                char lowSecond = block[3] = (char) second;
                FeistelState.left = (highFirst << 16) + lowFirst;
                FeistelState.right = (highSecond << 16) + lowSecond;
                FeistelState.reverseKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= roundKeys[round])
                            ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ roundKeys[16];
                FeistelState.left ^= roundKeys[17];
                int leftHalf = FeistelState.left;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = FeistelState.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                FeistelState.reverseKeys(roundKeys);
                int position = FeistelState.position;
                int offset = position << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
                FeistelState.position = position + 2;
            }
        }
    }

    /**
     * Returns the id stored in the config object under a decoded key, or the generated sessionId
     * when that key is missing.
     */
    public final String getStoredSessionId() {
        final JSONObject data;
        data = getConfig();
        final String defaultValue, key;
        int[] keyBlocks = {-2010254746, 905758422};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptimeMillis (-1, 0 or 1) plus 2 sets how many decoded chars form the key.
        key = decryptBlocks((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2, keyBlocks).intern();
        defaultValue = sessionId;
        return data.optString(key, defaultValue);
    }
}
