/*
 * Represents logical negation: evaluate runs the single operand and wraps the inverse of its
 * truthiness in a new EvalResult. toString puts a prefix, built from a char array under
 * StringDecoder's lock, in front of the operand's own text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class NotNode extends Expression {
  public final Expression operand;

  public NotNode(Expression operand, Environment environment) {
    super(environment);
    this.operand = operand;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // For packed position 0, which is a group position, getPackedPositionChild returns -1, so
    // start is 0.
    int start = -1 - ExpandableListView.getPackedPositionChild(0L);
    char[] encoded = "\u24ef\u0902\u24ce\u3bb7\u15c6".toCharArray();
    String decoded;
    synchronized (StringDecoder.lock) {
      char[] chars = StringDecoder.prepare(5066746396993037588L, encoded, start);
      StringDecoder.position = 4;
      // The first four characters act as the key for the rest.
      while (true) {
        int position = StringDecoder.position;
        if (position >= chars.length) {
          break;
        }
        position -= 4;
        StringDecoder.offset = position;
        int current = StringDecoder.position;
        // Each char is XORed with one of the four key chars, chosen by position % 4, and with its
        // offset from the key times a constant.
        chars[current] = (char) (int) (chars[current] ^ chars[current % 4] ^ StringDecoder.offset * 5066746396993037588L);
        StringDecoder.position++;
      }
      // The four key chars are dropped, so only the decoded prefix remains.
      decoded = new String(chars, 4, chars.length - 4);
    }
    return builder.append(decoded.intern()).append(operand).toString();
  }

  @Override
  public final EvalResult evaluate(VariableStore variables, Resolver resolver) {
    return new EvalResult(!operand.execute(variables, resolver).isTrue());
  }
}
