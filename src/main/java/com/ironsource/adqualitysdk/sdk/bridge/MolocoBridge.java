/*
 * Exposes parts of the Moloco ad SDK to a generic Dispatcher by name. createHandlers maps decoded
 * names to callbacks that return the Moloco singleton or get and set a Banner's show listener.
 * resolveClass maps decoded class names to Moloco publisher types and renderer activity classes,
 * and getSdkVersion reads a field of Moloco's BuildConfig through ReflectionHelper. Every name is
 * produced at run time by decodeKey or decodeLabel, each of which works on static scratch state
 * held in StringDecoder or CharDecodeState under that class's lock. Most static methods also
 * advance the shared flowState/flowCounter pair.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;

public final class MolocoBridge extends Dispatcher {
    // State driving the parity checks spread through this class.
    public static int flowState = 1;
    /**
     * Paired with flowState: every update in this class stores (other field + a small constant) %
     * 128, and both start non-negative, so each stays within 0..127 and the sums cannot overflow.
     */
    public static int flowCounter;

    /**
     * The name is handed unchanged to Dispatcher.
     */
    public MolocoBridge(String str) {
        super(str);
    }

    /**
     * Returns Moloco.INSTANCE typed as Object, which matches what Handler2.invoke returns, so the
     * first handler can pass it straight back.
     */
    public static Object getMoloco() {
        int i = flowCounter + 43;
        flowState = i % 128;
        int i2 = i % 2;
        Moloco moloco = Moloco.INSTANCE;
        int i3 = flowState + 97;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return moloco;
    }

    /**
     * Thin wrapper over getAdShowListener; the banner must be non-null because getAdShowListener
     * calls a method on it.
     */
    public static BannerAdShowListener getBannerAdShowListener(Banner banner) {
        int i = flowCounter + 47;
        flowState = i % 128;
        if (i % 2 == 0) {
            getAdShowListener(banner);
            throw null;
        }
        BannerAdShowListener adShowListener = getAdShowListener(banner);
        int i2 = flowCounter + 7;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return adShowListener;
    }

    /**
     * Setter used by the third handler in createHandlers; it forwards to setAdShowListener, which
     * stores the listener on the banner itself.
     */
    public static void setBannerAdShowListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int i2 = flowState + 21;
        flowCounter = i2 % 128;
        boolean z = i2 % 2 != 0;
        setAdShowListener(banner, bannerAdShowListener);
        if (z) {
            throw null;
        }
        int i4 = flowState + 117;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Looks up a static field of Moloco's BuildConfig by a decoded name through ReflectionHelper's
     * method finder and returns its value as a String. Both branches of the parity test make the
     * identical call.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Dispatcher
    public final String getSdkVersion() {
        int i = flowCounter + 49;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        String str;
        try {
            if (!z) {
                str = ReflectionHelper.getInstance().getMethodFinder().getFieldValue(BuildConfig.class, decodeKey(TextUtils.indexOf("", "", 0), "").intern());
            } else {
                str = ReflectionHelper.getInstance().getMethodFinder().getFieldValue(BuildConfig.class, decodeKey(TextUtils.indexOf("", "", 0), "").intern());
            }
        } catch (Throwable unused) {
            // Any Throwable from decoding, the lookup or the conversion yields null, so callers
            // must treat null as an unknown version rather than expect an exception.
            return null;
        }
        int i2 = flowState + 101;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Reads the listener currently stored on the banner; a null banner raises NullPointerException
     * at the method call.
     */
    public static BannerAdShowListener getAdShowListener(Banner banner) {
        int i = flowCounter + 121;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        if (z) {
            throw null;
        }
        return adShowListener;
    }

    /**
     * Replaces the banner's listener with the given one; whatever Banner.setAdShowListener does
     * with null is left to the SDK.
     */
    public static void setAdShowListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int i = flowState + 99;
        flowCounter = i % 128;
        boolean z = i % 2 != 0;
        banner.setAdShowListener(bannerAdShowListener);
        if (!z) {
            int i2 = flowCounter + 67;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        throw null;
    }

    /**
     * Decodes an encoded string. The characters, a fixed 64-bit constant and i go to
     * StringDecoder.decode. The first four characters of its result then act as a repeating key:
     * each later character at position p is XORed with the key character at p % 4 and with (p - 4)
     * times the constant. Only the characters from position 4 on are returned.
     */
    public static String decodeKey(int i, String str) {
        char[] charArray = str.toCharArray();
        // StringDecoder.index and key are static, so the lock keeps concurrent decodes from
        // sharing one cursor; every read and write of them happens inside this block.
        synchronized (StringDecoder.lock) {
            char[] decode = StringDecoder.decode(308114721020888028L, charArray, i);
            StringDecoder.index = 4;
            while (true) {
                int i2 = StringDecoder.index;
                if (i2 < decode.length) {
                    StringDecoder.key = i2 - 4;
                    int i3 = StringDecoder.index;
                    // Multiplication binds first and runs in long, so the XOR is computed in long
                    // and the char cast keeps its low 16 bits; for p = 6 the character is XORed
                    // with decode[2] and with 2 times the constant truncated to 16 bits.
                    decode[i3] = (char) (decode[i3] ^ decode[i3 % 4] ^ StringDecoder.key * 308114721020888028L);
                    StringDecoder.index++;
                } else {
                    // The decoded array needs at least four characters; with fewer, the negative
                    // count makes the String constructor throw.
                    return new String(decode, 4, decode.length - 4);
                }
            }
        }
    }

    /**
     * Decodes the first i characters of str in three steps: shift each by i3 - 53, rotate left by
     * i2 places when i2 > 0, and reverse the whole result when z is true. For i3 = 154 the shift
     * is +101. Requires str to hold at least i characters and i2 to be at most i, otherwise
     * indexing or arraycopy throws.
     */
    public static String decodeLabel(int i, String str, int i2, int i3, boolean z) {
        char[] charArray = str.toCharArray();
        // CharDecodeState's index, current and shift are static, so all use of them stays under
        // its lock.
        synchronized (CharDecodeState.lock) {
            char[] cArr = new char[i];
            CharDecodeState.index = 0;
            while (true) {
                int i4 = CharDecodeState.index;
                if (i4 < i) {
                    CharDecodeState.current = charArray[i4];
                    // The addition and the subtraction of 53 each wrap modulo 65536 through the
                    // char casts, so the net offset is simply i3 - 53.
                    cArr[CharDecodeState.index] = (char) (CharDecodeState.current + i3);
                    cArr[CharDecodeState.index] = (char) (cArr[CharDecodeState.index] - 53);
                    CharDecodeState.index++;
                } else {
                    if (i2 > 0) {
                        CharDecodeState.shift = i2;
                        char[] cArr2 = new char[i];
                        System.arraycopy(cArr, 0, cArr2, 0, i);
                        // Rotation: the first i2 characters move to the end and the rest to the
                        // front, e.g. i = 5, i2 = 2 turns abcde into cdeab; copying into cArr2
                        // first is needed because the source and target ranges overlap in cArr.
                        int i5 = i - CharDecodeState.shift;
                        int i6 = CharDecodeState.shift;
                        System.arraycopy(cArr2, 0, cArr, i5, i6);
                        System.arraycopy(cArr2, i6, cArr, 0, i - CharDecodeState.shift);
                    }
                    if (z) {
                        char[] cArr3 = new char[i];
                        CharDecodeState.index = 0;
                        while (true) {
                            int i7 = CharDecodeState.index;
                            if (i7 >= i) {
                                break;
                            }
                            // Position k takes character i - 1 - k, so cdeab from the rotation
                            // example becomes baedc.
                            cArr3[i7] = cArr[(i - i7) - 1];
                            CharDecodeState.index++;
                        }
                        cArr = cArr3;
                    }
                    return new String(cArr);
                }
            }
        }
    }

    /**
     * Builds the name-to-callback table with three entries, each keyed by a decoded, interned
     * name; if two names decoded equal, the later put would replace the earlier handler. Callbacks
     * read arguments by position, so a Banner must come first and, for the setter, a
     * BannerAdShowListener second; a wrong type fails with ClassCastException and a short list
     * with IndexOutOfBoundsException.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Dispatcher
    public final HashMap createHandlers() {
        HashMap hashMap = new HashMap();
        // This handler ignores its argument list and the call context and returns the Moloco
        // singleton.
        hashMap.put(decodeKey(-1 - TextUtils.indexOf("", '0', 0, 0), "").intern(), new Dispatcher.Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.Dispatcher.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                int i = MolocoBridge.flowCounter + 21;
                MolocoBridge.flowState = i % 128;
                if (i % 2 == 0) {
                    MolocoBridge.getMoloco();
                    throw null;
                }
                Object moloco = MolocoBridge.getMoloco();
                int i2 = MolocoBridge.flowCounter + 49;
                MolocoBridge.flowState = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return moloco;
            }
        });
        // Thread priority lies in -20..19, so adding 20 and shifting right by 6 gives 0, leaving a
        // rotation of 4; the other platform values are shifted right by 8 or 16 bits, so small
        // values add nothing. The handler returns the banner's current listener.
        hashMap.put(decodeLabel(23 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getTouchSlop() >> 8) + 154, true).intern(), new Dispatcher.Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.Dispatcher.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MolocoBridge.getBannerAdShowListener((Banner) list.get(0));
            }
        });
        // Shifting the key repeat delay right by 16 drops any delay below 65536 ms, keeping the
        // label length at 23; MeasureSpec.getMode(0) is 0, so the rotation is 15.
        int keyRepeatDelay = 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int mode = View.MeasureSpec.getMode(0) + 15;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign comparison on elapsed CPU time yields -1, 0 or 1, moving the character offset
        // around 154; the handler stores list[1] on the banner and returns null because the call
        // has no result.
        hashMap.put(decodeLabel(keyRepeatDelay, "", mode, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 154, true).intern(), new Dispatcher.Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.Dispatcher.Handler2
            public final Object invoke(List<Object> list, CallContext callContext) {
                MolocoBridge.setBannerAdShowListener((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        int i6 = flowState + 43;
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return hashMap;
    }

    /**
     * Maps a class name to a Moloco class in two passes. The first switch narrows by
     * String.hashCode and confirms with equals against the decoded name, so a hash collision with
     * different text still gives -1; the second turns the index into a Class. Twenty indices lead
     * to sixteen classes, because Banner and the three renderer activities each answer to two
     * names.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Dispatcher
    public final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        // i and i2 serve as the constants 1 and 0 in the inverted equality tests below.
        int i = 1;
        int i2 = 0;
        int index;
        switch (hashCode) {
            case -1984684559: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeKey(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -1940439161:
                if (str.equals(decodeKey(ViewConfiguration.getMaximumFlingVelocity() >> 16, "").intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1921270373:
                // Inverted test: the ternary is 1 only on a mismatch, so != 1 means the names are
                // equal and the index becomes 18.
                if ((!str.equals(decodeKey(View.getDefaultSize(0, 0), "").intern()) ? 1 : i2) != 1) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -1483746188: {
                // Here the ternary is 1 on a match, so != 1 sends a mismatch to -1 and a match
                // falls through to index 3.
                if ((str.equals(decodeKey(ViewConfiguration.getScrollBarSize() >> 8, "").intern()) ? 1 : i2) != 1) {
                    index = -1;
                    break;
                }
                int i4 = flowCounter + 19;
                flowState = i4 % 128;
                int i5 = i4 % 2;
                index = 3;
                break;
            }
            case -1473265726: {
                int edgeSlop = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeLabel(edgeSlop, "", 7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 150, true).intern())) {
                    int i5 = flowState + 81;
                    flowCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        index = 6;
                        break;
                    }
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1435839138:
                if (str.equals(decodeLabel((ViewConfiguration.getJumpTapTimeout() >> 16) + 12, "", 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 153, false).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1413560652:
                // The ternary gives i, which is 1, on a match, so the != 0 test selects index 4
                // only when the names are equal.
                if ((!str.equals(decodeLabel(ExpandableListView.getPackedPositionChild(0L) + 15, "", Gravity.getAbsoluteGravity(0, 0) + 1, 154 - View.resolveSize(0, 0), false).intern()) ? 0 : i) != 0) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -1323289850: {
                int touchSlop = 91 - (ViewConfiguration.getTouchSlop() >> 8);
                // The character 0 has no mirror partner, so getMirror returns it unchanged and the
                // rotation is 126 - 48 = 78, within the label length of 91.
                int mirror = 126 - AndroidCharacter.getMirror('0');
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeLabel(touchSlop, "", mirror, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 154, false).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case -789262976:
                if (str.equals(decodeLabel(TextUtils.getOffsetAfter("", 0) + 16, "", 13 - TextUtils.lastIndexOf("", '0', 0, 0), 154 - TextUtils.indexOf("", "", 0, 0), true).intern())) {
                    int i4 = flowCounter + 41;
                    flowState = i4 % 128;
                    if (i4 % 2 == 0) {
                        index = 16;
                        break;
                    }
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -671875674: {
                int indexOf = TextUtils.indexOf("", "") + 13;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeLabel(indexOf, "", 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (ViewConfiguration.getJumpTapTimeout() >> 16) + 154, false).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case -556413696: {
                int scrollDefaultDelay = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeLabel(scrollDefaultDelay, "", 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), ImageFormat.getBitsPerPixel(0) + 157, true).intern())) {
                    int i5 = flowState + 87;
                    flowCounter = i5 % 128;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -543102915:
                // Same inverted pattern: a match makes the ternary 0, which passes != 1 and
                // selects index 12.
                if ((!str.equals(decodeKey(MotionEvent.axisFromString("") + 1, "").intern()) ? 1 : i2) != 1) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -517600968: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction with zero data is 0, so the comparison chain yields 0 and
                // decodeKey receives 0.
                if (str.equals(decodeKey(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "").intern())) {
                    int i4 = flowState + 87;
                    flowCounter = i4 % 128;
                    int i5 = i4 % 2;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case -316379660: {
                int offsetBefore = TextUtils.getOffsetBefore("", 0) + 8;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeLabel(offsetBefore, "", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6, TextUtils.getOffsetBefore("", 0) + 150, true).intern())) {
                    int i5 = flowCounter + 93;
                    flowState = i5 % 128;
                    int i6 = i5 % 2;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 320151695: {
                int keyRepeatTimeout = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeLabel(keyRepeatTimeout, "", 5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), Color.blue(0) + 155, false).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 664452134:
                if (str.equals(decodeLabel(KeyEvent.getDeadChar(0, 0) + 77, "", 48 - (ViewConfiguration.getEdgeSlop() >> 16), 152 - TextUtils.lastIndexOf("", '0'), false).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 704479150:
                if (str.equals(decodeLabel(33 - TextUtils.indexOf("", '0'), "", 12 - (ViewConfiguration.getTouchSlop() >> 8), Color.argb(0, 0, 0, 0) + 156, true).intern())) {
                    int i4 = flowState + 51;
                    flowCounter = i4 % 128;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1395486086: {
                int axisFromString = 12 - MotionEvent.axisFromString("");
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeLabel(axisFromString, "", 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 154 - MotionEvent.axisFromString(""), false).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case 1928690944:
                if (str.equals(decodeKey(View.resolveSize(0, 0), "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1982491468:
                if (str.equals(decodeKey(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern())) {
                    int i4 = flowState + 45;
                    flowCounter = i4 % 128;
                    int i5 = i4 % 2;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Each index from 0 to 19 is set by exactly one hash case above, so every value here
        // corresponds to a single expected name.
        switch (index) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            // Both names for the MRAID renderer activity resolve to the same class.
            case 14:
            case 15: {
                Class<MraidActivity> cls = MraidActivity.class;
                int i4 = flowCounter + 75;
                flowState = i4 % 128;
                int i5 = i4 % 2;
                return cls;
            }
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            // Names with no matching hash, or with a matching hash but different text, end here;
            // callers must handle a null class.
            default: {
                int i4 = flowCounter + 109;
                flowState = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }
        }
    }
}
