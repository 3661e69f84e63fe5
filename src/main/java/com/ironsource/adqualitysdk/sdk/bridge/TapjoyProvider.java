/*
 * Supplies the Tapjoy integration's settings, title, subtitle, key/value pair and SDK class
 * through the DataProvider interface. Strings come from decodeShuffled, which copies a slice of
 * the static keyTable and then runs up to four transforms in a fixed order. The order array gives
 * the slice start, its length, a subtracted offset and a rotation. The boolean argument chooses
 * whether the result is reversed, and the source string's bytes mark chars that receive an extra
 * one. The getters advance opCursor and opCounter modulo 128, and sneakyThrow lets the checked
 * encoding exception escape as unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import com.tapjoy.Tapjoy;

public final class TapjoyProvider implements DataProvider {

	public static int opCursor = 1;
	public static int opCounter;
	/**
	 * This is the shared char pool that every decodeShuffled call slices from.
	 */
	public static final char[] keyTable = {};

	@Override
	public final Dispatcher getSettings() {
		int[] nums = new int[]{};
		String name = decodeShuffled("", false, nums);
		LinkDescriptor target = new LinkDescriptor(name.intern());
		int incrementer = opCounter + 13;
		opCursor = incrementer % 128;
		boolean variable2 = (incrementer % 2 == 0);
		if (variable2) {
			int c = 76 / 0;
		}
		return target;
	}

	@Override
	public final String getTitle() {
		int factor = opCounter + 79;
		opCursor = factor % 128;
		int parity = factor % 2;
		String ok = decodeShuffled("", false, new int[]{});
		factor = opCounter + 87;
		opCursor = factor % 128;
		if ((factor % 2 == 0))
			throw null;
		return ok.intern();
	}

	@Override
	public final String getSubtitle() {
		int seed = opCursor + 121;
		opCounter = seed % 128;
		String ok;
		// The parity of seed decides whether the decoded text comes back reversed.
		if ((seed % 2 != 0)) {
			ok = decodeShuffled("", true, new int[]{});
		} else {
			ok = decodeShuffled("", false, new int[]{});
		}
		seed = opCounter + 79;
		opCursor = seed % 128;
		int parity = seed % 2;
		return ok.intern();
	}

	@Override
	public final KeyedValues.CharKeyedValue getPair() {
		String base = decodeShuffled("", true, new int[]{});
		KeyedValues.CharKeyedValue pair = new KeyedValues.CharKeyedValue(base.intern(),
				decodeShuffled("", false, new int[]{}).intern());

		int sentence = opCounter + 115;
		opCursor = sentence % 128;
		if ((sentence % 2 == 0)) {
			throw null;
		}
		return pair;
	}

	@Override
	public final Class getTargetClass() {
		int idx = opCursor + 81;
		opCounter = idx % 128;
		boolean scrambling = (idx % 2 == 0);
		Class result = Tapjoy.class;
		idx = opCounter + 83;
		opCursor = idx % 128;
		int parity = idx % 2;
		return result;
	}

	// Decodes a slice of keyTable: delta decoding, optional rotation, reversal and shift.
	public static String decodeShuffled(String source, boolean muted, int[] order) {
		try {
			// A byte equal to 1 adds one to the char at the same position during delta decoding,
			// so there must be at least len bytes.
			byte[] oddities = source.getBytes("");
			synchronized (DecodeState3.lock) {
				char[] chaos = null;
				// The order array must hold at least four entries: slice start, slice length,
				// offset to subtract, and left rotation.
				int base = order[0];
				int len = order[1];
				int epsilon = order[2];
				int sign = order[3];
				char[] mystery = TapjoyProvider.keyTable;

				chaos = new char[len];
				System.arraycopy(mystery, base, chaos, 0, len);

				if (oddities != null) {
					char[] result = new char[len];
					char temp;
					DecodeState3.index = 0;
					temp = '\0';
					// Delta decoding computes result[i] = 2*chaos[i] - result[i-1], starting from
					// 0; for example, chaos {3,5} with no flags gives 6, then 10-6=4.
					do {
						if (!(DecodeState3.index < len)) {
							break;
						}
						if (oddities[DecodeState3.index] == (byte) 1) {
							result[DecodeState3.index] = (char) (2
									* chaos[DecodeState3.index] + 1 - temp);
						} else {
							result[DecodeState3.index] = (char) (2
									* chaos[DecodeState3.index] - temp);
						}

						temp = (char) result[DecodeState3.index];
						DecodeState3.index = DecodeState3.index + 1;
					} while (true);
					chaos = result;
				}

				// This rotates left by sign using a copy; for example, "abcde" with sign 2 becomes
				// "cdeab".
				if (sign > 0) {
					char[] rotated = new char[len];
					System.arraycopy(chaos, 0, rotated, 0, len);
					int turn = len - sign;
					System.arraycopy(rotated, 0, chaos, turn, sign);
					System.arraycopy(rotated, sign, chaos, 0, turn);
				}
				if (muted) {
					char[] reversed = new char[len];
					DecodeState3.index = 0;
					do {
						if (!(DecodeState3.index < len)) {
							break;
						}
						reversed[DecodeState3.index] = chaos[len - DecodeState3.index
								- 1];
						DecodeState3.index = DecodeState3.index + 1;
					} while (true);

					chaos = reversed;
				}

				// Char subtraction wraps modulo 65536 instead of going negative.
				if (epsilon > 0) {
					DecodeState3.index = 0;
					do {
						if (!(DecodeState3.index < len)) {
							break;
						}

						chaos[DecodeState3.index] -= order[2];
						DecodeState3.index = DecodeState3.index + 1;
					} while (true);
				}
				return new String(chaos);
			}
		} catch (UnsupportedEncodingException e) {
			// sneakyThrow never returns, and writing throw here satisfies the compiler's need for
			// a returned value.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because T is erased, this cast is never checked at runtime, so the checked exception
		// propagates without being declared.
		throw (T) thrown;
	}

}
