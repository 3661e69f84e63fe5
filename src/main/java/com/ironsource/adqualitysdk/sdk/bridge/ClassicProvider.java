/*
 * Supplies the MyTarget integration's settings, title, subtitle, key/value pair and SDK class
 * through the DataProvider interface. Each string getter builds its text with decodeText, interns
 * it, and returns it alone, wrapped in a MyTargetAdapter or paired in a CharKeyedValue. Every
 * getter also updates the shared static counters opCursor and opCounter, reading one and writing
 * the other modulo 128. decodeText serialises callers on DecodeState6.lock because its loop
 * position lives in the shared static DecodeState6.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

public final class ClassicProvider implements DataProvider {

	/**
	 * The two counters swap roles: a getter adds a constant to one and stores the sum modulo 128
	 * in the other, so both stay in 0..127; for example, opCursor 1 plus 45 puts 46 in opCounter
	 * in getSettings.
	 */
	public static int opCursor = 1;
	public static int opCounter;

	@Override
	public final Dispatcher getSettings() {
		// Four zero channels pack to 0, so decodeText receives a length of 8.
		int key = Color.argb(0, 0, 0, 0);
		String targetName = decodeText(8 - key, "");
		MyTargetAdapter source = new MyTargetAdapter(targetName.intern());
		int step = opCursor + 45;
		opCounter = step % 128;
		int parity = step % 2;
		return source;
	}

	@Override
	public final String getTitle() {
		int step = opCounter + 63;
		opCursor = step % 128;
		int parity = step % 2;
		// Shifting right by 16 leaves 0 for any velocity below 65536, so the length is normally
		// 36.
		int jitter = ViewConfiguration.getMaximumFlingVelocity() >> 16;
		String provider = decodeText(36 - jitter, "");
		step = opCounter + 77;
		opCursor = step % 128;
		boolean result = (step % 2 == 0);
		if (result)
			throw null;
		return provider.intern();
	}

	@Override
	public final String getSubtitle() {
		int cycle = opCursor + 29;
		opCounter = cycle % 128;
		int parity = cycle % 2;
		String defaultState = decodeText(8 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "");
		cycle = opCounter + 11;
		opCursor = cycle % 128;
		boolean isDefault = (cycle % 2 == 0);
		if (isDefault)
			throw null;
		return defaultState.intern();
	}

	@Override
	public final KeyedValues.CharKeyedValue getPair() {
		// An unrecognised key name maps to KEYCODE_UNKNOWN, which is 0, so the first length is 19.
		int keyCode = KeyEvent.keyCodeFromString("");
		// The offset before position 0 is 0, so the second length is 3.
		int coord = 3 - TextUtils.getOffsetBefore("", 0);
		KeyedValues.CharKeyedValue t = new KeyedValues.CharKeyedValue(decodeText(keyCode + 19, "")
				.intern(), decodeText(coord, "").intern());

		int lim = opCursor + 67;
		opCounter = lim % 128;
		int cur = lim % 2;
		return t;
	}

	@Override
	public final Class getTargetClass() {
		int base = opCursor;
		int slot = base + 101;
		opCounter = slot % 128;
		Class cl = MyTargetManager.class;
		if (slot % 2 != 0) {
			int idx = 47 / 0;
		}
		base += 81;
		opCounter = base % 128;
		if (base % 2 == 0) {
			return cl;
		}
		int rest = 14 / 0;
		return cl;
	}

	// Decodes an obfuscated string two chars per block over 16 rounds and keeps the first length chars.
	public static String decodeText(int length, String in) {
		char[] src = in.toCharArray();
		// Holding the lock keeps two threads from moving the shared index under each other.
		synchronized (DecodeState6.lock) {
			DecodeState6.index = 0;
			char[] out = new char[src.length];
			char[] work = new char[2];
			int kk = 0;
			// Each pass consumes two chars and advances index by two in total.
			while (DecodeState6.index < src.length) {
				work[0] = src[DecodeState6.index];
				DecodeState6.index = DecodeState6.index + 1;
				work[1] = src[DecodeState6.index];
				// The round key restarts for every pair, so each pair decodes independently of its
				// neighbours.
				kk = 0xE370;
				for (int s = 0; s < 16; s++) {
					char t = (char) ((work[0] + kk) ^ ((work[0] << 4) + 0x1D24) ^ ((work[0] >>> 5) + 0x7F02));
					work[1] = (char) (work[1] - t);
					char u = (char) ((work[1] + kk) ^ ((work[1] << 4) + 0x248E) ^ ((work[1] >>> 5) + 0xFC9C));
					work[0] = (char) (work[0] - u);
					kk -= 40503;
				}
				out[DecodeState6.index - 1] = work[0];
				out[DecodeState6.index] = work[1];
				DecodeState6.index = DecodeState6.index + 1;
			}
			// The result is cut to the requested length, which must not exceed the number of
			// decoded chars.
			return new String(out, 0, length);
		}
	}

}
