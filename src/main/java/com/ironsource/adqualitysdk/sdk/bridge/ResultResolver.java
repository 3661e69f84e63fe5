/*
 * Parses an expression with ExpressionParser.parseExpression and accepts it only when it is a
 * StringValue or a NamedLookup. Any other expression makes the parser fail with a decoded message
 * followed by the expression. The message is decoded from encoded ints and a clone of keyTable
 * under BlockDecodeState.lock, using sixteen xor-and-swap rounds per block. parse wraps
 * resolveResult and updates the static step counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

final class ResultResolver implements ExpressionParser.TokenParser
{
	public final ExpressionParser outer;
	/**
	 * Static step counters updated by parse and resolveResult.
	 */
	public static int stepIndex = 1;
	public static int lastStep;
	public static final int[] keyTable = {};

	public ResultResolver(ExpressionParser p) {
		this.outer=p;
	}

	@Override
	public final Object parse(List tokens) {
		int step = lastStep + 39;
		stepIndex = step % 128;
		int marker = step % 2 == 0 ? 11 : 62;
		Expression decoded = resolveResult(tokens);
		if (marker == 11) {
			int fault = 70 / 0;
		}
		int next = stepIndex + 121;
		lastStep = next % 128;
		if (next % 2 != 0) {
			int fault = 9 / 0;
		}
		return decoded;
	}

	/**
	 * Returns the parsed expression unchanged when it is accepted; a rejected expression goes to
	 * failWith instead of being returned.
	 */
	public final Expression resolveResult(List<Argument> tokens) {
		lastStep = (stepIndex + 125) % 128;
		ExpressionParser p = this.outer;
		int branch = ExpressionParser.branchSeed + 67;
		ExpressionParser.branchState = branch % 128;
		if (branch % 2 == 0) {
			p.parseExpression(tokens);
			throw null;
		}
		Expression decoded = p.parseExpression(tokens);

		// StringValue and NamedLookup results pass straight through, and only other expression
		// kinds reach the error path.
		if (!(decoded instanceof StringValue)) {
			int check = stepIndex + 91;
			lastStep = check % 128;
			if (check % 2 != 0) {
				boolean isLookup = decoded instanceof NamedLookup;
				throw null;
			}
			if (!(decoded instanceof NamedLookup)) {
				ExpressionParser parser = this.outer;
				StringBuilder builder = new StringBuilder();
				int[] encoded = {};
				int length = View.resolveSize(0, 0) + 32;
				String message;
				// Decode the message text block by block.
				synchronized (BlockDecodeState.lock) {
					char[] block = new char[4];
					char[] out = new char[32];
					int[] keys = keyTable.clone();
					BlockDecodeState.index = 0;
					// Each pass reads two ints as four chars and advances index by 2. Sixteen ints
					// give eight passes, and eight passes give 32 chars, which fills the out
					// buffer exactly (passes write at offsets 0, 4 and on up to 28).
					while (BlockDecodeState.index < 16) {
						int pos = BlockDecodeState.index;
						int first = encoded[pos];
						char c0 = block[0] = (char) (first >> 16);
						char c1 = block[1] = (char) first;
						pos++;
						int second = encoded[pos];
						char c2 = block[2] = (char) (second >> 16);
						char c3 = block[3] = (char) second;
						BlockDecodeState.left = (c0 << 16) + c1;
						BlockDecodeState.right = (c2 << 16) + c3;
						BlockDecodeState.reverseKeys(keys);
						// Each round xors left with keys[round], mixes it into right, and swaps
						// the halves. The swap after the loop undoes the last round's swap, and
						// then keys[16] and keys[17] are applied.
						for (int round = 0; round < 16; round++) {
							BlockDecodeState.right = BlockDecodeState.mix(BlockDecodeState.left ^= keys[round]) ^ BlockDecodeState.right;
							int swap = BlockDecodeState.left;
							BlockDecodeState.left = BlockDecodeState.right;
							BlockDecodeState.right = swap;
						}
						int swap = BlockDecodeState.left;
						BlockDecodeState.left = BlockDecodeState.right;
						BlockDecodeState.right = swap;
						BlockDecodeState.right = swap ^ keys[16];
						int leftOut = BlockDecodeState.left ^ keys[17];
						BlockDecodeState.left = leftOut;
						block[0] = (char) (leftOut >>> 16);
						block[1] = (char) leftOut;
						int rightOut = BlockDecodeState.right;
						block[2] = (char) (rightOut >>> 16);
						block[3] = (char) rightOut;
						BlockDecodeState.reverseKeys(keys);
						int at = BlockDecodeState.index;
						int outPos = at << 1;
						out[outPos] = block[0];
						out[outPos + 1] = block[1];
						out[outPos + 2] = block[2];
						out[outPos + 3] = block[3];
						BlockDecodeState.index = at + 2;
					}
					message = new String(out, 0, length);
				}
				// The rejection message is the decoded text followed by the expression's toString.
				String text = builder.append(message.intern()).append(decoded).toString();
				int seed = ExpressionParser.branchSeed + 105;
				ExpressionParser.branchState = seed % 128;
				parser.failWith(text);
				throw null;
			}
		}
		return decoded;
	}
}
