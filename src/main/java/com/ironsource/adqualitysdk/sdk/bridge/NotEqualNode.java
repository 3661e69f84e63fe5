/*
 * Implements inequality for the comparison expression family. compareStrings tests text with
 * equals, compareObjects tests references with !=, and isMatch treats any nonzero comparison
 * result as a match. symbol() produces the operator text through decode, which XORs entries of
 * CHAR_TABLE with a key and a per-index term. The key, length and table offset are computed from
 * system values in one of two branches, selected by the parity of a static counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class NotEqualNode extends ComparisonExpression {
  public static int flowCounter = 1;
  public static int flowState;
  public static final char[] CHAR_TABLE = {'!', '\ue06b'};

  public NotEqualNode(Expression left, Expression right, Environment environment) {
    super(left, right, environment);
  }

  @Override
  public final String symbol() {
    int next = flowCounter + 43;
    flowState = next % 128;
    char key;
    int length;
    int indexOf;
    if ((next % 2 != 0 ? 91 : 78) != 78) {
      key = (char) (ViewConfiguration.getJumpTapTimeout() >>> 105);
      long uptime = SystemClock.uptimeMillis();
      // The length is derived from the sign of the uptime. When uptime exceeds 1 ms, this branch
      // gives 0 and the other branch gives 2.
      length = 1 - (uptime < 1L ? -1 : uptime == 1L ? 0 : 1);
      indexOf = TextUtils.indexOf("", '\f', 1);
    } else {
      key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
      long uptime = SystemClock.uptimeMillis();
      length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1;
      // TextUtils.indexOf on an empty string returns -1, so the offset passed to decode, -1 -
      // indexOf, is 0.
      indexOf = TextUtils.indexOf("", '0', 0);
    }
    return decode(length, key, -1 - indexOf).intern();
  }

  @Override
  public final boolean compareStrings(String left, String right) {
    int next = flowState + 51;
    flowCounter = next % 128;
    int parity = next % 2;
    boolean result = true;
    if ((parity == 0 ? 1 : 0) != 0) {
      left.equals(right);
      throw null;
    }
    // String.equals needs a non-null left operand. A null left would throw NullPointerException.
    if (!left.equals(right)) {
      int state = flowState;
      int after = state + 73;
      flowCounter = after % 128;
      boolean notEqual = (after % 2 == 0 ? 92 : 67) == 92 ? false : result;
      state += 93;
      flowCounter = state % 128;
      int afterParity = state % 2;
      return notEqual;
    }
    return false;
  }

  @Override
  public final boolean isMatch(int comparison) {
    int next = flowState + 63;
    int state = next % 128;
    flowCounter = state;
    if ((next % 2 == 0 ? 1 : 0) == 1) {
      throw null;
    }
    // Any nonzero comparison result, negative or positive, counts as not equal.
    if ((comparison != 0 ? 1 : 0) != 0) {
      return true;
    }
    state += 53;
    flowState = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return false;
  }

  @Override
  public final boolean compareObjects(Object left, Object right) {
    // This is a reference check, not equals, so two distinct Integer objects that hold the same
    // value still count as different.
    if ((left != right ? 1 : 0) != 0) {
      int next = flowCounter + 13;
      flowState = next % 128;
      int parity = next % 2;
      return true;
    }
    int next = flowState + 87;
    flowCounter = next % 128;
    int parity = next % 2;
    return false;
  }

  // XOR-decodes characters from CHAR_TABLE starting at the given offset.
  public static String decode(int length, char key, int offset) {
    // ByteDecoder.index is a static field shared with other callers, so the loop runs under its
    // lock.
    synchronized (ByteDecoder.lock) {
      char[] chars = new char[length];
      ByteDecoder.index = 0;
      while (true) {
        int index = ByteDecoder.index;
        if (index >= length) {
          return new String(chars);
        }
        // Each char is the table entry XORed with the low 16 bits of index times the constant and
        // with key. At index 0 the middle term is 0, so the result is simply table[offset] ^ key.
        // The sum offset + length must not exceed CHAR_TABLE's length.
        chars[index] = (char) (int) (CHAR_TABLE[offset + index] ^ index * 639859487383674966L ^ key);
        index++;
        ByteDecoder.index = index;
      }
    }
  }
}
