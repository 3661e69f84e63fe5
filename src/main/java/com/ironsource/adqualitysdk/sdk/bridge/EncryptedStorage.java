/*
 * Wraps SqlKeyValueStore so that string values pass through cipher.encrypt on write and
 * cipher.decrypt on read. Every operation catches Throwable and returns a default result instead
 * of throwing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;

public final class EncryptedStorage {

    public final Context appContext;
    public final SqlKeyValueStore localStore;
    public final Cipher2 cipher;

    public EncryptedStorage(Context context, String storageName, String secret) {
        appContext = context.getApplicationContext();
        localStore = new SqlKeyValueStore(appContext, storageName);
        // Calling getOrCreateDeviceId here means that constructing this object can create and
        // commit a new ID in SharedPreferences.
        cipher = new Cipher2(CryptoConstants.key,
                appContext.getPackageName(),
                DeviceIdHelper.getOrCreateDeviceId(appContext),
                secret);
    }

    /**
     * Integers are read without decryption, and a stored zero looks the same as a failure.
     */
    public final int getInt(String key) {
        try {
            return localStore.queryInt(key);
        } catch (Throwable throwable) {
            return 0;
        }
    }

    /**
     * Returns null when the key has no value or the store throws, and the empty string when the
     * stored value is empty or decryption fails.
     */
    public final String getDecrypted(String key) {
        String result;

        try {
            result = localStore.getValue(key);

            if (result != null && !TextUtils.isEmpty(result)) {
                try {
                    result = cipher.decrypt(result);
                } catch (Cipher2.DecryptException e) {
                    result = "";
                }
            }
        } catch (Throwable throwable) {
            result = null;
        }

        return result;
    }

    /**
     * Entries whose values are empty or fail decryption are left out, so the result can hold fewer
     * keys than the store; null means the query failed.
     */
    public final HashMap<String, String> getAllDecrypted(String selection,
                                                         int operationType) {
        try {
            AbstractMap<String, String> all = localStore.queryAll(selection, operationType);
            HashMap<String, String> result = new HashMap<>();
            for (String origKey : all.keySet()) {
                String value = all.get(origKey);
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        result.put(origKey, cipher.decrypt(value));
                    } catch (Cipher2.DecryptException e) {
                        // values that cannot be decrypted are skipped
                    }
                }
            }
            return result;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * The caller cannot tell when a value was not saved.
     */
    public final void put(String keyEntry,
                          String value) {
        try {
            String encryptedValue = cipher.encrypt(value);
            localStore.putValue(keyEntry, encryptedValue);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    public final void remove(String key) {
        try {
            localStore.removeValue(key);
        } catch (Throwable throwable) {
            // ignore
        }
    }
}
