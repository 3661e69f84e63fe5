/*
 * Builds a map from decoded text keys to banner handler objects, resolves a configuration value by
 * reflection on MTGConfiguration, and attaches a listener to a banner view. Each text key comes
 * from decryptString, which XORs a slice of chars with a per-position term and a key character.
 * getHandlerMap and setBannerListener set lastIndex from seed, and getConfigKey sets seed from
 * lastIndex, always modulo 128, so the order of calls decides which branch each parity test takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGConfiguration;
import java.util.HashMap;

public abstract class CharTable extends Dispatcher {
    public static int baseSeed = 1;
    public static int baseIndex;
    public static final int[] codeTable = {1119478901, 2116018671, 1042100925, 1067758064, 911793477, 572546744, -84512888,
            1879762549, -834406547, -656221130, -2035489490, -1141303645, -1743710526, -1533624184, -2124649893,
            -1565843612, -2134562484, -905866502};

    public static final class Alphabet extends CharTable {
        public static int lastIndex;
        public static int seed = 1;
        public static final char[] chars;
        public static final long multiplier;

        @Override
        public final HashMap getHandlerMap() {
            HashMap map = new HashMap<>();
            map.put(decryptString(Color.alpha(0) + 15, (char) (27458 - TextUtils.indexOf("", "", 0)), Drawable.resolveOpacity(0, 0) + 2478).intern(),
                    new BannerHandler5()
            );
            map.put(decryptString((android.os.Process.myTid() >> 22) + 13, (char) (TextUtils.indexOf("", '0', 0) + 1), (android.os.Process.myTid() >> 22) + 2493).intern(), new BannerHandler3());
            map.put(decryptString(Color.blue(0) + 14, (char) (Color.argb(0, 0, 0, 0) + 12172), 2506 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BannerHandler10());
            char c3 = (char) (5834 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // When the thread clock is positive its sign is 1, so the length is 11 and the next
            // slice starts at 2520+11=2531. A zero clock gives 12 instead.
            map.put(decryptString(12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), c3, 2520 - View.combineMeasuredStates(0, 0)).intern(), new BannerHandler6());
            map.put(decryptString(11 - TextUtils.getTrimmedLength(""), (char) (Color.argb(0, 0, 0, 0) + 32526), View.MeasureSpec.getSize(0) + 2531).intern(), new BannerHandler9());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // A positive CPU time gives key 0, while zero gives (char)-1, which is 0xFFFF.
            char c5 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            map.put(decryptString(Color.alpha(0) + 11, c5, TextUtils.indexOf("", "", 0, 0) + 2542).intern(), new BannerHandler7());
            char c6 = (char) (38577 - ExpandableListView.getPackedPositionGroup(0L));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            map.put(decryptString(10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), c6, (ViewConfiguration.getTouchSlop() >> 8) + 2553).intern(), new BannerHandler8());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A positive uptime gives key 54052.
            char c7 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54051);
            map.put(decryptString((android.os.Process.myPid() >> 22) + 7, c7, (android.os.Process.myTid() >> 22) + 2563).intern(), new BannerHandler14());
            map.put(decryptString(View.resolveSizeAndState(0, 0, 0) + 8, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 5612), 2570 - View.getDefaultSize(0, 0)).intern(), new BannerHandler13());
            map.put(decryptString(ImageFormat.getBitsPerPixel(0) + 29, (char) (-1 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0', 0) + 2579).intern(), new BannerHandler4());
            float complexToFloat = TypedValue.complexToFloat(0);
            char c10 = (char) (28034 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            map.put(decryptString(TextUtils.getOffsetBefore("", 0) + 23, c10, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2606).intern(), new BannerHandler1());
            char c11 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int length = 9 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            map.put(decryptString(length, c11, (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 2629).intern(), new BannerHandler2());
            // This stores (seed+1) mod 128 in lastIndex, which getConfigKey reads next.
            int n2 = seed + 1;
            lastIndex = n2 % 128;
            if ((n2 % 2 != 0)) {
                throw null;
            }
            return map;
        }

        @Override
        public final String getConfigKey() {
            // This sets seed to (lastIndex+125) mod 128, and the parity of the sum picks the key
            // to decode. For example, lastIndex 3 gives 128, so seed becomes 0 and the even branch
            // decodes 11 chars with key 1, since resolveSizeAndState(1, 0, 1) returns 1. An odd
            // sum decodes 18 chars with key 0 at offset myTid()>>22. The decoded name is passed
            // with MTGConfiguration.class to the method finder of the ReflectionHelper singleton.
            int n = lastIndex + 125;
            seed = n % 128;
            return ReflectionHelper.getInstance().getMethodFinder().getValue(MTGConfiguration.class, (n % 2 == 0) ? decryptString(TextUtils.getTrimmedLength("") + 11, (char) View.resolveSizeAndState(1, 0, 1), android.os.Process.myTid() * 78).intern() : decryptString(TextUtils.getTrimmedLength("") + 18, (char) View.resolveSizeAndState(0, 0, 0), android.os.Process.myTid() >> 22).intern());
        }

        public static void setBannerListener(MTGBannerView view, com.mintegral.msdk.out.BannerAdListener listener) {
            int n = seed + 85;
            lastIndex = n % 128;
            // The listener is set on the view directly, and the counter updates around it leave
            // the view untouched.
            view.setBannerAdListener(listener);
            int n2 = seed + 79;
            lastIndex = n2 % 128;
            if ((n2 % 2 != 0)) {
                int n3 = 9 / 0;
            }
        }

        // Decodes a string from the character table, using the shared index under a lock
        public static String decryptString(int length, char key, int offset) {
            // CipherState.index is static and shared, so the lock keeps two concurrent calls from
            // overwriting each other's position mid-decode. A length of 0 returns an empty string,
            // and a negative length throws from the array allocation. offset+length must not
            // exceed chars.length.
            synchronized (CipherState.lock) {
                char[] result = new char[length];
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= length) {
                        return new String(result);
                    }
                    // index*multiplier is computed as a long before the XORs. The int then char
                    // casts keep only the low 16 bits.
                    result[index] = (char) (int) (chars[offset + index] ^ index * multiplier ^ key);
                    index++;
                    CipherState.index = index;
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
