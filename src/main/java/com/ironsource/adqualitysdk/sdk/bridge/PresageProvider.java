/*
 * Supplies the Presage integration's settings, title, subtitle, key/value pair and SDK class
 * through the DataProvider interface. Each string getter computes an integer key from a platform
 * call plus a constant, passes it to decodeXor, and interns the result. The settings string is
 * wrapped in a PresageBridge, and the pair strings go into a CharKeyedValue. The getters also
 * advance the static counters opCursor and opCounter modulo 128. decodeXor keeps its key and index
 * in static KeyState fields, guarded by KeyState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import io.presage.Presage;

public final class PresageProvider implements DataProvider {

	public static int opCursor;
	public static int opCounter = 1;

	@Override
	public final Dispatcher getSettings() {
		// The offset after position 0 of an empty string is 0, so the key is 55579.
		int factor = TextUtils.getOffsetAfter("", 0);
		String num = decodeXor(55578 + factor + 1, "");
		PresageBridge pair = new PresageBridge(num.intern());
		int lim = opCounter + 109;
		opCursor = lim % 128;
		int j = lim % 2;
		return pair;
	}

	@Override
	public final String getTitle() {
		int rank = android.os.Process.myTid();
		int icon = opCursor + 7;
		opCounter = icon % 128;
		boolean cycle = ((icon % 2 == 0) ? false : true);
		// The counter's parity picks the key formula; for example, opCursor 0 gives icon 7, which
		// is odd, so the key is 38993 minus the thread id shifted right by 22.
		String section = decodeXor(cycle ? 38993 - (rank >> 22) : 38993 >> (rank % 119),
				"");
		return section.intern();
	}

	@Override
	public final String getSubtitle() {
		int phase = opCounter + 19;
		opCursor = phase % 128;

		boolean dual = ((phase % 2) != 0);
		String title = dual
				? decodeXor(55580 % MotionEvent.axisFromString(""), "")
				: decodeXor(MotionEvent.axisFromString("") + 55580, "");
		return title.intern();
	}

	@Override
	public final KeyedValues.CharKeyedValue getPair() {
		int journeys = KeyEvent.keyCodeFromString("");
		String hero = decodeXor(43260 + journeys + 1, "");
		// A requested size of 0 with a zero measure spec yields 0, so the key is 18503.
		int dimension = View.getDefaultSize(0, 0) + 18502 + 1;

		KeyedValues.CharKeyedValue odd = new KeyedValues.CharKeyedValue(hero.intern(),
				decodeXor(dimension, "").intern());
		int parity = opCursor + 119;
		opCounter = parity % 128;
		boolean scrambling = ((parity % 2) == 0);
		if (scrambling)
			throw null;
		return odd;
	}

	@Override
	public final Class getTargetClass() {
		int cube = opCursor + 63;
		opCounter = cube % 128;
		boolean relation = (cube % 2 == 0);
		Class delta = Presage.class;

		cube = opCounter + 31;
		opCursor = cube % 128;
		int rest = cube % 2;
		return delta;
	}

	// Decodes an obfuscated string by XOR-ing each char with a position-dependent key.
	public static String decodeXor(int length, String in) {
		char[] src = in.toCharArray();
		synchronized (KeyState.lock) {
			// The parameter named length is used only as the XOR key; the output always has as
			// many chars as the input.
			KeyState.key = length;
			KeyState.index = 0;
			char[] out = new char[src.length];
			while (KeyState.index < src.length) {
				// Each char is XORed with the key times its position and a fixed constant, and the
				// char cast keeps only the low 16 bits.
				long v = (src[KeyState.index]) ^ (KeyState.key * KeyState.index)
						^ 0xAEC05D1642140FF0L;
				out[KeyState.index] = (char) v;
				KeyState.index = KeyState.index + 1;
			}
			return new String(out);
		}
	}

}
