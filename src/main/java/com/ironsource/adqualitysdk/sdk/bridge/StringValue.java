/*
 * Expression node holding a string literal, interned through NameNormalizer. Equality and hashing
 * compare the stored string. execute treats the string as a class name: it decodes a short suffix
 * from tableChars under CharDecodeState.lock, strips that suffix with PatternUtils.removeSuffix,
 * and loads the remaining name through the resolver's Dispatcher, wrapping the Class in a Result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class StringValue extends Expression
{
	public static int stepIndex = 1;
	public static int lastStep;
	public static final char[] tableChars = {};
	/**
	 * equals and hashCode also handle a null value, which equals only another null and hashes to
	 * 0.
	 */
	public final String value;

	public StringValue(String str, Environment env) {
		super(env);
		this.value = NameNormalizer.intern(str);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			int step = stepIndex;
			lastStep = (step + 117) % 128;
			lastStep = (step + 31) % 128;
			return true;
		}
		if (o != null) {
			lastStep = (stepIndex + 17) % 128;
			// Compares by exact runtime class first, then by string content.
			if (StringValue.class == o.getClass()) {
				String otherValue = ((StringValue) o).value;
				String ownValue = this.value;
				if (ownValue != null) {
					return ownValue.equals(otherValue);
				}
				return otherValue == null;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int step = stepIndex + 9;
		lastStep = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		String current = this.value;
		if (current != null) {
			int hash = current.hashCode();
			int next = lastStep + 65;
			stepIndex = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return hash;
		}
		return 0;
	}

	@Override
	public final String toString() {
		int step = lastStep + 71;
		stepIndex = step % 128;
		if (step % 2 == 0) {
			int fault = 86 / 0;
		}
		return this.value;
	}

	@Override
	public final Result execute(VariableStore vars, Resolver resolver) {
		Dispatcher dispatcher = resolver.getDispatcher();
		String resolved = this.value;
		char keyChar = (char) ExpandableListView.getPackedPositionType(0L);
		int length = TextUtils.getOffsetAfter("", 0) + 6;
		int start = ExpandableListView.getPackedPositionType(0L);
		String pairName;
		// CharDecodeState.index is static and shared, so the decode holds the lock.
		synchronized (CharDecodeState.lock) {
			char[] decoded = new char[length];
			CharDecodeState.index = 0;
			while (CharDecodeState.index < length) {
				int at = CharDecodeState.index;
				// Each char is the table entry xor its index times a constant xor keyChar, and the
				// long result is narrowed back to a char.
				decoded[at] = (char) (int) (tableChars[start + at] ^ at * -8073206933165565943L ^ keyChar);
				CharDecodeState.index = at + 1;
			}
			pairName = new String(decoded);
		}

		// The value minus the decoded suffix is the class name passed to loadClass.
		Class<?> resolvedClass = dispatcher.loadClass(PatternUtils.removeSuffix(resolved, pairName.intern()));
		Result out = new Result(resolvedClass);
		lastStep = (stepIndex + 109) % 128;
		return out;
	}
}
