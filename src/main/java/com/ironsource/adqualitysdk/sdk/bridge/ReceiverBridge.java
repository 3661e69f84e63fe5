/*
 * Calls Android receiver and factory methods through reflection, with each method or class name
 * produced by its own `decodeString` from `keyTable`. `registerReceiver` and `unregisterReceiver`
 * look up a method on the given object and invoke it with the receiver, plus the filter for
 * registration. `getInstance` loads a class through `loadReceiverClass` and calls a static method
 * on it with a `Context`. Reflection failures are swallowed, and `getInstance` returns null when
 * one occurs. Each call also advances the two static counters mod 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Static-only helper; every public method goes through `ReflectUtils` rather than a direct
 * platform call.
 */
public final class ReceiverBridge {

    /**
     * Together with `sequenceState`, this is stepped on each call and kept in 0..127.
     */
    public static int sequenceCounter = 1;
    public static int sequenceState;

    /**
     * Looks up a method by its decoded name on `receiver`, matched against the argument list, then
     * invokes it with the same two arguments.
     */
    public static void registerReceiver(Object receiver, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        int state = sequenceCounter + 7;
        sequenceState = state % 128;
        int remainder = state % 2;
        try {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // `complexToFraction(0, 0, 0)` is 0, so the sign term is 0 and 16 chars of the decoded
            // name are kept.
            Method method = ReflectUtils.findMethod(receiver, decodeString(16 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), new int[]{217755334, -1380498588, -1863557390, -1507653741, 403307466, 387608963, 60538680, 401320914}).intern(), Arrays.asList(broadcastReceiver, intentFilter));
            method.invoke(receiver, new Object[]{broadcastReceiver, intentFilter});
        } catch (IllegalAccessException ex) {
            // Both failures end the call quietly, so a caller cannot tell a failed registration
            // from a successful one.
            return;
        } catch (InvocationTargetException ex2) {
            return;
        }
        int state2 = sequenceState + 41;
        sequenceCounter = state2 % 128;
        int remainder2 = state2 % 2;
    }

    /**
     * Loads a class through `ReflectUtils.loadClass` with `false` as its second argument; the
     * class name is 60 decoded chars, because `complexToFloat(0)` is 0.
     */
    public static Class loadReceiverClass() {
        int state = sequenceCounter + 13;
        sequenceState = state % 128;
        int remainder = state % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        Class loadClass = ReflectUtils.loadClass(decodeString((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 60, new int[]{848289440, 1868021831, 1747475284, 1368179225, 694903300, -2111871834, -981097462, 1135655421, 1299328162, -1105960496, -1566459425, -798492814, 572392015, 1947427664, 39416981, 121312914, 1302194641, 733598850, 793142713, -1792206067, -1733146132, -53623226, -1431432116, 8620802, -824348698, 736628328, -1907862101, -1424647368, 479447697, 1483993234}).intern(), false);
        int state2 = sequenceCounter + 33;
        sequenceState = state2 % 128;
        int remainder2 = state2 % 2;
        return loadClass;
    }

    /**
     * Returns whatever the static method on the loaded class returns for `context`, or null on an
     * access or invocation failure.
     */
    public static Object getInstance(Context context) {
        int state = sequenceCounter + 69;
        sequenceState = state % 128;
        int remainder = state % 2;
        try {
            if (remainder != 0) {
                Class receiverClass = loadReceiverClass();
                String name = decodeString(43 >> TextUtils.lastIndexOf("", '7'), new int[]{-1623394081, 1884229833, 244369807, 1450388773, -1448988794, 2105003013}).intern();
                Object[] parameters = new Object[1];
                parameters[1] = context;
                Method method = ReflectUtils.findMethod(receiverClass, name, Arrays.asList(parameters));
                Object[] arguments = new Object[0];
                arguments[1] = context;
                return method.invoke(null, arguments);
            }
            // `TextUtils.lastIndexOf("", '0')` is -1, so the method name keeps 11 chars. The
            // `null` target means the method is called as a static method.
            return ReflectUtils.findMethod(loadReceiverClass(), decodeString(TextUtils.lastIndexOf("", '0') + 12, new int[]{-1623394081, 1884229833, 244369807, 1450388773, -1448988794, 2105003013}).intern(), Arrays.asList(context)).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException ex) {
            int state2 = sequenceState + 81;
            sequenceCounter = state2 % 128;
            if (state2 % 2 == 0) {
                int trap = 80 / 0;
            }
            return null;
        }
    }

    /**
     * Mirrors `registerReceiver`: it looks up a one-argument method by its decoded name on
     * `context` and invokes it with `broadcastReceiver`, ignoring reflection failures.
     */
    public static void unregisterReceiver(Object context, BroadcastReceiver broadcastReceiver) {
        int state = sequenceState + 1;
        sequenceCounter = state % 128;
        int remainder = state % 2;
        try {
            if (remainder == 0) {
                String name = decodeString(10 - ImageFormat.getBitsPerPixel(1), new int[]{471905149, -1354322682, -593184248, -1189109173, 434661291, 1029681800, -1054904985, 1697846408, -808781374, -955736223}).intern();
                Object[] parameters = new Object[0];
                parameters[0] = broadcastReceiver;
                Method method = ReflectUtils.findMethod(context, name, Arrays.asList(parameters));
                Object[] arguments = new Object[0];
                arguments[0] = broadcastReceiver;
                method.invoke(context, arguments);
                return;
            }
            ReflectUtils.findMethod(context, decodeString(17 - ImageFormat.getBitsPerPixel(0), new int[]{471905149, -1354322682, -593184248, -1189109173, 434661291, 1029681800, -1054904985, 1697846408, -808781374, -955736223}).intern(), Arrays.asList(broadcastReceiver)).invoke(context, broadcastReceiver);
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex2) {
        }
    }

    // Decodes an obfuscated string, keeping the first length characters.
    public static String decodeString(int length, int[] data) {
        // Same algorithm and locking as `LabelStrings.decodeString`, but keyed by this class's own
        // `keyTable` copy.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[(data.length << 1)];
            // The clone keeps `keyTable` unchanged across calls even though the array is declared
            // `final`, since `final` only fixes the reference.
            int[] keys = (int[]) keyTable.clone();
            BlockCipher.blockIndex = 0;
            while (BlockCipher.blockIndex < data.length) {
                block[0] = (char) (data[BlockCipher.blockIndex] >> 16);
                block[1] = (char) data[BlockCipher.blockIndex];
                block[2] = (char) (data[BlockCipher.blockIndex + 1] >> 16);
                block[3] = (char) data[BlockCipher.blockIndex + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.transform(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= keys[round];
                    BlockCipher.right ^= BlockCipher.mix(BlockCipher.left);
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.transform(keys);
                output[BlockCipher.blockIndex << 1] = block[0];
                output[(BlockCipher.blockIndex << 1) + 1] = block[1];
                output[(BlockCipher.blockIndex << 1) + 2] = block[2];
                output[(BlockCipher.blockIndex << 1) + 3] = block[3];
                BlockCipher.blockIndex += 2;
            }
            // Returns the first `length` chars of `data.length*2` decoded ones; `data` must have
            // an even length.
            return new String(output, 0, length);
        }
    }

    /**
     * Eighteen key words used by this class's decoder, separate from `LabelStrings.keyWords`.
     */
    public static final int[] keyTable = {1520859784, -1517775975, 351061513, 702353297, 259056769, -299992268, 434004970, -1079557500, -1803141039, -1371811405, -1925407690, -3744197, -983238211, -555767032, 1098504651, 1968042599, -57731433, 1453619617};

}
