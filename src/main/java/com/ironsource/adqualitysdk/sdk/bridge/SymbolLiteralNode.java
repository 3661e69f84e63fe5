package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

public final class SymbolLiteralNode extends StringBinaryExpression {
  public static int flowCounter = 1;
  public static final char[] CHAR_TABLE = {'<', '=', '>', '?'};

  public SymbolLiteralNode(Expression left, Expression right, Environment environment) {
    super(left, right, environment);
  }

  // Decodes character pairs by looking up swapped row/column positions in CHAR_TABLE.
  public static String decode(int length, byte shift) {
    char[] encoded = "\u0001\0".toCharArray();
    String decoded;
    synchronized (TableDecoder.lock) {
      char[] table = CHAR_TABLE;
      char[] output = new char[length];
      if (length % 2 != 0) {
        length--;
        output[length] = (char) (encoded[length] - shift);
      }
      if (length > 1) {
        TableDecoder.index = 0;
        while (true) {
          int index = TableDecoder.index;
          if (index >= length) {
            break;
          }
          TableDecoder.first = encoded[index];
          TableDecoder.second = encoded[TableDecoder.index + 1];
          if (TableDecoder.first == TableDecoder.second) {
            output[TableDecoder.index] = (char) (TableDecoder.first - shift);
            output[TableDecoder.index + 1] = (char) (TableDecoder.second - shift);
          } else {
            TableDecoder.firstRow = TableDecoder.first / 2;
            TableDecoder.firstColumn = TableDecoder.first % 2;
            TableDecoder.secondRow = TableDecoder.second / 2;
            TableDecoder.secondColumn = TableDecoder.second % 2;
            if (TableDecoder.firstColumn == TableDecoder.secondColumn) {
              TableDecoder.firstRow = j$$ExternalSyntheticOutline0.m(TableDecoder.firstRow, 2, 1, 2);
              TableDecoder.secondRow = j$$ExternalSyntheticOutline0.m(TableDecoder.secondRow, 2, 1, 2);
              int firstIndex = TableDecoder.firstRow * 2 + TableDecoder.firstColumn;
              int secondIndex = TableDecoder.secondRow * 2 + TableDecoder.secondColumn;
              int position = TableDecoder.index;
              output[position] = table[firstIndex];
              output[position + 1] = table[secondIndex];
            } else if (TableDecoder.firstRow == TableDecoder.secondRow) {
              TableDecoder.firstColumn = j$$ExternalSyntheticOutline0.m(TableDecoder.firstColumn, 2, 1, 2);
              TableDecoder.secondColumn = j$$ExternalSyntheticOutline0.m(TableDecoder.secondColumn, 2, 1, 2);
              int firstIndex = TableDecoder.firstRow * 2 + TableDecoder.firstColumn;
              int secondIndex = TableDecoder.secondRow * 2 + TableDecoder.secondColumn;
              int position = TableDecoder.index;
              output[position] = table[firstIndex];
              output[position + 1] = table[secondIndex];
            } else {
              int firstIndex = TableDecoder.firstRow * 2 + TableDecoder.secondColumn;
              int secondIndex = TableDecoder.secondRow * 2 + TableDecoder.firstColumn;
              int position = TableDecoder.index;
              output[position] = table[firstIndex];
              output[position + 1] = table[secondIndex];
            }
          }
          TableDecoder.index += 2;
        }
      }
      decoded = new String(output);
    }
    return decoded;
  }

  @Override
  public final String symbol() {
    int next = flowCounter + 43;
    int state = next % 128;
    int length;
    int red;
    if ((next % 2 != 0 ? 71 : 21) != 21) {
      length = 3 >> (android.os.Process.getThreadPriority(0) >>> 38) - 95;
      red = Color.red(1);
    } else {
      length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2;
      red = Color.red(0);
    }
    return decode(length, (byte) red).intern();
  }

  @Override
  public final boolean isMatch(int comparison) {
    int next = flowCounter + 97;
    int state = next % 128;
    int parity = next % 2;
    if ((comparison <= 0 ? 0 : 1) != 1) {
      state += 61;
      flowCounter = state % 128;
      int afterParity = state % 2;
      return true;
    }
    return false;
  }
}
