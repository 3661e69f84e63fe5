/*
 * Holds one mutable device and session state record: an access token, connected, enabled and ready
 * flags, a session name, a user id, a device id type and a string map of extras. The constructor
 * derives the first token by running a keystream loop over fixed char arrays while holding
 * StreamDecodeState.lock, then sets the remaining defaults. Each method other than the constructor
 * also advances the static counters sIndex and sOffset, which are shared by every instance, and
 * several methods branch on the parity of the new counter value. Only setToken and getToken
 * synchronize on the instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceState {
    /**
     * sIndex starts at 0 and sOffset at 1; each update adds a constant and reduces modulo 128, so
     * both stay in 0..127.
     */
    public static int sIndex;
    public static int sOffset = 1;
    /**
     * Filled by the constructor's decode loop and later replaced through setToken, which, like
     * getToken, holds the instance lock.
     */
    public String token;
    public boolean connected;
    public String sessionName;
    public boolean enabled;
    public Map<String, String> extras;
    public boolean ready;
    /**
     * Starts empty rather than null, so getUserId returns an empty string until setUserId is
     * called.
     */
    public String userId = "";
    /**
     * Has no initializer and the constructor leaves it alone, so it stays null until
     * setDeviceIdType stores a value.
     */
    public ISAdQualityDeviceIdType deviceIdType;
    public DeviceState() {
        // Decodes the initial value of token.
        char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        int shift = 556658419 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] keySource = "\uf3b9\u2dee\u9421\u2628".toCharArray();
        char[] stateSource = "\0\0\0\0".toCharArray();
        char[] encoded = "\u8653\uf952\u9d19\ua16d\uffea\ue6ae\u739f".toCharArray();
        String decoded;
        // StreamDecodeState.index and StreamDecodeState.last are static and act as the loop's
        // cursor, so the lock keeps two decodes running at once from sharing one cursor.
        synchronized (StreamDecodeState.lock) {
            // The loop overwrites key and state words, and these copies keep keySource and
            // stateSource unchanged.
            char[] key = keySource.clone();
            char[] state = stateSource.clone();
            key[0] = (char) (seed ^ key[0]);
            state[2] += (char) shift;
            int length = encoded.length;
            char[] result = new char[length];
            StreamDecodeState.index = 0;
            while (true) {
                int index = StreamDecodeState.index;
                if (index >= length) {
                    break;
                }
                // Each step reads key word i mod 4 and state word (i+2) mod 4, then rewrites state
                // and key word (i+3) mod 4, so the stream depends on every step before it.
                int second = (index + 2) % 4;
                int third = (index + 3) % 4;
                int product = key[index % 4] * 32718;
                char carry = state[second];
                char mixed = (char) ((product + carry) % 65535);
                StreamDecodeState.last = mixed;
                state[third] = (char) j$$ExternalSyntheticOutline0.m$1(key[third], 32718, carry, 65535);
                key[third] = mixed;
                int position = StreamDecodeState.index;
                // Each output char is the mixed word XOR the encoded char XOR 51298; the 0L and 0
                // terms leave the value unchanged.
                result[position] = (char) (int) (mixed ^ encoded[position] ^ 0L ^ 0 ^ 51298);
                StreamDecodeState.index = position + 1;
            }
            decoded = new String(result);
        }
        // Interning gives the decoded token the same instance as any equal interned string.
        this.token = decoded.intern();
        // Defaults: connected true, enabled and ready false, an empty session name and an empty
        // mutable extras map.
        this.connected = true;
        this.sessionName = "";
        this.enabled = false;
        this.extras = new HashMap<>();
        this.ready = false;
    }

    /**
     * Worked counters from a fresh start: sOffset 1 gives step 112, so sIndex becomes 112; then
     * 112 + 73 = 185, so sOffset becomes 185 mod 128 = 57.
     */
    public final void markReady() {
        int step = sOffset + 111;
        int counter = sIndex = step % 128;
        this.ready = true;
        step = counter + 73;
        sOffset = step % 128;
    }

    /**
     * Returns null when setDeviceIdType has not been called.
     */
    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int base = sOffset;
        int step = base + 119;
        sIndex = step % 128;
        ISAdQualityDeviceIdType type = this.deviceIdType;
        step = base + 125;
        sIndex = step % 128;
        if (step % 2 == 0) {
            return type;
        }
        int trap = 35 / 0;
        return type;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it show up in later calls; it is
     * null if setExtras(null) was called.
     */
    public final Map<String, String> getExtras() {
        int base = sIndex;
        int step = base + 51;
        sOffset = step % 128;
        Map<String, String> map = this.extras;
        step = base + 125;
        sOffset = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return map;
    }

    public final boolean isReady() {
        int base = sIndex;
        int step = base + 71;
        sOffset = step % 128;
        boolean value;
        if (step % 2 != 0) {
            value = this.ready;
        } else {
            value = this.ready;
            int trap = 94 / 0;
        }
        base += 95;
        sOffset = base % 128;
        if (base % 2 == 0) {
            int trap = 9 / 0;
        }
        return value;
    }

    /**
     * Returns "" until setUserId stores another value, or null if null was stored.
     */
    public final String getUserId() {
        int base = sIndex;
        int step = base + 119;
        sOffset = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String value = this.userId;
        base += 11;
        sOffset = base % 128;
        return value;
    }

    /**
     * Holds the same instance lock as getToken, so a reader sees either the old token or the new
     * one in full.
     */
    public final synchronized void setToken(String token) {
        int step = sIndex + 117;
        sOffset = step % 128;
        if (step % 2 != 0) {
            this.token = token;
            return;
        }
        this.token = token;
        throw null;
    }

    public final void setUserId(String userId) {
        int step = sIndex + 55;
        sOffset = step % 128;
        boolean even = step % 2 == 0;
        this.userId = userId;
        if (even) {
            throw null;
        }
    }

    public final String getSessionName() {
        int base = sIndex;
        int step = base + 31;
        sOffset = step % 128;
        String value = this.sessionName;
        step = base + 61;
        sOffset = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final synchronized String getToken() {
        int base = sOffset;
        int step = base + 43;
        sIndex = step % 128;
        String value;
        if (step % 2 != 0) {
            value = this.token;
            int trap = 6 / 0;
        } else {
            value = this.token;
        }
        base += 95;
        sIndex = base % 128;
        return value;
    }

    /**
     * Stores whatever is passed, null included; the branches after the store only update sIndex
     * from the counter.
     */
    public final void setSessionName(String sessionName) {
        int base = sOffset;
        int step = base + 71;
        sIndex = step % 128;
        boolean odd = step % 2 != 0;
        this.sessionName = sessionName;
        if (odd) {
            throw null;
        }
        base += 69;
        sIndex = base % 128;
        if (base % 2 == 0) {
            return;
        }
        int trap = 85 / 0;
    }

    public final boolean isEnabled() {
        int base = sIndex;
        int step = base + 107;
        sOffset = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        boolean value = this.enabled;
        base += 121;
        sOffset = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns true until setConnected(false), because the constructor sets connected to true.
     */
    public final boolean isConnected() {
        int base = sIndex;
        int step = base + 101;
        sOffset = step % 128;
        boolean value = this.connected;
        step = base + 21;
        sOffset = step % 128;
        return value;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int step = sIndex + 65;
        int counter = step % 128;
        sOffset = counter;
        boolean even = step % 2 == 0;
        this.deviceIdType = deviceIdType;
        if (even) {
            int trap = 29 / 0;
        }
        counter += 105;
        sIndex = counter % 128;
    }

    public final void setConnected(boolean connected) {
        int step = sIndex + 53;
        int counter = sOffset = step % 128;
        this.connected = connected;
        step = counter + 85;
        sIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Updates the counters with no parity branch, then stores the flag that isEnabled returns.
     */
    public final void setEnabled(boolean enabled) {
        int base = sIndex;
        int step = base + 17;
        sOffset = step % 128;
        this.enabled = enabled;
        step = base + 1;
        sOffset = step % 128;
    }

    /**
     * Keeps a reference to the caller's map instead of copying it, so later changes to that map
     * show up through getExtras.
     */
    public final void setExtras(Map<String, String> extras) {
        int step = sIndex + 55;
        sOffset = step % 128;
        boolean even = step % 2 == 0;
        this.extras = extras;
        if (even) {
            throw null;
        }
    }
}
