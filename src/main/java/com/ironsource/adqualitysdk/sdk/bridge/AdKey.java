/*
 * Connects the com.facebook.ads classes to a generic BaseAdapter: buildHandlerMap registers one
 * Handler per string key, findClassByName maps string keys to ad library classes, and
 * getSdkVersion reads the library version by reflection. Every key is built at runtime by one of
 * two static decoders, decodeString or decodeWithKey, and each decoder holds a lock on its own
 * shared state object while it runs. Small static helpers wrap single library calls, such as
 * setting listeners or reading the placement type, and the handler classes call them. The static
 * counters stateIndex and stateCounter are rewritten by AdKey and the handlers, and their parity
 * picks between branches. ViewReferenceMap is a WeakHashMap that passes each put through the
 * adapter's dispatch before it stores the entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

public final class AdKey extends BaseAdapter {

    /**
     * Counters shared with every handler class. Each write stores (the other counter + an odd
     * constant) % 128, so values stay in 0..127. For example, with stateCounter at 0,
     * getDefaultKey sets stateIndex to 35.
     */
    public static int stateIndex = 1;
    public static int stateCounter;
    /**
     * Source characters for decodeWithKey. Each call copies iArr[1] chars from here, starting at
     * index iArr[0].
     */
    public static final char[] encodedChars = {};

    public AdKey(String sourceCodeFilename) {
        super(sourceCodeFilename);
    }

    /**
     * Returns the interned key that SdkVersionHandler hands back to callers.
     */
    public static String getDefaultKey() {
        int i = stateCounter + 35;
        stateIndex = i % 128;
        // Both arms of the character comparison make the same decodeWithKey call, so the string
        // does not depend on the parity of i.
        String intern = (i % 2 == 0 ? 'W' : '#') != '#' ? decodeWithKey("", false, new int[]{}).intern() : decodeWithKey("", false, new int[]{}).intern();
        int i2 = stateIndex + 71;
        stateCounter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return intern;
        }
        throw null;
    }

    /**
     * Entry point for PlacementTypeHandler. It delegates to resolvePlacementType and updates the
     * counters before and after.
     */
    public static AdPlacementType getPlacementType(AdAdapter adAdapter) {
        int i = stateCounter + 101;
        stateIndex = i % 128;
        int i2 = i % 2;
        AdPlacementType placementType = resolvePlacementType(adAdapter);
        int i3 = stateIndex + 25;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    /**
     * Used by ViewListenerHandler to install the listener on the banner view.
     */
    public static void setViewListener(AdView adView, AdListener adListener) {
        int i = stateIndex + 83;
        stateCounter = i % 128;
        boolean z = i % 2 != 0;
        adView.setAdListener(adListener);
        if (z) {
            int i2 = 99 / 0;
        }
    }

    @Override
    public final HashMap buildHandlerMap() {
        HashMap handlerMap = new HashMap();
        // The seeds come from platform calls with fixed results: Color.green(0) and
        // TextUtils.getCapsMode("", 0, 0) are both 0.
        handlerMap.put(decodeString((char) Color.green(0), TextUtils.getCapsMode("", 0, 0), "", "").intern(), new ViewPlacementIdHandler());
        handlerMap.put(decodeString((char) TextUtils.indexOf("", ""), Color.argb(0, 0, 0, 0), "", "").intern(), new PlacementIdHandler());
        handlerMap.put(decodeWithKey("", false, new int[]{}).intern(), new ViewListenerHandler());
        // getThreadPriority returns a value in -20..19, so adding 20 gives 0..39, and shifting
        // right by 6 gives 0. The int seed is therefore 994463143.
        handlerMap.put(decodeString((char) (TextUtils.indexOf("", '0') + 1), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 994463143, "", "").intern(), new DecodedNameHandler());
        handlerMap.put(decodeWithKey("", true, new int[]{}).intern(), new SdkVersionHandler());
        handlerMap.put(decodeWithKey("", true, new int[]{}).intern(), new InterstitialListenerHandler());
        handlerMap.put(decodeWithKey("", true, new int[]{}).intern(), new DynamicLoaderHandler());
        handlerMap.put(decodeString((char) (16018 - android.os.Process.getGidForName("")), ViewConfiguration.getScrollDefaultDelay() >> 16, "", "").intern(), new PlacementTypeHandler());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, 0, 0) is 0, so the sign test adds 0 and the char seed is 5405. The
        // handler receives this adapter so that the maps it creates can call this adapter's
        // dispatch.
        handlerMap.put(decodeString((char) ((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 5405), 1568771005 - TextUtils.getOffsetAfter("", 0), "", "").intern(), new ViewReferenceMapHandler(this));
        int i = stateIndex + 99;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 94 / 0;
        }
        return handlerMap;
    }

    @Override
    public final String getSdkVersion() {
        int i = stateIndex + 33;
        stateCounter = i % 128;
        int i2 = i % 2 != 0 ? 25 : 36;
        String version;
        try {
            if (i2 == 25) {
                // get(null) works only because the field is static, so no instance is needed.
                ReflectionHelper.getInstance().getFieldFinder().findField(AdSdkVersion.class, String.class).get(null);
                throw null;
            }
            version = (String) ReflectionHelper.getInstance().getFieldFinder().findField(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable e) {
            try {
                // Second attempt with the same lookup before the BuildConfig path.
                return (String) ReflectionHelper.getInstance().getFieldFinder().findField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e1) {
                // Falls back to the version constant of the library's BuildConfig
                try {
                    return ReflectionHelper.getInstance().getMethodFinder().getConfigValue(BuildConfig.class, decodeWithKey("", true, new int[]{}).intern());
                } catch (Throwable e2) {
                    return null;
                }
            }
        }
        int i3 = stateCounter + 39;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return version;
    }

    /**
     * Runs a keyed generator over str. Two 4-char working arrays are seeded, the first from str2
     * with its first char XORed with c, and the second with i added to its third char. Each step
     * derives a new value from both arrays and XORs it into one input char. The output has the
     * same length as str.
     */
    public static String decodeString(char c, int i, String str, String str2) {
        char[] charArray = str2.toCharArray();
        char[] charArray2 = "".toCharArray();
        char[] charArray3 = str.toCharArray();
        // The loop index and the last generated value are static fields of DecodeState4, so the
        // lock stops two callers from advancing the same index.
        synchronized (DecodeState4.lock) {
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray2.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + i);
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            DecodeState4.index = 0;
            while (true) {
                int i2 = DecodeState4.index;
                if (i2 >= length) {
                    return new String(cArr3);
                }
                int i3 = (i2 + 2) % 4;
                int i4 = (i2 + 3) % 4;
                char c1 = cArr2[i3];
                // Worked step: if cArr[index % 4] is 1 and c1 is 2, c2 = (32718 + 2) % 65535 =
                // 32720. The same rule then refreshes both arrays at slot (index + 3) % 4.
                char c2 = (char) (((cArr[i2 % 4] * 32718) + c1) % 65535);
                DecodeState4.last = c2;
                cArr2[i4] = (char) (((cArr[i4] * 32718) + c1) % 65535);
                cArr[i4] = c2;
                int i5 = DecodeState4.index;
                // Only the low 16 bits survive the cast to char, so just the low 16 bits of the
                // long constant take part.
                long j = c2 ^ charArray3[i5] ^ 0xb2d97df7aa644b68L;
                cArr3[i5] = (char) j;
                DecodeState4.index = i5 + 1;
            }
        }
    }

    // Maps a class key to the Audience Network class it stands for
    @Override
    public final Class findClassByName(String name) {
        // Lookup runs in two stages: a switch on name.hashCode() narrows the choice to one
        // candidate, and equals against the decoded key confirms it, because different strings can
        // share a hash. The resulting classIndex then selects the class in the second switch.
        int i = stateIndex + 85;
        stateCounter = i % 128;
        int i2 = i % 2;
        int hashCode;
        if (i2 != 0) {
            hashCode = name.hashCode();
            int i3 = 40 / 0;
        } else {
            hashCode = name.hashCode();
        }
        // Stays -1 when no key matches, and the second switch then returns null.
        int classIndex = -1;
        switch (hashCode) {
            case -2107186802:
                if (name.equals(decodeString((char) (Gravity.getAbsoluteGravity(0, 0) + 44703), Color.blue(0), "", "").intern())) {
                    int i4 = stateIndex + 121;
                    stateCounter = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 19;
                }
                break;
            case -1585374524:
                if (name.equals(decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.indexOf("", "", 0, 0) - 264088799, "", "").intern())) {
                    classIndex = 10;
                }
                break;
            case -1513928064:
                if (name.equals(decodeWithKey("", true, new int[]{}).intern())) {
                    classIndex = 13;
                }
                break;
            case -1256969519:
                if (name.equals(decodeWithKey("", false, new int[]{}).intern())) {
                    classIndex = 20;
                }
                break;
            case -501313640:
                if (name.equals(decodeString((char) TextUtils.indexOf("", "", 0, 0), Color.blue(0), "", "").intern())) {
                    classIndex = 14;
                }
                break;
            case -498709917:
                if (name.equals(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), KeyEvent.getDeadChar(0, 0), "", "").intern())) {
                    classIndex = 8;
                }
                break;
            case -105717264:
                if (name.equals(decodeString((char) (18809 - KeyEvent.normalizeMetaState(0)), Gravity.getAbsoluteGravity(0, 0) - 303289465, "", "").intern())) {
                    int i4 = stateCounter + 113;
                    stateIndex = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 11;
                }
                break;
            case 2115:
                // getMirror('0') returns '0' (48) because the digit has no mirror, so the char
                // seed is 5788 - 48 = 5740. getMaximumFlingVelocity() >> 16 is 0.
                if (name.equals(decodeString((char) (5788 - AndroidCharacter.getMirror('0')), ViewConfiguration.getMaximumFlingVelocity() >> 16, "", "").intern())) {
                    int i4 = stateIndex + 99;
                    stateCounter = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 0;
                }
                break;
            case 289409084:
                // MeasureSpec.getMode(0) and View.resolveSize(0, 0) are both 0, so the seeds are
                // 4617 and 11869962.
                if (name.equals(decodeString((char) (View.MeasureSpec.getMode(0) + 4617), View.resolveSize(0, 0) + 11869962, "", "").intern())) {
                    classIndex = 6;
                }
                break;
            case 320151695:
                if (name.equals(decodeWithKey("", false, new int[]{}).intern())) {
                    int i4 = stateCounter + 31;
                    stateIndex = i4 % 128;
                    if (i4 % 2 == 0) {
                        classIndex = 58;
                    } else {
                        classIndex = 9;
                    }
                }
                break;
            case 435867927:
                if (name.equals(decodeWithKey("", true, new int[]{}).intern())) {
                    classIndex = 22;
                }
                break;
            case 488344453:
                if (name.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16), -1875083974 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "").intern())) {
                    classIndex = 2;
                }
                break;
            case 535330969: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (name.equals(decodeString((char) (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), -576942487 - ExpandableListView.getPackedPositionType(0L), "", "").intern())) {
                    classIndex = 12;
                }
                break;
            }
            case 553704929:
                if (name.equals(decodeWithKey("", false, new int[]{}).intern())) {
                    int i4 = stateIndex + 33;
                    stateCounter = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 7;
                }
                break;
            case 1165508119:
                if (name.equals(decodeWithKey("", true, new int[]{}).intern())) {
                    classIndex = 3;
                }
                break;
            case 1237162638: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The zoom-controls timeout is positive, so the sign test gives 1 and the char
                // seed is 1 - 1 = 0. Color.blue(0) is 0, so the int seed is -2089397388.
                if (name.equals(decodeString((char) ((zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 1), -2089397388 - Color.blue(0), "", "").intern())) {
                    classIndex = 21;
                }
                break;
            }
            case 1476063628:
                if (name.equals(decodeString((char) Color.green(0), View.resolveSize(0, 0) + 2058238264, "", "").intern())) {
                    classIndex = 1;
                }
                break;
            case 1838933446:
                if (name.equals(decodeWithKey("", true, new int[]{}).intern())) {
                    classIndex = 16;
                }
                break;
            case 1908493505:
                if (name.equals(decodeWithKey("", true, new int[]{}).intern())) {
                    classIndex = 5;
                }
                break;
            case 1955913096:
                if (name.equals(decodeWithKey("", true, new int[]{}).intern())) {
                    classIndex = 4;
                }
                break;
            case 2035065003:
                if (name.equals(decodeWithKey("", false, new int[]{}).intern())) {
                    classIndex = 15;
                }
                break;
            case 2035668095: {
                // getPackedPositionChild(0L) is -1 for a group position, so c is 0.
                // elapsedRealtime is positive, so the int seed is also 0.
                char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeString(c, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1, "", "").intern())) {
                    classIndex = 18;
                }
                break;
            }
            case 2110329530:
                if (name.equals(decodeString((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), TextUtils.indexOf("", '0', 0) + 1, "", "").intern())) {
                    int i4 = stateIndex + 103;
                    stateCounter = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 17;
                }
                break;
            default:
                break;
        }
        // Maps the index to a class. Indices 4 and 5 share AdView, and 12 and 13 share
        // AudienceNetworkActivity. Any other index, including -1, returns null.
        switch (classIndex) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11: {
                int i4 = stateIndex + 123;
                stateCounter = i4 % 128;
                int i5 = i4 % 2;
                return RewardedVideoAd.class;
            }
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return ViewReferenceMap.class;
            case 22:
                // This class comes from ReceiverBridge rather than a direct class literal.
                return ReceiverBridge.loadReceiverClass();
            default:
                return null;
        }
    }

    /**
     * Used by InterstitialListenerHandler to attach the listener to the interstitial.
     */
    public static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int i = stateCounter + 69;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        interstitialAd.setAdListener(interstitialAdListener);
        if (!z) {
            int i2 = 24 / 0;
        }
        int i3 = stateCounter + 85;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Asks the adapter directly for its placement type.
     */
    public static AdPlacementType resolvePlacementType(AdAdapter adAdapter) {
        int i = stateIndex + 121;
        stateCounter = i % 128;
        int i2 = i % 2;
        AdPlacementType placementType = adAdapter.getPlacementType();
        int i3 = stateCounter + 117;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return placementType;
    }

    /**
     * iArr holds four values: start offset, length, a value to subtract and a rotation count.
     * Under DecodeState3.lock the method copies length chars from encodedChars at the offset. It
     * then optionally unfolds them using the bytes of str, rotates them left, reverses them when z
     * is true, and finally subtracts iArr[2] from each char. Any Throwable is rethrown unchecked.
     */
    public static String decodeWithKey(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str.getBytes("");
            String str2;
            // DecodeState3.index is static and shared by the loops below, so every step runs under
            // this lock.
            synchronized (DecodeState3.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = encodedChars;
                char[] cArr2 = new char[i2];
                // The copy needs encodedChars to hold at least iArr[0] + iArr[1] chars.
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    DecodeState3.index = 0;
                    char c = 0;
                    while (true) {
                        int i5 = DecodeState3.index;
                        if (i5 < i2) {
                            // Each output char is twice the input char, plus 1 when the matching
                            // byte is 1, minus the previous output char. For example, inputs {3,
                            // 5} with bytes {1, 0} give 7, then 10 - 7 = 3. bytes must be at least
                            // as long as the copy.
                            if (bytes[i5] == 1) {
                                cArr3[i5] = (char) (((cArr2[i5] << 1) + 1) - c);
                            } else {
                                cArr3[i5] = (char) ((cArr2[i5] << 1) - c);
                            }
                            c = cArr3[i5];
                            DecodeState3.index++;
                        } else {
                            cArr2 = cArr3;
                            break;
                        }
                    }
                }
                // Rotates left by i4. For example, with "abcde" and i4 = 2, the first two chars
                // move to the end and the result is "cdeab".
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    int i6 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr2, i6, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i6);
                }
                // Reverses the whole array, so "abc" becomes "cba".
                if (z) {
                    char[] cArr5 = new char[i2];
                    DecodeState3.index = 0;
                    while (true) {
                        int i7 = DecodeState3.index;
                        if (i7 >= i2) {
                            break;
                        }
                        cArr5[i7] = cArr2[(i2 - i7) - 1];
                        DecodeState3.index++;
                    }
                    cArr2 = cArr5;
                }
                // Only runs for a positive shift. Subtraction wraps within the 16-bit char range.
                if (i3 > 0) {
                    DecodeState3.index = 0;
                    while (true) {
                        int i8 = DecodeState3.index;
                        if (i8 >= i2) {
                            break;
                        }
                        cArr2[i8] = (char) (cArr2[i8] - iArr[2]);
                        DecodeState3.index++;
                    }
                }
                str2 = new String(cArr2);
            }
            return str2;
        } catch (Throwable th) {
            // Callers can write throw rethrow(th), so a checked exception escapes without a throws
            // clause.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and
        // the method never actually returns.
        throw (T) thrown;
    }

    /**
     * A weak-keyed map from views to weak references. Each put first reports the view and
     * reference to the enclosing adapter's dispatch, using a decoded key, and only then stores the
     * entry.
     */
    public class ViewReferenceMap extends WeakHashMap implements GroupTokenizer {
        public static int mapStateIndex = 1;
        public static int mapStateCounter;
        /**
         * The 5x5 table that put reads. A value v sits at row v / 5, column v % 5, and position
         * row * 5 + column.
         */
        public static final char[] decodeTable = {};
        /**
         * Passed to dispatch on every put so the adapter can tie the event to the call that
         * created this map.
         */
        public final CallContext context;

        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, CallContext callContext) {
            super(weakHashMap);
            this.context = callContext;
        }

        @Override
        public Object put(Object obj, Object obj2) {
            int i = mapStateIndex + 75;
            int i2 = mapStateCounter = i % 128;
            int i3 = i % 2;
            // put expects a View key and a WeakReference value, and any other types fail these
            // casts.
            View view = (View) obj;
            WeakReference reference = (WeakReference) obj2;
            int i4 = i2 + 123;
            mapStateIndex = i4 % 128;
            int i5 = i4 % 2;
            BaseAdapter adapter = AdKey.this;
            CallContext callContext = context;
            // getFadingEdgeLength() >> 16 is 0, so the key length is 23. indexOf("", '0', 0) is
            // -1, so offset is 32.
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 23;
            byte offset = (byte) (31 - TextUtils.indexOf("", '0', 0));
            char[] encoded = "".toCharArray();
            String key;
            // Decodes the key pairwise against a 5x5 table
            synchronized (PairDecodeState.lock) {
                char[] table = decodeTable;
                char[] decoded = new char[length];
                // An odd length leaves one trailing char, which is decoded by subtracting offset
                // alone. With length 23, index 22 is handled here and the first 22 chars are
                // handled in 11 pairs.
                if (length % 2 != 0) {
                    length--;
                    decoded[length] = (char) (encoded[length] - offset);
                }
                if (length > 1) {
                    PairDecodeState.index = 0;
                    while (PairDecodeState.index < length) {
                        PairDecodeState.first = encoded[PairDecodeState.index];
                        PairDecodeState.second = encoded[PairDecodeState.index + 1];
                        // A pair of equal chars is not looked up in the table. Both chars just
                        // have offset subtracted.
                        if (PairDecodeState.first == PairDecodeState.second) {
                            decoded[PairDecodeState.index] = (char) (PairDecodeState.first - offset);
                            decoded[PairDecodeState.index + 1] = (char) (PairDecodeState.second - offset);
                        } else {
                            PairDecodeState.firstRow = PairDecodeState.first / 5;
                            PairDecodeState.firstColumn = PairDecodeState.first % 5;
                            PairDecodeState.secondRow = PairDecodeState.second / 5;
                            PairDecodeState.secondColumn = PairDecodeState.second % 5;
                            // Same column: both rows step up by one and wrap from 0 to 4. For
                            // example, values 2 and 7 (column 2, rows 0 and 1) become rows 4 and
                            // 0, which are table positions 22 and 2.
                            if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                                PairDecodeState.firstRow = (PairDecodeState.firstRow + 5 - 1) % 5;
                                PairDecodeState.secondRow = (PairDecodeState.secondRow + 5 - 1) % 5;
                                int firstPosition = PairDecodeState.firstRow * 5 + PairDecodeState.firstColumn;
                                int secondPosition = PairDecodeState.secondRow * 5 + PairDecodeState.secondColumn;
                                int index = PairDecodeState.index;
                                decoded[index] = table[firstPosition];
                                decoded[index + 1] = table[secondPosition];
                            } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                                PairDecodeState.firstColumn = (PairDecodeState.firstColumn + 5 - 1) % 5;
                                PairDecodeState.secondColumn = (PairDecodeState.secondColumn + 5 - 1) % 5;
                                int firstPosition = PairDecodeState.firstRow * 5 + PairDecodeState.firstColumn;
                                int secondPosition = PairDecodeState.secondRow * 5 + PairDecodeState.secondColumn;
                                int index = PairDecodeState.index;
                                decoded[index] = table[firstPosition];
                                decoded[index + 1] = table[secondPosition];
                            } else {
                                int firstPosition = PairDecodeState.firstRow * 5 + PairDecodeState.secondColumn;
                                int secondPosition = PairDecodeState.secondRow * 5 + PairDecodeState.firstColumn;
                                int index = PairDecodeState.index;
                                decoded[index] = table[firstPosition];
                                decoded[index + 1] = table[secondPosition];
                            }
                        }
                        PairDecodeState.index += 2;
                    }
                }
                key = new String(decoded);
            }
            // dispatch runs before the entry is stored, so if it throws, the map is left
            // unchanged.
            adapter.dispatch(this, callContext, key.intern(), view, reference);
            // Returns the reference previously stored for this view, or null if the view had none.
            WeakReference previous = (WeakReference) super.put(view, reference);
            int i6 = mapStateIndex;
            int i7 = i6 + 83;
            mapStateCounter = i7 % 128;
            int i8 = i7 % 2;
            int i9 = i6 + 39;
            mapStateCounter = i9 % 128;
            int i10 = i9 % 2;
            return previous;
        }

        @Override
        public final Object getSelf() {
            // Advances the map's own counters and returns this map instance.
            int i = mapStateIndex + 103;
            mapStateCounter = i % 128;
            int i2 = i % 2 != 0 ? 10 : 53;
            advanceState();
            if (i2 != 53) {
                int i3 = 42 / 0;
            }
            return this;
        }

        /**
         * Moves mapStateIndex and mapStateCounter on, using the same modulo-128 rule as AdKey's
         * counters but on this class's own static fields.
         */
        public final void advanceState() {
            int i = mapStateCounter + 25;
            int i2 = i % 128;
            mapStateIndex = i2;
            if (i % 2 == 0) {
                throw null;
            }
            i2 += 41;
            mapStateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }
}
