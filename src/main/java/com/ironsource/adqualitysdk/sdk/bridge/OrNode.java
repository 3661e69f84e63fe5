/*
 * Implements logical or with short-circuit evaluation, returning one of the operand results itself
 * rather than a new boolean. symbol() builds the operator text from two seed chars. It shifts each
 * char, rotates the array by two places and then reverses it, all inside ShiftDecoder's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class OrNode extends BinaryExpression {
  public OrNode(Expression left, Expression right, Environment environment) {
    super(left, right, environment);
  }

  @Override
  public final EvalResult evaluate(VariableStore variables, Resolver resolver) {
    EvalResult leftResult = getLeft().execute(variables, resolver);
    // Short-circuits: the right side is only evaluated when the left side is false.
    if ((leftResult.isTrue() ? 65 : 86) != 65) {
      // The right result is returned as it is, even when it is false, so the value of the whole
      // expression is the right operand's value.
      return getRight().execute(variables, resolver);
    }
    // The truthy left result is returned unchanged, so a non-boolean true value passes through as
    // itself.
    return leftResult;
  }

  @Override
  public final String symbol() {
    // The scroll delay shifted right by 16 is 0 for any delay below 65536 ms, which gives a length
    // of 2.
    int length = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    // Color.alpha(0) and Color.argb(0, 0, 0, 0) are both 0, so the rotation is 2 and the shift is
    // 159.
    int rotation = Color.alpha(0) + 2;
    int shift = Color.argb(0, 0, 0, 0) + 159;
    char[] encoded = "\0\0".toCharArray();
    String decoded;
    synchronized (ShiftDecoder.lock) {
      char[] shifted = new char[length];
      ShiftDecoder.index = 0;
      while (true) {
        int index = ShiftDecoder.index;
        if (index >= length) {
          break;
        }
        ShiftDecoder.current = encoded[index];
        shifted[ShiftDecoder.index] = (char) (ShiftDecoder.current + shift);
        int position = ShiftDecoder.index;
        shifted[position] -= 35;
        ShiftDecoder.index = position + 1;
      }
      // With length 2, a rotation of 2 moves every char back to its own place, so the order is
      // unchanged.
      if (rotation > 0) {
        ShiftDecoder.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(shifted, 0, copy, 0, length);
        int amount = ShiftDecoder.rotation;
        System.arraycopy(copy, 0, shifted, length - amount, amount);
        int rest = ShiftDecoder.rotation;
        System.arraycopy(copy, rest, shifted, 0, length - rest);
      }
      // The final pass reverses the chars, so "ab" becomes "ba".
      char[] reversed = new char[length];
      ShiftDecoder.index = 0;
      while (true) {
        int index = ShiftDecoder.index;
        if (index >= length) {
          break;
        }
        reversed[index] = shifted[length - index - 1];
        index++;
        ShiftDecoder.index = index;
      }
      decoded = new String(reversed);
    }
    return decoded.intern();
  }
}
