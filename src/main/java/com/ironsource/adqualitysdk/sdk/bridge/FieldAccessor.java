/*
 * Wraps one reflective Field, Collection or Map together with a target object and a fallback
 * FieldHolder, and exposes them through invoke, which takes a name string. invoke turns the name
 * into a numbered action. The action reads or writes the field reflectively, reports which of the
 * three sources is held, or hands back the stored field, collection, fallback or target. getValue
 * reads the field from target when a field is held, and otherwise returns target itself when a
 * collection or map is held. Almost every method also advances the static tokenSeed and tokenIndex
 * counters, which all instances share with no locking. The two static decode helpers keep their
 * working variables in the static fields of CharCipher and BlockCipher, guarded by those classes'
 * locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Each constructor sets exactly one of field, collection or map and leaves the other two null, and
 * hasField, hasCollection and hasMap test exactly that.
 */
public final class FieldAccessor<T> extends Args implements Invoker, FieldHolder<T> {
    /**
     * The object that field is read from and written to, and the value getValue and action 9
     * return.
     */
    public final Object target;
    /**
     * Only read by invoke's action 8, which returns it unchanged.
     */
    public final FieldHolder fallback;
    /**
     * Left non-final but assigned only by the Field constructor; the other two constructors leave
     * it null.
     */
    public Field field;
    public Collection collection;
    public Map map;
    // Counters that most calls update as a side effect.
    public static int tokenSeed = 1;
    /**
     * Each update sets one counter to the other counter plus a constant, modulo 128, so both stay
     * in 0..127 as long as they start non-negative; the parity of the sum is computed and often
     * unused.
     */
    public static int tokenIndex = 0;
    /**
     * decodeBlocks clones this on every call, so toggleKey changes the copy and never this shared
     * array; the rounds index entries 0 to 15 and the final step uses 16 and 17.
     */
    public static final int[] CIPHER_KEY = {};

    /**
     * Field form: getValue and invoke's write action use this Field with target as the instance; a
     * null target only works for a static field.
     */
    public FieldAccessor(Field field, Object object, FieldHolder fieldHolder) {
        this.field = field;
        this.target = object;
        this.fallback = fieldHolder;
    }

    /**
     * Collection form: with no field, getValue and action 0 return target, not the collection.
     */
    public FieldAccessor(Collection collection, Object object, FieldHolder fieldHolder) {
        this.collection = collection;
        this.target = object;
        this.fallback = fieldHolder;
    }

    /**
     * Map form: behaves like the collection form, with hasMap true instead of hasCollection.
     */
    public FieldAccessor(Map map, Object object, FieldHolder fieldHolder) {
        super();
        this.map = map;
        this.target = object;
        this.fallback = fieldHolder;
    }

    /**
     * The result depends only on whether field is non-null; the counter arithmetic around it never
     * changes the returned value.
     */
    public final boolean hasField() {
        int seed = tokenIndex;
        int step = seed + 41;
        tokenSeed = step % 128;
        int parity = step % 2;
        if ((this.field != null ? 0 : 1) != 0) {
            seed += 15;
            tokenSeed = seed % 128;
            if ((seed % 2 == 0 ? 69 : 7) != 7) {
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Same rule as hasField but for collection; it updates tokenIndex where hasField updates
     * tokenSeed.
     */
    public final boolean hasCollection() {
        int seed = tokenSeed;
        int step = seed + 47;
        tokenIndex = step % 128;
        int parity = step % 2;
        if ((this.collection != null ? 0 : 1) != 0) {
            seed += 115;
            tokenIndex = seed % 128;
            if ((seed % 2 != 0 ? 0 : 1) != 1) {
                int unused = 60 / 0;
            }
            return false;
        }
        return true;
    }

    /**
     * Both branches move tokenSeed forward from tokenIndex, but only the null check on map decides
     * the result.
     */
    public final boolean hasMap() {
        if ((this.map != null ? 59 : 19) != 19) {
            int seed = tokenIndex;
            int step = seed + 125;
            tokenSeed = step % 128;
            int parity = step % 2;
            int next = seed + 47;
            tokenSeed = next % 128;
            int nextParity = next % 2;
            return true;
        }
        int step = tokenIndex + 51;
        tokenSeed = step % 128;
        int parity = step % 2;
        return false;
    }

    @Override
    public final T getValue() {
        int step = tokenIndex + 23;
        tokenSeed = step % 128;
        int parity = step % 2;
        Object obj = this.target;
        int nonZero = 1;
        readField: {
            if (parity == 0) {
                boolean present = hasField();
                int unused = 19 / 0;
                if (!present) {
                    break readField;
                }
            } else if (!hasField()) {
                break readField;
            }
            int next = tokenSeed + 97;
            tokenIndex = next % 128;
            int nextParity = next % 2;
            Object value;
            // Field.get throws for inaccessible fields or a target of the wrong type; every such
            // exception becomes null, so a caller can't tell a failed read from a field that holds
            // null.
            try {
                value = this.field.get(obj);
            } catch (Exception e) {
                return null;
            }
            int last = tokenSeed + 51;
            tokenIndex = last % 128;
            if ((last % 2 == 0 ? 0 : nonZero) != 0) {
                throw null;
            }
            // The cast is unchecked under erasure, so a wrong T only surfaces as a
            // ClassCastException where the caller uses the value.
            return (T) value;
        }
        // For example, an accessor built with a Map and target X returns X here, not the map.
        if (hasCollection() || hasMap()) {
            return (T) obj;
        }
        return null;
    }

    @Override
    public final Field getField() {
        int step = tokenSeed + 43;
        tokenIndex = step % 128;
        if ((step % 2 != 0 ? 56 : 91) != 91) {
            int unused = 42 / 0;
        }
        return this.field;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    public static String decodeChars(int length, String data, int rotation, int offset, boolean reverse) {
        // Precondition: data must hold at least length characters, because chars is indexed from 0
        // to length - 1 with no bounds check.
        char[] chars = data.toCharArray();
        // The loop index lives in CharCipher's static fields, so the lock keeps two concurrent
        // decodes from moving each other's index.
        synchronized (CharCipher.lock) {
            char[] result = new char[length];
            CharCipher.index = 0;
            while (true) {
                int index = CharCipher.index;
                if (index >= length) {
                    break;
                }
                CharCipher.current = chars[index];
                // The net shift per character is offset minus 160, done as an add then a subtract
                // in char arithmetic; for example, offset 165 raises each character by 5.
                result[CharCipher.index] = (char) (CharCipher.current + offset);
                int position = CharCipher.index;
                result[position] -= 160;
                CharCipher.index = position + 1;
            }
            // A left rotation by rotation places: the first rotation characters move to the end.
            // For example, length 5 and rotation 2 turn "abcde" into "cdeab". rotation must not
            // exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                CharCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = CharCipher.rotation;
                System.arraycopy(copy, 0, result, length - shift, shift);
                int tail = CharCipher.rotation;
                System.arraycopy(copy, tail, result, 0, length - tail);
            }
            // Reversal runs after the rotation, so the example "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;
                while (true) {
                    int index = CharCipher.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    CharCipher.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Invoker
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        // The length, rotation and offset arguments in each case are constants adjusted by
        // platform calls on fixed inputs. For example, in case 2058833392, getCapsMode("", 0, 0)
        // is 0, lastIndexOf("", '0', 0) is -1 and resolveSize(0, 0) is 0, giving length 7,
        // rotation 5 and offset 260.
        int hashCode = str.hashCode();
        int action = 7;
        int nonZero = 1;
        switch (hashCode) {
            case -2039060844:
                {
                    action = 5;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (!str.equals(decodeChars((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                            "",
                            Drawable.resolveOpacity(0, 0) + 12, ExpandableListView.getPackedPositionType(0L) + 264,
                            false).intern())) {
                        action = -1;
                    }
                    break;
                }
            case -1661939189:
                {
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if ((str.equals(decodeChars(length, "",
                            4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            TextUtils.lastIndexOf("", '0') + 264, false).intern()) ? 57 : 36) != 36) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1249356250:
                {
                    int[] data = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if ((str.equals(decodeBlocks(6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), data).intern())
                            ? 50 : 11) != 50) {
                        action = -1;
                    }
                    break;
                }
            case 100472786:
                if (str.equals(decodeChars(5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        "", TextUtils.getCapsMode("", 0, 0) + 4,
                        261 - View.MeasureSpec.makeMeasureSpec(0, 0), false).intern())) {
                    int step = tokenIndex + 1;
                    int seed = tokenSeed = step % 128;
                    int parity = step % 2;
                    int next = seed + 119;
                    tokenIndex = next % 128;
                    int nextParity = next % 2;
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 429960040:
                {
                    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decodeChars(length, "",
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                            264 - KeyEvent.keyCodeFromString(""), true).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 700591008:
                {
                    if (!str.equals(decodeChars(9 - (ViewConfiguration.getTapTimeout() >> 16),
                            "",
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8,
                            264 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), true).intern())) {
                        action = -1;
                        break;
                    }
                    int step = tokenIndex + 83;
                    tokenSeed = step % 128;
                    action = (step % 2 == 0 ? 1 : 0) != 1 ? 8 : 13;
                    break;
                }
            case 1406685743:
                {
                    int[] data = {-1909707536, -903193793, 729703653, 1990065535};
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decodeBlocks(8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), data).intern())) {
                        int step = tokenIndex + 61;
                        tokenSeed = step % 128;
                        int parity = step % 2;
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1953253188:
                {
                    int[] data = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeBlocks(9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), data)
                            .intern())) {
                        int step = tokenIndex + 25;
                        tokenSeed = step % 128;
                        int parity = step % 2;
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1967798203:
                {
                    int[] data = {};
                    if (str.equals(decodeBlocks(ExpandableListView.getPackedPositionChild(0L) + 9, data).intern())) {
                        int step = tokenSeed + 109;
                        tokenIndex = step % 128;
                        int parity = step % 2;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 2058833392:
                if (str.equals(decodeChars(TextUtils.getCapsMode("", 0, 0) + 7, "",
                        4 - TextUtils.lastIndexOf("", '0', 0), View.resolveSize(0, 0) + 260, false).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            // Any name whose hash matches no case maps to -1.
            default:
                action = -1;
                break;
        }
        // target is read once here and used by the write action and by action 9.
        Object obj = this.target;
        switch (action) {
            case 0:
                return getValue();
            // Writes the first list argument into field on target. Every path returns null: no
            // field, a failed Field.set (wrong type, final or inaccessible field) and a successful
            // write all look the same to the caller.
            case 1:
                {
                    Object value = Args.getArgument(list, 0, Object.class);
                    int step = tokenIndex + 61;
                    tokenSeed = step % 128;
                    if ((step % 2 == 0 ? 64 : 53) != 53) {
                        boolean present = hasField();
                        int unused = 3 / 0;
                        if ((present ? 31 : 48) == 48) {
                            int next = tokenIndex + 115;
                            tokenSeed = next % 128;
                            int parity = next % 2;
                            return null;
                        }
                    } else if ((hasField() ? 60 : 1) == 1) {
                        int next = tokenIndex + 115;
                        tokenSeed = next % 128;
                        int parity = next % 2;
                        return null;
                    }
                    // An exception from Field.set is swallowed, so the field keeps its old value
                    // without any signal to the caller.
                    try {
                        this.field.set(obj, value);
                    } catch (Exception e) {
                        int next = tokenIndex + 115;
                        tokenSeed = next % 128;
                        int parity = next % 2;
                        return null;
                    }
                    int next = tokenIndex + 1;
                    tokenSeed = next % 128;
                    int parity = next % 2;
                    return null;
                }
            // Actions 2, 4 and 6 box the has-checks' booleans into Boolean results.
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                {
                    int step = tokenIndex + 77;
                    int seed = tokenSeed = step % 128;
                    int parity = step % 2;
                    int next = seed + 37;
                    tokenIndex = next % 128;
                    int nextParity = next % 2;
                    return this.collection;
                }
            // Only the presence check on map; there is no separate action here that reads the
            // map's contents.
            case 6:
                return hasMap();
            case 7:
                {
                    int seed = tokenIndex;
                    int step = seed + 1;
                    tokenSeed = step % 128;
                    int parity = step % 2;
                    int next = seed + 97;
                    tokenSeed = next % 128;
                    int nextParity = next % 2;
                    return this.map;
                }
            case 8:
                {
                    int step = tokenSeed + 73;
                    int seed = tokenIndex = step % 128;
                    int parity = step % 2;
                    int next = seed + 87;
                    tokenSeed = next % 128;
                    if ((next % 2 == 0 ? 0 : nonZero) == 0) {
                        throw null;
                    }
                    return this.fallback;
                }
            // Returns target as it was, whichever of field, collection or map this accessor holds.
            case 9:
                {
                    int seed = tokenIndex;
                    int step = seed + 15;
                    tokenSeed = step % 128;
                    int parity = step % 2;
                    int next = seed + 49;
                    tokenSeed = next % 128;
                    if ((next % 2 == 0 ? 74 : 27) != 27) {
                        int unused = 32 / 0;
                    }
                    return obj;
                }
            default:
                return null;
        }
    }

    // Decodes a string packed into ints, two ints per block, with a 16-round Feistel network.
    public static String decodeBlocks(int length, int[] data) {
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the buffer is twice data.length. The returned
            // string keeps only the first length chars, so length must not exceed data.length * 2.
            char[] result = new char[data.length << 1];
            int[] key = CIPHER_KEY.clone();
            BlockCipher.position = 0;
            while (true) {
                int position = BlockCipher.position;
                if (position >= data.length) {
                    return new String(result, 0, length);
                }
                // Each block takes two consecutive ints, so data must have an even length. The
                // high and low halves of each int become the four chars of the block.
                int first = data[position];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                position++;
                int second = data[position];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                BlockCipher.left = (c0 << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                // toggleKey runs on the cloned key once before the rounds and once after them, so
                // each block starts from whatever state the previous block's second call left.
                BlockCipher.toggleKey(key);
                // Each of the 16 rounds XORs the left half with key[round], XORs roundFunction of
                // that value into the right half, and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This undoes the last round's swap, then XORs the halves with key[16] and key[17]
                // before they are split back into chars.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ key[16];
                BlockCipher.left ^= key[17];
                int leftValue = BlockCipher.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipher.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                BlockCipher.toggleKey(key);
                int current = BlockCipher.position;
                int offset = current << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
                // position counts ints, so a block starting at int 2 writes chars 4 to 7 of
                // result.
                BlockCipher.position = current + 2;
            }
        }
    }
}
