/*
 * Fills a static char table and a long key once, when the nested Alphabet class is first loaded;
 * any failure during that load is passed to the inherited rethrow$ and thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class CharTable extends Dispatcher {
    public static int seed = 1;
    public static final int[] lookupTable = {};

    public static final class Alphabet extends CharTable {

        public static final char[] keyChars;
        public static final long key;

        static {
            try {
                // The buffer is sized to the exact char count that the get call below copies.
                char[] data = new char[2638];
                // Each pair of ISO-8859-1 bytes is read back as one char
                ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 2638);
                keyChars = data;
                key = -8361015262485115054L;
            } catch (Throwable e) {
                // Throwing from a static initializer aborts class initialization, so Alphabet
                // stays unusable afterwards.
                throw rethrow$(e);
            }
        }

    }
}
