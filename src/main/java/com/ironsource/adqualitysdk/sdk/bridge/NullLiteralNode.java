/*
 * Implements a comparison that matches when the comparison result is negative, through isMatch.
 * symbol() builds its operator text by running sixteen subtract-and-XOR rounds over each pair of
 * chars in a seed array. It then keeps only the first length chars. Both methods also advance the
 * static flowCounter and flowState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class NullLiteralNode extends StringBinaryExpression {
  public static int flowCounter = 1;
  public static int flowState;

  public NullLiteralNode(Expression left, Expression right, Environment environment) {
    super(left, right, environment);
  }

  @Override
  public final String symbol() {
    int next = flowState + 31;
    flowCounter = next % 128;
    int parity = next % 2;
    // getGidForName is used here only as a source of the output length. The value is negated and
    // passed to the String constructor below.
    int length = -android.os.Process.getGidForName("");
    char[] encoded = "\u827d\u276e".toCharArray();
    int zero;
    String decoded;
    synchronized (BlockDecoder.lock) {
      // Chars are consumed two at a time, so the encoded array must have an even length, or
      // encoded[index] on the second char would run past its end.
      char[] output = new char[encoded.length];
      zero = 0;
      BlockDecoder.index = 0;
      char[] block = new char[2];
      while (true) {
        int index = BlockDecoder.index;
        if (index >= encoded.length) {
          break;
        }
        block[0] = encoded[index];
        index++;
        block[1] = encoded[index];
        // Sixteen decryption rounds over each pair of characters.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char second = block[1];
          char first = block[0];
          char newSecond = (char) (second - (first + sum ^ (first << 4) + 47482 ^ (first >>> 5) + 34736));
          block[1] = newSecond;
          block[0] = (char) (first - ((newSecond >>> 5) + 36736 ^ (newSecond + sum ^ (newSecond << 4) + 53483)));
          // Each round lowers sum by a fixed step, so the sixteen rounds use sixteen different sum
          // values, starting from 58224.
          sum -= 40503;
        }
        int position = BlockDecoder.index;
        output[position] = block[0];
        output[position + 1] = block[1];
        BlockDecoder.index = position + 2;
      }
      // Only the first length decoded chars are kept, and length must not exceed output.length.
      decoded = new String(output, 0, length);
    }
    String result = decoded.intern();
    int after = flowCounter + 119;
    flowState = after % 128;
    if ((after % 2 == 0 ? 1 : zero) == 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final boolean isMatch(int comparison) {
    int counter = flowCounter;
    int next = counter + 105;
    flowState = next % 128;
    int parity = next % 2;
    // Only a negative comparison matches, so -1 can give true while 0 and 1 give false.
    if ((comparison < 0 ? 1 : 43) != 1) {
      return false;
    }
    counter += 47;
    flowState = counter % 128;
    if ((counter % 2 != 0 ? 53 : 25) == 53) {
      throw null;
    }
    return true;
  }
}
