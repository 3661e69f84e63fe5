/*
 * Evaluates a binary plus by running both operand expressions and combining their results. If
 * either value is a String, the result is text concatenation. Otherwise it is numeric addition,
 * widened to Double if either number is a Double, to Long if either is a Long, and kept as Integer
 * in every other case. symbol() builds this node's operator text from CHAR_TABLE while holding the
 * lock shared with IndexDecoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddNode extends BinaryExpression {
  public static final char[] CHAR_TABLE = {'O'};

  public AddNode(Expression left, Expression right, Environment environment) {
    super(left, right, environment);
  }

  @Override
  public final EvalResult evaluate(VariableStore variables, Resolver resolver) {
    // Both sides are evaluated, left first, before any type check, so the side effects of both
    // operands happen even when the result is plain concatenation.
    EvalResult leftResult = getLeft().execute(variables, resolver);
    EvalResult rightResult = getRight().execute(variables, resolver);
    // String concatenation wins over numeric addition.
    if ((!(leftResult.getValue() instanceof String) ? 0 : 1) != 0 || rightResult.getValue() instanceof String) {
      // StringBuilder.append(Object) renders a null value as "null", so "a" plus 1 gives "a1".
      String concatenated = new StringBuilder().append(leftResult.getValue()).append(rightResult.getValue()).toString();
      return new EvalResult(concatenated);
    }
    Number leftNumber = leftResult.getNumber();
    Number rightNumber = rightResult.getNumber();
    // Either operand being a Double forces a double sum, so Integer 2 plus Double 1.5 gives 3.5.
    if ((!(leftNumber instanceof Double) ? 99 : 54) != 99 || rightNumber instanceof Double) {
      double leftDouble = leftNumber.doubleValue();
      Double sum = rightNumber.doubleValue() + leftDouble;
      return new EvalResult(sum);
    }
    // This branch is taken only when neither operand is a Long. The int sum wraps on overflow, so
    // Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
    if ((!(leftNumber instanceof Long) ? 64 : 31) != 31 && !(rightNumber instanceof Long)) {
      int leftInt = leftNumber.intValue();
      Integer sum = rightNumber.intValue() + leftInt;
      return new EvalResult(sum);
    }
    // Reached when at least one operand is a Long, so 3L plus 4 gives the Long 7.
    long leftLong = leftNumber.longValue();
    Long sum = rightNumber.longValue() + leftLong;
    return new EvalResult(sum);
  }

  @Override
  public final String symbol() {
    try {
      int offset = 127 - (android.os.Process.myTid() >> 22);
      byte[] bytes = "\u0081".getBytes("ISO-8859-1");
      String decoded;
      // IndexDecoder.index and IndexDecoder.length are static and shared, so the lock stops
      // concurrent callers from overwriting each other's loop state.
      synchronized (IndexDecoder.lock) {
        char[] table = CHAR_TABLE;
        char[] output = new char[IndexDecoder.length = bytes.length];
        IndexDecoder.index = 0;
        // Reads the bytes backwards and maps each through CHAR_TABLE.
        while (IndexDecoder.index < IndexDecoder.length) {
          int index = IndexDecoder.index;
          int last = IndexDecoder.length - 1;
          int current = IndexDecoder.index;
          output[index] = (char) (table[bytes[last - current] + offset] - 36);
          IndexDecoder.index = current + 1;
        }
        decoded = new String(output);
      }
      return decoded.intern();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Casting to the generic T lets checked exceptions, such as the one getBytes declares, propagate
   * unwrapped without a throws clause. The RuntimeException return type lets callers write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
