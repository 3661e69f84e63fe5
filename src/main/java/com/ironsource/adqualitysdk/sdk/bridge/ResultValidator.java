/*
 * Parses a logical expression and accepts it only when it is a NamedLookup or an AssignExpression.
 * Anything else makes the parser fail with a decoded message followed by the expression. The
 * message is decoded from an encoded char array two chars at a time under PairDecoder.lock. The
 * static cycle counters choose between two branches, and both call parseLogical.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

import java.util.List;

final class ResultValidator implements ExpressionParser.TokenParser
{
	public final ExpressionParser outer;
	public static int cycleIndex = 1;
	public static int lastCycle;

	public ResultValidator(ExpressionParser outer) {
		this.outer = outer;
	}

	@Override
	public final Object parse(List args) {
		int cycle = lastCycle;
		cycleIndex = (cycle + 59) % 128;
		int step = cycle + 93;
		cycleIndex = step % 128;
		Expression result;
		// A NamedLookup breaks out of the labeled block and skips the type check; otherwise only
		// an AssignExpression gets past it.
		checked: {
			if (step % 2 == 0) {
				result = this.outer.parseLogical(args);
				boolean isLookup = result instanceof NamedLookup;
				int fault = 38 / 0;
				if (isLookup) {
					break checked;
				}
			} else {
				result = this.outer.parseLogical(args);
				if (result instanceof NamedLookup) {
					break checked;
				}
			}
			if (!(result instanceof AssignExpression)) {
				ExpressionParser self = this.outer;
				StringBuilder builder = new StringBuilder();
				int length = 30 - ExpandableListView.getPackedPositionChild(0L);
				char[] encoded = ""
						.toCharArray();
				String message;
				// Decode the message text two chars at a time.
				synchronized (PairDecoder.lock) {
					char[] out = new char[encoded.length];
					PairDecoder.index = 0;
					char[] pair = new char[2];
					while (PairDecoder.index < encoded.length) {
						int pos = PairDecoder.index;
						pair[0] = encoded[pos];
						pos++;
						pair[1] = encoded[pos];
						int sum = 58224;
						// Each of the sixteen rounds updates the second char from the first, then
						// the first from the updated second, lowering sum by a fixed step each
						// round.
						for (int round = 0; round < 16; round++) {
							char second = pair[1];
							char first = pair[0];
							char updated = (char) (second - ((first >>> 5) + 26600 ^ (first + sum ^ (first << 4) + 58832)));
							pair[1] = updated;
							pair[0] = (char) (first - ((updated >>> 5) + 52372 ^ ((updated << 4) + 26123 ^ updated + sum)));
							sum -= 40503;
						}
						int at = PairDecoder.index;
						out[at] = pair[0];
						out[at + 1] = pair[1];
						PairDecoder.index = at + 2;
					}
					// Only the first length chars of the decoded buffer form the message, so
					// encoded must hold at least that many.
					message = new String(out, 0, length);
				}
				String text = builder.append(message.intern()).append(result).toString();
				int seed = ExpressionParser.branchSeed + 105;
				ExpressionParser.branchState = seed % 128;
				self.failWith(text);
				throw null;
			}
		}
		int next = cycleIndex + 53;
		lastCycle = next % 128;
		int after = lastCycle + 71;
		cycleIndex = after % 128;
		if (after % 2 == 0) {
			int fault = 98 / 0;
		}
		return result;
	}
}
