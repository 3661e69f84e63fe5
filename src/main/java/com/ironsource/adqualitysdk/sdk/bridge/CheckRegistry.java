/*
 * Builds, once at class load, a read-only map from deciphered name keys to groups of DataProvider
 * objects, and offers anyPasses to test a group. A group passes when one of its providers passes
 * runCheck, which either loads the provider's named class or calls its check method, depending on
 * Prode.isEnabled. The two deciphering routines turn stored char data into key strings; each holds
 * a shared lock while it runs because its loop position lives in a static field of DecodeState6 or
 * DecodeState4. toGroup wraps providers as fixed-size lists.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckRegistry {

    // Counters for the guarded throw branches; flowCounter stays odd and flowIndex even.
    public static int flowCounter = 1;
    /**
     * Each key maps to a list of one or two providers; iteration follows insertion order because
     * the backing map is a LinkedHashMap, and the unmodifiable wrapper rejects put or remove at
     * run time.
     */
    public static final Map<String, List<? extends DataProvider>> checks;
    public static int flowIndex;

    static {
        Map map;
        map = new LinkedHashMap();
        // Every key is deciphered and then interned, so equal key text shares one String instance;
        // the length or seed handed to each decoder is computed from platform calls rather than
        // written out.
        map.put(decodeText(5 - TextUtils.indexOf("", "", 0, 0), "").intern(), toGroup(new AdMobInfo()));
        map.put(decodeText((ViewConfiguration.getScrollDefaultDelay() >> 16) + 9, "").intern(), toGroup(new SecondEntryProvider()));
        map.put(decodeText(TextUtils.indexOf("", "", 0, 0) + 8, "").intern(), toGroup(new ThirdEntryProvider()));
        map.put(decodeKey((char) (TextUtils.getOffsetBefore("", 0) ), TextUtils.indexOf("", "") + 191872939, "", "").intern(), toGroup(new FourthEntryProviders.Primary(), new FourthEntryProviders.Alternate()));
        map.put(decodeText(TextUtils.lastIndexOf("", '0') + 11, "").intern(), toGroup(new BidMachineInfo()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decodeKey((char) (1 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1))), -1 - android.os.Process.getGidForName(""), "", "").intern(), toGroup(new ChartboostProvider()));
        map.put(decodeText((byte) KeyEvent.getModifierMetaStateMask() + 9, "").intern(), toGroup(new AdSettingsProvider()));
        map.put(decodeText(7 - Color.blue(0), "").intern(), toGroup(new EighthEntryProvider()));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeKey((char) ((packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 12686), android.os.Process.getGidForName("") + 1, "", "").intern(), toGroup(new NinthEntryProvider()));
        map.put(decodeText(5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), toGroup(new TenthEntryProvider()));
        char scrollKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 44673);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeKey(scrollKey, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 1, "", "").intern(), toGroup(new PlacementTypeProvider()));
        char doubleTapKey = (char) (2839 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decodeKey(doubleTapKey, 1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)), "", "").intern(), toGroup(new InMobiProvider()));
        map.put(decodeKey((char) (-1 - ImageFormat.getBitsPerPixel(0)), (ViewConfiguration.getLongPressTimeout() >> 16) - 917771719, "", "").intern(), toGroup(new ThirteenthEntryProvider()));
        map.put(decodeKey((char) (TextUtils.indexOf("", '0') + 1), TextUtils.indexOf("", "", 0), "", "").intern(), toGroup(new FourteenthEntryProvider()));
        char mirrorKey = (char) (AndroidCharacter.getMirror('0') + 40583);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decodeKey(mirrorKey, packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1), "", "").intern(), toGroup(new FifteenthEntryProvider()));
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeKey((char) (-1 - (childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1))), -563620453 - TextUtils.getTrimmedLength(""), "", "").intern(), toGroup(new SixteenthEntryProviders.Primary(), new SixteenthEntryProviders.Alternate()));
        map.put(decodeText(TextUtils.indexOf("", "", 0) + 6, "").intern(), toGroup(new MolocoProvider()));
        char touchSlopKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decodeKey(touchSlopKey, complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1), "", "").intern(), toGroup(new ClassicProvider()));
        map.put(decodeText(TextUtils.lastIndexOf("", '0', 0) + 6, "").intern(), toGroup(new PresageProvider()));
        map.put(decodeText((ViewConfiguration.getJumpTapTimeout() >> 16) + 9, "").intern(), toGroup(new TwentiethEntryProvider()));
        map.put(decodeKey((char) ((ViewConfiguration.getTapTimeout() >> 16) + 16584), KeyEvent.getDeadChar(0, 0), "", "").intern(), toGroup(new TwentyFirstEntryProvider()));
        map.put(decodeText(12 - Gravity.getAbsoluteGravity(0, 0), "").intern(), toGroup(new AwesomeAdsDataProvider()));
        map.put(decodeText(View.MeasureSpec.makeMeasureSpec(0, 0) + 6, "").intern(), toGroup(new TapjoyProvider()));
        map.put(decodeText(Color.green(0) + 7, "").intern(), toGroup(new GdtDataProvider()));
        map.put(decodeKey((char) ((int) (ViewConfiguration.getLongPressTimeout() >> 16)), ImageFormat.getBitsPerPixel(0) + 1, "", "").intern(), toGroup(new UnityDataProvider(), new UnityDataProvider.FallbackDataProvider()));
        char resizeKey = (char) (10812 - View.resolveSizeAndState(0, 0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeKey(resizeKey, (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) - 1, "", "").intern(), toGroup(new TwentySixthEntryProviders.Primary(), new TwentySixthEntryProviders.Alternate()));
        map.put(decodeKey((char) (8568 - View.getDefaultSize(0, 0)), ViewConfiguration.getTouchSlop() >> 8, "", "").intern(), toGroup(new TwentySeventhEntryProvider()));
        // Only the wrapped view is published, and the LinkedHashMap itself stays a local, so no
        // other code can change the registry after class initialization.
        checks = Collections.unmodifiableMap(map);
        int i = flowCounter + 111;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns a fixed-size list backed by the given varargs array: adding or removing throws
     * UnsupportedOperationException, and order matches the argument order that anyPasses later
     * walks.
     */
    public static List<? extends DataProvider> toGroup(DataProvider... dataProviderArr) {
        int i = flowIndex + 73;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            Arrays.asList(dataProviderArr);
            throw null;
        }
        List<? extends DataProvider> group = Arrays.asList(dataProviderArr);
        flowIndex = (flowCounter + 25) % 128;
        return group;
    }

    /**
     * Tries providers in list order and stops at the first whose runCheck returns true, so for a
     * Primary and Alternate pair the Alternate runs only when the Primary fails. An empty group
     * returns false, and a null list throws NullPointerException from the for-each.
     */
    public static boolean anyPasses(List<? extends DataProvider> providers) {
        flowIndex = (flowCounter + 55) % 128;
        for (DataProvider dataProvider : providers) {
            if (runCheck(dataProvider)) {
                flowIndex = (flowCounter + 43) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Catches Throwable, so errors such as NoClassDefFoundError, not only exceptions, turn into
     * false. When Prode.isEnabled() is false the only test is whether getClassName() can be
     * loaded; when it is true the provider's check() must finish without throwing. If isEnabled
     * itself throws, the result is false.
     */
    public static boolean runCheck(DataProvider dataProvider) {
        try {
            if (!Prode.isEnabled()) {
                // Class.forName with one argument also initializes the class, so its static
                // initializers run as part of this test.
                Class.forName(dataProvider.getClassName());
                return true;
            }
        } catch (Throwable unused) {
            return false;
        }
        flowIndex = (flowCounter + 71) % 128;
        try {
            // Any throw from check means failure; a normal return is the only way to reach true on
            // this path.
            dataProvider.check();
        } catch (Throwable unused) {
            return false;
        }
        flowIndex = (flowCounter + 33) % 128;
        return true;
    }

    // Deciphers text stored as pairs of chars; length is the size of the plain text.
    public static String decodeText(int length, String key) {
        char[] text = key.toCharArray();
        // DecodeState6.position is a shared static cursor, so the lock keeps concurrent callers
        // from moving each other's position mid-loop.
        synchronized (DecodeState6.lock) {
            char[] chars = new char[text.length];
            DecodeState6.position = 0;
            char[] tmp = new char[2];
            // Two chars are consumed per step, so key must have even length; an odd length makes
            // text[position + 1] throw ArrayIndexOutOfBoundsException.
            while (DecodeState6.position < text.length) {
                tmp[0] = text[DecodeState6.position];
                tmp[1] = text[DecodeState6.position + 1];
                int sum = 58224;
                // Sixteen rounds each undo two mixing steps; char arithmetic wraps modulo 65536,
                // and sum steps down by a fixed amount every round.
                for (int i = 0; i < 16; i++) {
                    // Order matters: tmp[1] is updated from the current tmp[0] first, then tmp[0]
                    // from the new tmp[1]; swapping these two lines gives different output.
                    tmp[1] -= (tmp[0] << 4) + 50786 ^ (tmp[0] + sum) ^ (tmp[0] >>> 5) + 20507;
                    tmp[0] -= (tmp[1] << 4) + 36008 ^ (tmp[1] + sum) ^ (tmp[1] >>> 5) + 51889;
                    sum -= 40503;
                }
                chars[DecodeState6.position] = tmp[0];
                chars[DecodeState6.position + 1] = tmp[1];
                DecodeState6.position += 2;
            }
            // Only the first length chars are kept, dropping padding from the last pair; a length
            // greater than the key's char count throws StringIndexOutOfBoundsException.
            return new String(chars, 0, length);
        }
    }

    // Deciphers text with a rolling four-char key seeded from the key text, param and constant.
    public static String decodeKey(char param, int constant, String text, String key) {
        final char[] keyCopy = key.toCharArray();
        final char[] baseHigh = "".toCharArray();
        final char[] text1 = text.toCharArray();
        // DecodeState4.position and DecodeState4.current are shared statics, so the whole decode
        // runs under DecodeState4.lock.
        synchronized (DecodeState4.lock) {
            // keyData and highData are overwritten as the state rolls forward, so working copies
            // are cloned, leaving keyCopy and baseHigh as the starting state.
            final char[] keyData = keyCopy.clone();
            final char[] highData = baseHigh.clone();
            // param is folded into the first key char and constant added to the third high char,
            // so the same text decodes differently for each (param, constant) pair.
            keyData[0] ^= param;
            highData[2] += constant;
            char[] decoded = new char[text1.length];
            DecodeState4.position = 0;
            while (DecodeState4.position < decoded.length) {
                final int index = DecodeState4.position;
                // Positions cycle through four state slots: slot index % 4 is read, slot (index +
                // 2) % 4 supplies the high part, and slot (index + 3) % 4 is overwritten; at index
                // 5 that reads slot 1, uses high slot 3 and updates slot 0.
                final int next = (index + 2) % 4;
                final int last = (index + 3) % 4;
                final char high = highData[next];
                // The new state char is the key char times a fixed multiplier plus high, reduced
                // modulo 65535; it also serves as this position's keystream char.
                final char tmp1 = (char) ((keyData[index % 4] * 32718 + high) % 65535);
                DecodeState4.current = tmp1;
                // The helper computes the new high value from the old keyData[last], so it must
                // run before the next line overwrites that slot.
                highData[last] = (char) j$$ExternalSyntheticOutline0.m$1(keyData[last], 32718, high, 65535);
                keyData[last] = tmp1;
                // Each output char XORs the keystream char with the input char and a fixed mask,
                // so decoded has exactly the input text's length.
                decoded[index] = (char) (tmp1 ^ text1[index] ^ 16594);
                DecodeState4.position = index + 1;
            }
            return new String(decoded);
        }
    }
}
