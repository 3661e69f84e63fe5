/*
 * Keeps a char table and a long key in a nested class, filled once when that class is initialized,
 * plus a shared mutable seed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class CharTable extends BaseAdapter {
    /**
     * Static and mutable, so every subclass shares this one value.
     */
    public static int seed = 1;

    public static final class CampaignFieldAccess extends CharTable {

        public static final char[] charTable;
        public static final long key;

        static {
            // Any failure here goes through rethrow$, so the class fails to load instead of
            // leaving its final fields unset.
            try {
                // Unpacks the big-endian UTF-16 data into the char table
                char[] cs = new char[2109];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2109);
                charTable = cs;
                key = 395870281715965084L;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }
    }
}
