/*
 * Holds four string parts and joins them into one string, optionally preceded by a key obtained
 * from the AppExecutors singleton while the instance is enabled. The static decode method and the
 * two subclasses' decoders produce the separator strings and the generated parts. Each decoder
 * keeps its loop index in static fields of a helper class, so each one serializes its callers on
 * that class's lock. The static cursor and lastCursor counters are advanced modulo 128 by
 * getRawKey and by the instance methods, and the parity of each new sum picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public class EncodedValue 
{
    /**
     * Shared counters that are read and written without synchronization; each write stores a sum
     * reduced modulo 128.
     */
    public static int cursor = 1;
    public static int lastCursor;
    public static final char[] charTable = {};

    /**
     * buildFullValue emits these four parts in declaration order, with a decoded separator between
     * each pair.
     */
    public final String head;
    public final String middle;
    public final String tail;
    public final String footer;
    /**
     * Set by the constructor and cleared only by disable; nothing shown sets it back to true.
     */
    public boolean enabled;

    public EncodedValue(final String head, final String middle, final String tail, final String footer) {
        this.head = head;
        this.middle = middle;
        this.tail = tail;
        this.footer = footer;
        this.enabled = true;
    }

    /**
     * Both branches fetch the key from the AppExecutors singleton, and the parity of lastCursor +
     * 81 only picks the branch; for example, lastCursor 10 gives 91, so cursor becomes 91 and the
     * odd branch runs.
     */
    public static String getRawKey() {
        final int next = EncodedValue.lastCursor + 81;
        EncodedValue.cursor = next % 128;
        final String key;
        if (next % 2 != 0) {
            key = AppExecutors.getInstance().getKey();
        }
        else {
            key = AppExecutors.getInstance().getKey();
            final int n = 32 / 0;
        }
        return key;
    }

    /**
     * Builds the full value and then replaces every occurrence of one decoded string with another;
     * both decode offsets depend on the branch and on current ViewConfiguration values.
     */
    public final String resolveKey() {
        final int next = EncodedValue.lastCursor + 55;
        EncodedValue.cursor = next % 128;
        final String value;
        final String target;
        final int replacementOffset;
        if (next % 2 == 0) {
            value = this.buildFullValue();
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            // The three-way comparison yields 1, 0 or -1, so the shift is by 1, 0 or -1; Java uses
            // only the low five bits of a shift count, so a shift by -1 is a shift by 31.
            target = decode(69 << (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1), "").intern();
            // A shift count of 89 acts as 89 & 31 = 25 under Java shift rules.
            replacementOffset = 59 - (ViewConfiguration.getPressedStateDuration() << 89);
        }
        else {
            value = this.buildFullValue();
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            // The offset is 127 when scroll friction is positive, 126 when it is zero and 125 when
            // it is negative.
            target = decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, "").intern();
            // Any pressed-state duration below 65536 ms shifts to 0, which gives an offset of 127.
            replacementOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
        }
        return value.replace(target, decode(replacementOffset, "").intern());
    }

    /**
     * Advances both counters in turn; for example, cursor 1 gives lastCursor 26 and then cursor
     * 77, which is odd, so head is returned.
     */
    public final String getHead() {
        final int next = EncodedValue.cursor + 25;
        final int current = EncodedValue.lastCursor = next % 128;
        final int following = current + 51;
        EncodedValue.cursor = following % 128;
        final String head = this.head;
        if (following % 2 == 0) {
            final int n = 73 / 0;
        }
        return head;
    }

    /**
     * Clears enabled so that later buildFullValue calls leave out the raw key; the counters move
     * as in getHead, with steps of 81 and 21.
     */
    public final void disable() {
        final int next = EncodedValue.cursor + 81;
        final int current = EncodedValue.lastCursor = next % 128;
        this.enabled = false;
        EncodedValue.cursor = (current + 21) % 128;
    }

    /**
     * lastCursor stays unchanged here, and cursor ends as (lastCursor + 15) % 128; for example,
     * lastCursor 26 gives 41, which is odd.
     */
    public final String getTail() {
        final int current = EncodedValue.lastCursor;
        EncodedValue.cursor = (current + 111) % 128;
        final int next = current + 15;
        EncodedValue.cursor = next % 128;
        final String tail = this.tail;
        if (next % 2 != 0) {
            return tail;
        }
        final int n = 16 / 0;
        return tail;
    }

    /**
     * Result is prefix, then optionally a separator, the raw key and a separator, then head,
     * middle, tail and footer, each joined by a separator from decode.
     */
    public final String buildFullValue() {
        final int next = EncodedValue.cursor + 11;
        EncodedValue.lastCursor = next % 128;
        String prefix;
        final String rawKey;
        if (next % 2 != 0) {
            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // For any non-negative thread time the comparison with -1 gives 1, so the offset is
            // 16465 % 1 = 0.
            prefix = decode(16465 % (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "").intern();
            rawKey = getRawKey();
        }
        else {
            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // For a non-negative thread time this gives an offset of 128 - 1 = 127.
            prefix = decode(128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "").intern();
            rawKey = getRawKey();
        }
        // The raw key is only part of the value while this value is enabled
        if (this.enabled && !TextUtils.isEmpty(rawKey)) {
            // Color.alpha(0) is 0, so the closing separator always uses offset 127; the opening
            // one uses 127 whenever the key repeat delay is below 65536 ms.
            prefix = Fragment$5$$ExternalSyntheticOutline0.m(prefix)
                    .append(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "").intern())
                    .append(rawKey)
                    .append(decode(127 - Color.alpha(0), "").intern())
                    .toString();
            // cursor advances here only when the key has been appended.
            final int following = EncodedValue.lastCursor + 35;
            EncodedValue.cursor = following % 128;
        }
        // TextUtils.indexOf returns -1 when the char is absent, and packed position 0 is a group
        // position whose child index is -1, so the first two separators both use offset 127.
        return Fragment$5$$ExternalSyntheticOutline0.m(prefix)
                .append(this.head)
                .append(decode(126 - TextUtils.indexOf("", '0'), "").intern())
                .append(this.middle)
                .append(decode(126 - ExpandableListView.getPackedPositionChild(0L), "").intern())
                .append(this.tail)
                .append(decode(126 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern())
                .append(this.footer)
                .toString();
    }

    // Reads the bytes backwards and maps each one through the character table
    public static String decode(final int offset, final String s) 
	{
		// Output index k reads input byte length - 1 - k, and each char is table[byte + offset] -
		// 222; for example, with two bytes, output char 0 comes from byte 1.
		try {
			final byte[] bytes = s.getBytes("");
			final String result;
			// The loop index and length are static fields of ByteDecodeState, so this lock keeps
			// concurrent callers from overwriting each other's progress.
			synchronized (ByteDecodeState.lock) {
				final char[] table = charTable;
				final char[] chars = new char[ByteDecodeState.length = bytes.length];
				ByteDecodeState.index = 0;
				while (ByteDecodeState.index < ByteDecodeState.length) {
					final int index = ByteDecodeState.index;
					chars[index] = (char) (table[bytes[ByteDecodeState.length - 1 - index] + offset] - 222);
					ByteDecodeState.index = index + 1;
				}
				result = new String(chars);
			}
			return result;
		} catch (final Throwable t) {
			// Every throwable, checked or unchecked, is rethrown unchanged, so decode declares no
			// exceptions.
			throw sneakyThrow(t);
		}
	}
    
    /**
     * The unchecked cast to T lets the compiler treat any throwable as unchecked; at run time the
     * original object propagates and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
         throw (T)t;
	}

	/**
	 * Variant whose middle and footer are built by decodeChars, while head and tail come from the
	 * caller.
	 */
	public static final class CharKeyedValue extends EncodedValue
    {
        public static final char[] keyTable = {};
        
		public CharKeyedValue(final String s, final String s2) {
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the middle has length 4; the
            // footer has length Color.blue(0) + 8 = 8 and starts at key index 4 - 0 = 4.
            super(s, decodeChars(Color.rgb(0, 0, 0) + 16777220, (char)(59344 - (ViewConfiguration.getFadingEdgeLength() >> 16)), TextUtils.getOffsetBefore("", 0)).intern(), s2, decodeChars(Color.blue(0) + 8, (char)TextUtils.indexOf("", "", 0), 4 - View.combineMeasuredStates(0, 0)).intern());
        }
        
        /**
         * Output char k is keyTable[n + k] XOR (k times a fixed 64-bit multiplier) XOR c,
         * truncated to 16 bits; i is the output length and n is the start index in keyTable.
         */
        public static String decodeChars(final int i, final char c, final int n) {
			synchronized (CharDecodeState.lock) {
                final char[] array = new char[i];
                for (CharDecodeState.index = 0; CharDecodeState.index < i; ++CharDecodeState.index) {
                    array[CharDecodeState.index] = (char)(int)(CharKeyedValue.keyTable[n + CharDecodeState.index] ^ CharDecodeState.index * -5876256049329631337L ^ c);
                }
                return new String(array);
            }
        }
    }
    
    public static final class IntKeyedValue extends EncodedValue
    {
        public static final int[] keyInts = {};

		public IntKeyedValue(final String s, final String s2) {
            // The middle length is 4 for any pid below 4194304, because the shift by 22 gives 0;
            // packed position 0 has type 0, so the footer length is 8.
            super(s, decodeInts((android.os.Process.myPid() >> 22) + 4, new int[] { 2090517395, -659412868 }).intern(), s2, decodeInts(8 - ExpandableListView.getPackedPositionType(0L), new int[] {}).intern());
        }
        
        // Feistel-style block decryption over pairs of ints
        public static String decodeInts(final int i, final int[] array) {
			synchronized (BlockCipher.lock) {
                final char[] array2 = new char[4];
                final char[] array3 = new char[array.length << 1];
                // expandKeys receives this copy and never the shared keyInts array.
                final int[] clone = IntKeyedValue.keyInts.clone();
                BlockCipher.index = 0;
                while (BlockCipher.index < array.length) {
                    // Splitting each int into unsigned 16-bit halves and rejoining them with (hi
                    // << 16) + lo restores the original int.
                    array2[0] = (char)(array[BlockCipher.index] >> 16);
                    array2[1] = (char)array[BlockCipher.index];
                    array2[2] = (char)(array[BlockCipher.index + 1] >> 16);
                    array2[3] = (char)array[BlockCipher.index + 1];
                    BlockCipher.left = (array2[0] << 16) + array2[1];
                    BlockCipher.right = (array2[2] << 16) + array2[3];
                    BlockCipher.expandKeys(clone);
                    // Each of the 16 rounds XORs left with round key j, mixes left through
                    // roundFunction into right, and swaps the halves; after the loop the halves
                    // are swapped back and XORed with keys 17 and 16.
                    for (int j = 0; j < 16; ++j) {
                        BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= clone[j]) ^ BlockCipher.right;
                        final int swapped = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swapped;
                    }
                    final int swapped = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swapped;
                    BlockCipher.right = swapped ^ clone[16];
                    BlockCipher.left ^= clone[17];
                    array2[0] = (char)(BlockCipher.left >>> 16);
                    array2[1] = (char)BlockCipher.left;
                    array2[2] = (char)(BlockCipher.right >>> 16);
                    array2[3] = (char)BlockCipher.right;
                    BlockCipher.expandKeys(clone);
                    // Block index b advances in steps of 2 and writes at 2b, so ints 0 and 1 fill
                    // chars 0 to 3 and ints 2 and 3 fill chars 4 to 7.
                    final int position = BlockCipher.index << 1;
                    array3[position] = array2[0];
                    array3[position + 1] = array2[1];
                    array3[position + 2] = array2[2];
                    array3[position + 3] = array2[3];
                    // The input length must be even, because each step also reads index + 1.
                    BlockCipher.index += 2;
                }
                // Each pair of ints yields four chars, and only the first i of them are kept.
                return new String(array3, 0, i);
            }
        }
    }
}
