package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SubtractNode extends NumericBinaryExpression {
  public static int flowState;
  public static int flowCounter = 1;
  public static final char[] CHAR_TABLE = {'\u4965'};

  public SubtractNode(Expression left, Expression right, Environment environment) {
    super(left, right, environment);
  }

  // XOR-decodes characters from CHAR_TABLE starting at the given offset.
  public static String decode(int length, char key, int offset) {
    synchronized (ByteDecoder.lock) {
      char[] chars = new char[length];
      ByteDecoder.index = 0;
      while (true) {
        int index = ByteDecoder.index;
        if (index >= length) {
          return new String(chars);
        }
        chars[index] = (char) (int) (CHAR_TABLE[offset + index] ^ index * -206226462184907149L ^ key);
        index++;
        ByteDecoder.index = index;
      }
    }
  }

  @Override
  public final String symbol() {
    int next = flowState + 55;
    flowCounter = next % 128;
    String decoded;
    if ((next % 2 == 0 ? 35 : 11) != 35) {
      char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18761);
      long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
      decoded = decode(timeout < 0L ? -1 : timeout == 0L ? 0 : 1, key,
          -1 - TextUtils.lastIndexOf("", '0', 0));
    } else {
      char key = (char) (14696 >>> TextUtils.lastIndexOf("", 'c', 1, 1));
      long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
      decoded = decode(timeout < 0L ? -1 : timeout == 0L ? 0 : 1, key,
          -1 >> TextUtils.lastIndexOf("", '\u0002', 1));
    }
    String result = decoded.intern();
    int after = flowCounter + 121;
    flowState = after % 128;
    int parity = after % 2;
    return result;
  }

  @Override
  public final Number calculate(Number left, Number right) {
    int next = flowCounter + 87;
    int state = next % 128;
    flowState = state;
    int parity = next % 2;
    if (!(left instanceof Double) && !(right instanceof Double)) {
      if (!(left instanceof Long)) {
        state += 77;
        flowCounter = state % 128;
        int branch = state % 2;
        int zero = 0;
        if (branch == 0) {
          boolean rightIsLong = right instanceof Long;
          int trap = 71 / 0;
          if ((rightIsLong ? 96 : 76) != 76) {
            return left.longValue() - right.longValue();
          }
        } else if (right instanceof Long) {
          return left.longValue() - right.longValue();
        }
        Integer difference = left.intValue() - right.intValue();
        int after = flowState + 103;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
          throw null;
        }
        return difference;
      }
      return left.longValue() - right.longValue();
    }
    return left.doubleValue() - right.doubleValue();
  }
}
