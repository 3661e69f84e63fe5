/*
 * Multiplies two numbers, using the same widening as addition. Either value being a Double gives a
 * double product, either being a Long gives a long product, and otherwise the product is an int.
 * symbol() builds the operator text by shifting each char of a seed array and then rotating the
 * result left, working inside ShiftDecoder's lock. Each call also advances the static flowState
 * and flowCounter fields, which are read and written without synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class MultiplyNode extends NumericBinaryExpression {
  public static int flowState;
  public static int flowCounter = 1;

  public MultiplyNode(Expression left, Expression right, Environment environment) {
    super(left, right, environment);
  }

  @Override
  public final String symbol() {
    int next = flowCounter + 79;
    flowState = next % 128;
    int parity = next % 2;
    // The output length comes from the drawing cache size shifted right by 24, plus one. The loop
    // below reads encoded at every index up to this length.
    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
    int rotation = (android.os.Process.myPid() >> 22) + 1;
    int shift = 130 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    char[] encoded = "\0".toCharArray();
    String decoded;
    // ShiftDecoder keeps its index, current char and rotation in static fields, so the whole
    // transform runs under its lock.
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
        shifted[position] -= 88;
        ShiftDecoder.index = position + 1;
      }
      // The two arraycopy calls rotate left by rotation places, so with length 3 and rotation 1,
      // "abc" becomes "bca". A rotation larger than length would make arraycopy throw.
      if (rotation > 0) {
        ShiftDecoder.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(shifted, 0, copy, 0, length);
        int amount = ShiftDecoder.rotation;
        System.arraycopy(copy, 0, shifted, length - amount, amount);
        int rest = ShiftDecoder.rotation;
        System.arraycopy(copy, rest, shifted, 0, length - rest);
      }
      decoded = new String(shifted);
    }
    String result = decoded.intern();
    int after = flowState + 65;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return result;
  }

  @Override
  public final Number calculate(Number left, Number right) {
    // The integral path is taken only when neither operand is a Double.
    if (!(left instanceof Double) && !(right instanceof Double)) {
      boolean leftIsLong = left instanceof Long;
      int zero = 0;
      if ((!leftIsLong ? 0 : 1) != 1) {
        int next = flowCounter + 7;
        flowState = next % 128;
        int parity = next % 2;
        if ((right instanceof Long ? 1 : zero) != 1) {
          int leftInt = left.intValue();
          // This line is reached only when neither operand is a Long. The int product wraps, so
          // 65536 times 65536 gives 0.
          return right.intValue() * leftInt;
        }
      }
      // Reached when at least one operand is a Long, so the product is computed in 64 bits.
      long leftLong = left.longValue();
      Long product = right.longValue() * leftLong;
      int after = flowState + 7;
      flowCounter = after % 128;
      if (after % 2 == 0) {
        throw null;
      }
      return product;
    }
    // Either operand being a Double gives a double product, so 2 times 0.5 gives 1.0.
    double leftDouble = left.doubleValue();
    return right.doubleValue() * leftDouble;
  }
}
