/*
 * Exposes selected Five ad SDK objects to a string-keyed dispatch layer. buildLookupTable maps
 * decoded names to handlers that unpack a positional argument list and call one static accessor,
 * while classForName maps decoded names to SDK classes. Each accessor is a thin pair: a public
 * entry point that delegates to a method reading or writing one property of a config, layout or ad
 * instance. Every key is produced at run time by decodeString or decodeText. Both decoders
 * serialize on a static lock because their cursor lives in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;

public final class FiveAdBridge extends BaseAdapter {
    /**
     * Holds no fields of its own; the string is handed unchanged to BaseAdapter.
     */
    public FiveAdBridge(String str) {
        super(str);
    }

    @Override
    public final HashMap<String, Handler2> buildLookupTable() {
        // A fresh map of eleven entries is built on every call, and each decoded key is interned,
        // so repeated builds yield the same canonical String instances for equal keys.
        HashMap<String, Handler2> map = new HashMap<>();
        // The length argument is 1 minus the sign of the elapsed CPU time, so a positive reading
        // gives 0, zero gives 1 and a negative reading gives 2.
        long elapsedCpuTime = Process.getElapsedCpuTime();
        map.put(decodeText(1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                // Expects the config at index 0; a shorter list or an element of another type
                // fails with IndexOutOfBoundsException or ClassCastException before the SDK is
                // touched.
                return FiveAdBridge.appIdText((FiveAdConfig) list.get(0));
            }
        });
        map.put(decodeText(Process.myPid() >> 22, "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FiveAdBridge.slotIdText((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeString(21 - KeyEvent.normalizeMetaState(0), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FiveAdBridge.adTagText((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeString(30 - TextUtils.indexOf("", ""), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FiveAdBridge.creativeTypeValue((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeString(View.resolveSizeAndState(0, 0, 0) + 29, "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FiveAdBridge.adParameterText((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeText(View.resolveSize(0, 0), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FiveAdBridge.getListenerSafely((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeText(ViewConfiguration.getLongPressTimeout() >> 16, "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                // Setter handlers take the target ad at index 0 and the listener at index 1, and
                // return null because the underlying calls are void.
                FiveAdBridge.setListenerSafely((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeString(18 - (ViewConfiguration.getTapTimeout() >> 16), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                // Reads no arguments, so the list may be empty for this key.
                return FiveAdBridge.getFiveAd();
            }
        });
        map.put(decodeText(-1 - ImageFormat.getBitsPerPixel(0), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FiveAdBridge.advertiserNameText((FiveAdCustomLayout) list.get(0));
            }
        });
        // The modifier mask is narrowed to a byte before the subtraction, so only its low eight
        // bits, read as a signed value, affect the length.
        map.put(decodeString(14 - ((byte) KeyEvent.getModifierMetaStateMask()), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                FiveAdBridge.setLoadListenerSafely((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        map.put(decodeText(ExpandableListView.getPackedPositionType(0L), "").intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                FiveAdBridge.setViewEventListenerSafely((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        return map;
    }

    // Resolves a lookup key to the Five SDK class it stands for, or null if unknown.
    @Override
    public final Class classForName(String str) {
        // 65535 is the no-match sentinel; each case that fails its equals check resets to it, so a
        // string that only shares a hash code still ends in null. A null argument throws
        // NullPointerException at hashCode.
        char c = 65535;
        // The hash code picks a candidate cheaply, and the equals against the decoded key confirms
        // it, because distinct strings can share a hash.
        switch (str.hashCode()) {
            case -1836618638: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeText(1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), "").intern())) {
                    c = '\r';
                    break;
                }
                c = 65535;
                break;
            }
            case -1782131271:
                if (str.equals(decodeText(Process.myTid() >> 22, "").intern())) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case -962125644: {
                // A positive maximum volume gives length 0, zero gives 1, and a negative value
                // gives 2, mirroring the CPU-time sign test used elsewhere.
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeText(1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), "").intern())) {
                    c = '\f';
                    break;
                }
                c = 65535;
                break;
            }
            case -939888073:
                if (str.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 12, "").intern())) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -853874964:
                if (str.equals(decodeString(TextUtils.getCapsMode("", 0, 0) + 12, "").intern())) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -735613671: {
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (str.equals(decodeText(1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), "").intern())) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            }
            case -624329424:
                if (str.equals(decodeString(TextUtils.indexOf("", '0') + 19, "").intern())) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -295916403:
                if (str.equals(decodeText(View.MeasureSpec.getSize(0), "").intern())) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case -189625759:
                if (str.equals(decodeString(18 - View.resolveSize(0, 0), "").intern())) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -6611420:
                if (str.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 16, "").intern())) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 636996201:
                if (str.equals(decodeText(KeyEvent.keyCodeFromString(""), "").intern())) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case 890103511:
                if (str.equals(decodeText(Color.argb(0, 0, 0, 0), "").intern())) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 1252059573:
                if (str.equals(decodeString(17 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern())) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case 1508614908:
                if (str.equals(decodeString((Process.myTid() >> 22) + 11, "").intern())) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            case 1835584239:
                if (str.equals(decodeText(Drawable.resolveOpacity(0, 0), "").intern())) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 1942443945:
                if (str.equals(decodeText(KeyEvent.normalizeMetaState(0), "").intern())) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 2104624789:
                if (str.equals(decodeString(6 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern())) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Two pairs of codes lead to the same class: 3 and 4 both yield FiveAdCustomLayout, and 13
        // and 14 both yield AdActivity; any other code, including the 65535 sentinel, returns
        // null.
        switch (c) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case '\b':
                return FiveAdListener.class;
            case '\t':
                return FiveAdVideoReward.class;
            case '\n':
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case '\f':
                return FiveAdViewEventListener.class;
            case '\r':
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Each public Text or Value method forwards to an Of method that reads one value from the SDK
     * object; a null argument throws NullPointerException inside the Of method.
     */
    public static String appIdText(FiveAdConfig fiveAdConfig) {
        return appIdOf(fiveAdConfig);
    }

    public static String appIdOf(FiveAdConfig fiveAdConfig) {
        // Reads the public appId field directly rather than calling a getter.
        return fiveAdConfig.appId;
    }

    public static String advertiserNameText(FiveAdCustomLayout fiveAdCustomLayout) {
        return advertiserNameOf(fiveAdCustomLayout);
    }

    public static String advertiserNameOf(FiveAdCustomLayout fiveAdCustomLayout) {
        return fiveAdCustomLayout.getAdvertiserName();
    }

    public static String slotIdText(FiveAdInterface fiveAdInterface) {
        return slotIdOf(fiveAdInterface);
    }

    public static String slotIdOf(FiveAdInterface fiveAdInterface) {
        return fiveAdInterface.getSlotId();
    }

    public static String adTagText(FiveAdInterface fiveAdInterface) {
        return adTagOf(fiveAdInterface);
    }

    public static String adTagOf(FiveAdInterface fiveAdInterface) {
        return fiveAdInterface.getFiveAdTag();
    }

    public static String adParameterText(FiveAdInterface fiveAdInterface) {
        return adParameterOf(fiveAdInterface);
    }

    public static String adParameterOf(FiveAdInterface fiveAdInterface) {
        return fiveAdInterface.getAdParameter();
    }

    /**
     * Returns the SDK's CreativeType value as is, where the other read accessors return a String
     * or a listener.
     */
    public static CreativeType creativeTypeValue(FiveAdInterface fiveAdInterface) {
        return creativeTypeOf(fiveAdInterface);
    }

    public static CreativeType creativeTypeOf(FiveAdInterface fiveAdInterface) {
        return fiveAdInterface.getCreativeType();
    }

    public static void setListenerSafely(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        setListener(fiveAdInterface, fiveAdListener);
    }

    public static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        // The listener is passed through unchanged, including null, so its handling is left to
        // FiveAdInterface.
        fiveAdInterface.setListener(fiveAdListener);
    }

    public static FiveAdListener getListenerSafely(FiveAdInterface fiveAdInterface) {
        return getListener(fiveAdInterface);
    }

    public static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        return fiveAdInterface.getListener();
    }

    public static void setLoadListenerSafely(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
    }

    public static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
    }

    public static void setViewEventListenerSafely(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        setViewEventListener(fiveAdInterface, fiveAdViewEventListener);
    }

    public static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
    }

    public static FiveAd getFiveAd() {
        // Returns whatever FiveAd.getSingleton gives, without caching it in this class.
        return FiveAd.getSingleton();
    }

    @Override
    public final String getSdkVersion() {
        // Taken straight from the SDK at call time, so it reflects the Five library actually on
        // the classpath.
        return FiveAd.getSdkSemanticVersion();
    }

    // Decodes an obfuscated string by running a 16-round block cipher over pairs of chars.
    public static String decodeString(int length, String str) {
        char[] chars = str.toCharArray();
        // CharPairCipher.index is static and shared, so the whole decode runs under
        // CharPairCipher.lock; without it, two threads would advance the same index and interleave
        // their output.
        synchronized (CharPairCipher.lock) {
            char[] result = new char[chars.length];
            CharPairCipher.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = CharPairCipher.index;
                // The result is cut to length chars, which drops any trailing pad char of the last
                // pair; for example, six input chars with length 5 decode three pairs and return
                // the first five.
                if (position >= chars.length) {
                    return new String(result, 0, length);
                }
                // Each pass consumes two input chars starting at the shared index, so the input is
                // expected to hold an even count.
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // Each round undoes one Feistel step: block[1] is recovered from block[0] first,
                // then block[0] from the new block[1], with sum stepping down by a fixed amount.
                // The char casts wrap all arithmetic to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char decoded = (char) (second - (first + sum ^ (first << 4) + 42068 ^ (first >>> 5) + 12466));
                    block[1] = decoded;
                    block[0] = (char) (first - ((decoded >>> 5) + 14844 ^ (decoded + sum ^ (decoded << 4) + 53509)));
                    sum -= 40503;
                }
                // Rereads the static index rather than reusing position, stores the decoded pair
                // at index and index plus one, then advances by two.
                int index = CharPairCipher.index;
                result[index] = block[0];
                result[index + 1] = block[1];
                CharPairCipher.index = index + 2;
            }
        }
    }

    // Decodes an obfuscated string by XOR-ing each char after the 4-char header with the header and a running key.
    public static String decodeText(int length, String str) {
        char[] chars = str.toCharArray();
        // XorCipher.position and offset are static, so the loop holds XorCipher.lock for its full
        // length to keep concurrent calls from sharing a cursor.
        synchronized (XorCipher.lock) {
            // The buffer returned by prepare is decoded in place; its first four chars act as a
            // repeating header and are left out of the returned string.
            char[] buffer = XorCipher.prepare(-5479571423410704660L, chars, length);
            // Decoding starts just past the four-char header.
            XorCipher.position = 4;
            while (true) {
                int position = XorCipher.position;
                if (position >= buffer.length) {
                    // Returns only the chars after the header.
                    return new String(buffer, 4, buffer.length - 4);
                }
                position -= 4;
                // offset is the zero-based distance from the header, so the first decoded char has
                // offset 0.
                XorCipher.offset = position;
                int current = XorCipher.position;
                // For position p, the char is XORed with header char buffer[p % 4] and with (p -
                // 4) times the constant, cut to its low 16 bits. At p = 4 the multiplier is 0, so
                // only buffer[0] applies; at p = 5, buffer[1] and one times the constant apply.
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ XorCipher.offset * -5479571423410704660L);
                XorCipher.position++;
            }
        }
    }
}
