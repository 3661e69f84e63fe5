/*
 * Lets a host framework reach GDT ad SDK objects by string keys. getHandlerMap registers six named
 * handlers, and each one passes its call's first argument through a pair of static wrappers to one
 * SDK getter. findClass turns a class key into one of the SDK classes. getIntegrationSdkVersion
 * reports the SDK's integration version. All keys are built at run time by decryptString or
 * decryptBlocks. Each decoder keeps its loop state in static fields and holds its own lock while
 * it runs. Most methods also move the shared flowSeed/flowCounter pair, writing each from the
 * other plus a constant modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over the GDT ad SDK. Its only instance state is the name handed to BaseAdapter, and it
 * overrides getHandlerMap, findClass and getIntegrationSdkVersion.
 */
public final class AdClassResolver extends BaseAdapter {
    // Control-flow state, advanced on every call path.
    public static int flowSeed = 1;
    /**
     * Paired with flowSeed. Every write is some value plus a constant taken modulo 128, so after
     * its first write each field stays in 0..127. Parity branches read this pair, so the order of
     * calls decides which branch a later call takes.
     */
    public static int flowCounter;
    // Round keys for the block string decoder.
    public static final int[] ROUND_KEYS = {};

    /**
     * Passes the name to BaseAdapter unchanged; this class adds no per-instance fields.
     */
    public AdClassResolver(String str) {
        super(str);
    }

    @Override
    public final HashMap getHandlerMap() {
        // A new map is built on every call, so callers that cache it see later changes only if
        // they call again. If two decoded keys were equal, the later put would replace the earlier
        // handler.
        HashMap hashMap = new HashMap();
        // The key number is worked out on each call. View.MeasureSpec.makeMeasureSpec(0, 0) packs
        // size 0 with mode 0 into 0, so decryptString gets key 40853.
        hashMap.put(decryptString(40853 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), new BaseAdapter.CallHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Returns the manager from GDTAdSdk and ignores both arguments. The list may be
                // empty for this key.
                int step = AdClassResolver.flowCounter + 11;
                AdClassResolver.flowSeed = step % 128;
                int parity = step % 2;
                IGDTAdManager adManager = AdClassResolver.getAdManager();
                int nextStep = AdClassResolver.flowCounter + 25;
                AdClassResolver.flowSeed = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return adManager;
            }
        });
        // The other handlers cast list.get(0) to the SDK type they need. An empty list throws
        // IndexOutOfBoundsException, and a wrong type throws ClassCastException. For decryptBlocks
        // the first argument is the output length, and the fling velocity shifted right by 16 is 0
        // for any value under 65536.
        hashMap.put(decryptBlocks(8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new int[]{}).intern(), new BaseAdapter.CallHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.getAppIdString((APPStatus) list.get(0));
            }
        });
        // Goes getAdExtraInfo, then getExtraInfo, then LiteAbstractAD.getExtraInfo.
        hashMap.put(decryptString(2203 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern(), new BaseAdapter.CallHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.getAdExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        // getThreadPriority returns -20..19, so adding 20 gives 0..39, and shifting right by 6
        // gives 0. The key is therefore always 46261.
        hashMap.put(decryptString((Process.getThreadPriority(0) + 20 >> 6) + 46261, "").intern(), new BaseAdapter.CallHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.getRewardType((RewardVideoAD) list.get(0));
            }
        });
        // Goes getRewardExts, then getExts, then RewardVideoAD.getExts.
        hashMap.put(decryptBlocks((byte) KeyEvent.getModifierMetaStateMask() + 16, new int[]{}).intern(), new BaseAdapter.CallHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.getRewardExts((RewardVideoAD) list.get(0));
            }
        });
        // Goes getInterstitialExt, then getExt, then UnifiedInterstitialAD.getExt.
        hashMap.put(decryptString(TextUtils.indexOf("", "", 0, 0) + 12323, "").intern(), new BaseAdapter.CallHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdClassResolver.getInterstitialExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // Updated after all six puts, so the counters move once per map build and not once per
        // handler.
        int step = flowSeed + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        return hashMap;
    }

    /**
     * Static accessor for the SDK-wide ad manager. It takes no ad object and so works before any
     * ad exists.
     */
    public static IGDTAdManager getAdManager() {
        int step = flowSeed + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        IGDTAdManager gDTAdManger = GDTAdSdk.getGDTAdManger();
        int nextStep = flowCounter + 109;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 94 / 0;
        }
        return gDTAdManger;
    }

    /**
     * Outer wrapper for the app ID. The work is done in getAppId, which reads APPStatus.getAPPID.
     */
    public static String getAppIdString(APPStatus appStatus) {
        int step = flowSeed + 41;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getAppId(appStatus);
            throw null;
        }
        return getAppId(appStatus);
    }

    /**
     * Outer wrapper for the reward ad type. getRewardAdType does the read, and this method only
     * sets flowSeed first, which changes the value getRewardAdType starts from.
     */
    public static int getRewardType(RewardVideoAD rewardVideoAD) {
        int step = flowCounter + 121;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            getRewardAdType(rewardVideoAD);
            throw null;
        }
        return getRewardAdType(rewardVideoAD);
    }

    // Maps a decoded class key to the ad SDK class it stands for.
    @Override
    public final Class findClass(String name) {
        // A name that matches no key, including one whose hash matches but whose equals test
        // fails, leaves index at -1 and gets null. Calling hashCode means a null name throws
        // NullPointerException.
        int index = -1;
        // The hash switch only narrows the choice. The equals test against the decoded key is what
        // confirms a match, so two names with the same hash cannot pick the wrong class.
        switch (name.hashCode()) {
            case -1950656211:
                if (name.equals(decryptBlocks(TextUtils.getTrimmedLength("") + 19, new int[]{}).intern())) {
                    index = 5;
                }
                break;
            case -1537668511:
                if (name.equals(decryptString(30367 - KeyEvent.getDeadChar(0, 0), "").intern())) {
                    index = 13;
                }
                break;
            case -1192770783:
                if (name.equals(decryptBlocks(30 - Color.argb(0, 0, 0, 0), new int[]{}).intern())) {
                    index = 9;
                }
                break;
            case -1125491209:
                if (name.equals(decryptBlocks(TextUtils.indexOf("", "", 0, 0) + 10, new int[]{}).intern())) {
                    index = 25;
                }
                break;
            case -1040623465:
                if (name.equals(decryptString(35099 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern())) {
                    index = 3;
                }
                break;
            case -839956733:
                if (name.equals(decryptBlocks(16 - TextUtils.lastIndexOf("", '0', 0), new int[]{}).intern())) {
                    index = 18;
                }
                break;
            case -570955421:
                if (name.equals(decryptString(TextUtils.indexOf("", "", 0) + 31223, "").intern())) {
                    index = 16;
                }
                break;
            case -427681737:
                if (name.equals(decryptBlocks(ExpandableListView.getPackedPositionChild(0L) + 8, new int[]{}).intern())) {
                    index = 20;
                }
                break;
            case -358530385:
                if (name.equals(decryptBlocks(12 - (ViewConfiguration.getTouchSlop() >> 8), new int[]{}).intern())) {
                    index = 17;
                }
                break;
            case -311779863:
                if (name.equals(decryptBlocks((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43, new int[]{}).intern())) {
                    int step = flowSeed + 39;
                    flowCounter = step % 128;
                    index = 10;
                }
                break;
            case -301299368:
                // Long.signum(SystemClock.elapsedRealtime()) is 1 once the device has been up for
                // any time, so the length here is 18 - 1 = 17.
                if (name.equals(decryptBlocks(18 - Long.signum(SystemClock.elapsedRealtime()), new int[]{}).intern())) {
                    index = 22;
                }
                break;
            case -287046183:
                if (name.equals(decryptBlocks(KeyEvent.normalizeMetaState(0) + 29, new int[]{}).intern())) {
                    index = 11;
                }
                break;
            case -207731435:
                if (name.equals(decryptString(TextUtils.getCapsMode("", 0, 0) + 49277, "").intern())) {
                    index = 8;
                }
                break;
            case 2003474:
                // Here the pair of ints is decoded as one block. The length is 4 - 0 = 4, which
                // uses all four characters the block yields.
                if (name.equals(decryptBlocks(4 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new int[]{-723064899, 522695319}).intern())) {
                    int step = flowSeed + 11;
                    flowCounter = step % 128;
                    index = step % 2 == 0 ? 23 : 66;
                }
                break;
            case 167349330:
                if (name.equals(decryptString(3989 - TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    index = 1;
                }
                break;
            case 555831221:
                if (name.equals(decryptString(Long.signum(SystemClock.elapsedRealtime()) + 31846, "").intern())) {
                    int step = flowSeed + 119;
                    flowCounter = step % 128;
                    index = step % 2 != 0 ? 100 : 19;
                }
                break;
            case 796884557:
                if (name.equals(decryptString(40879 - KeyEvent.keyCodeFromString(""), "").intern())) {
                    index = 7;
                }
                break;
            case 814717722:
                // A packed position for group 0 is 0, and its signum is 0, so the key is 22643.
                if (name.equals(decryptString(Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 22643, "").intern())) {
                    int step = flowCounter + 55;
                    flowSeed = step % 128;
                    index = 2;
                }
                break;
            case 937653587:
                if (name.equals(decryptString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59707, "").intern())) {
                    index = 21;
                }
                break;
            case 1265986405:
                if (name.equals(decryptBlocks(Long.signum(SystemClock.elapsedRealtime()) + 31, new int[]{}).intern())) {
                    index = 6;
                }
                break;
            case 1305853839:
                if (name.equals(decryptString(ExpandableListView.getPackedPositionType(0L) + 33637, "").intern())) {
                    index = 15;
                }
                break;
            case 1336889139: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) gives 0.0, so the nested sign test gives 0 and the
                // key is 13721.
                if (name.equals(decryptString(13721 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "").intern())) {
                    index = 24;
                }
                break;
            }
            case 1773421109:
                if (name.equals(decryptBlocks(TextUtils.lastIndexOf("", '0', 0) + 30, new int[]{}).intern())) {
                    int step = flowSeed + 57;
                    flowCounter = step % 128;
                    index = step % 2 != 0 ? 117 : 14;
                }
                break;
            case 1874129984:
                if (name.equals(decryptBlocks(Color.blue(0) + 8, new int[]{}).intern())) {
                    int step = flowSeed + 47;
                    flowCounter = step % 128;
                    index = 0;
                }
                break;
            case 1958130193:
                if (name.equals(decryptString(View.MeasureSpec.getMode(0) + 11351, "").intern())) {
                    int step = flowCounter + 23;
                    flowSeed = step % 128;
                    index = 12;
                }
                break;
            case 2111488863:
                // The class depends on counter state as well as the name. If flowSeed is 0, step
                // is 23, which is odd, so index 5 gives LandscapeADActivity. If flowSeed is 1,
                // step is 24, which is even, so index 4 gives DialogActivity.
                if (name.equals(decryptBlocks(27 - (Process.getThreadPriority(0) + 20 >> 6), new int[]{}).intern())) {
                    int step = flowSeed + 23;
                    flowCounter = step % 128;
                    index = step % 2 != 0 ? 5 : 4;
                }
                break;
            default:
                break;
        }
        // Several indexes lead to one class, such as 1 and 2 for ADActivity, so two different keys
        // can resolve the same class. An index with no case, outside 0..25, returns null.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    /**
     * Inner reader for the app ID. It requires a non-null APPStatus and returns getAPPID as is.
     */
    public static String getAppId(APPStatus appStatus) {
        int step = flowCounter + 9;
        flowSeed = step % 128;
        int parity = step % 2;
        String appid = appStatus.getAPPID();
        int nextStep = flowSeed + 43;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return appid;
        }
        int fault = 35 / 0;
        return appid;
    }

    /**
     * Inner reader that returns RewardVideoAD.getRewardAdType.
     */
    public static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int step = flowSeed + 115;
        flowCounter = step % 128;
        int parity = step % 2;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        int nextStep = flowCounter + 9;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return rewardAdType;
    }

    /**
     * Both counter updates read flowSeed, which has not changed in between. The second write to
     * flowCounter therefore replaces the first. For example, with flowSeed at 5, flowCounter
     * becomes 106 and then 28.
     */
    public static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int step = flowSeed + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        Map<String, String> exts = rewardVideoAD.getExts();
        int nextStep = flowSeed + 23;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return exts;
    }

    /**
     * Inner reader for the extras map of any LiteAbstractAD. getAdExtraInfo reaches this method.
     */
    public static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int step = flowCounter + 15;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            liteAbstractAD.getExtraInfo();
            throw null;
        }
        Map<String, Object> extraInfo = liteAbstractAD.getExtraInfo();
        int nextStep = flowSeed + 91;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return extraInfo;
    }

    /**
     * Outer wrapper that returns the getExtraInfo result without a cast, as a raw Map.
     */
    public static Map getAdExtraInfo(LiteAbstractAD liteAbstractAD) {
        int step = flowSeed + 67;
        flowCounter = step % 128;
        int parity = step % 2;
        Map<String, Object> extraInfo = getExtraInfo(liteAbstractAD);
        int nextStep = flowSeed + 125;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 73 / 0;
        }
        return extraInfo;
    }

    /**
     * The parity is taken before getExt runs, and getExt then moves both counters itself.
     */
    public static Map getInterstitialExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = flowSeed + 75;
        flowCounter = step % 128;
        boolean odd = step % 2 != 0;
        Map ext = getExt(unifiedInterstitialAD);
        if (odd) {
            int fault = 42 / 0;
        }
        return ext;
    }

    /**
     * Outer wrapper for reward extras. getExts returns them typed as Map<String, String>, and this
     * method returns them as a raw Map.
     */
    public static Map getRewardExts(RewardVideoAD rewardVideoAD) {
        int step = flowSeed + 53;
        flowCounter = step % 128;
        boolean odd = step % 2 != 0;
        Map<String, String> exts = getExts(rewardVideoAD);
        if (odd) {
            int fault = 5 / 0;
        }
        int nextStep = flowCounter + 53;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            return exts;
        }
        int fault = 82 / 0;
        return exts;
    }

    /**
     * Inner reader that returns UnifiedInterstitialAD.getExt.
     */
    public static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = flowCounter + 25;
        flowSeed = step % 128;
        boolean even = step % 2 == 0;
        Map ext = unifiedInterstitialAD.getExt();
        if (even) {
            int fault = 49 / 0;
        }
        int nextStep = flowSeed + 49;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return ext;
    }

    @Override
    public final String getIntegrationSdkVersion() {
        // Both writes compute flowSeed from the same flowCounter, so they store the same value.
        // With flowCounter at 10, flowSeed is 101 both times. SDKStatus is static, so the result
        // does not depend on this instance.
        int step = flowCounter + 91;
        flowSeed = step % 128;
        int parity = step % 2;
        String integrationSdkVersion = SDKStatus.getIntegrationSDKVersion();
        int nextStep = flowCounter + 91;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return integrationSdkVersion;
    }

    public static String decryptString(int key, String str) {
        // The output has exactly as many characters as the input string.
        char[] charArray = str.toCharArray();
        // KeyState.key and KeyState.index are static. Without the lock, two threads decoding at
        // once would overwrite each other's index and key.
        synchronized (KeyState.lock) {
            KeyState.key = key;
            char[] decoded = new char[charArray.length];
            KeyState.index = 0;
            while (true) {
                int position = KeyState.index;
                if (position >= charArray.length) {
                    return new String(decoded);
                }
                // Multiplication binds tighter than XOR, so each character is XORed with key times
                // its position and then with the long constant. The casts keep only the low 16
                // bits. At position 0 the product is 0, so the first character does not depend on
                // the key.
                decoded[position] = (char) (int) (charArray[position] ^ KeyState.key * position ^ 0xce7f0da3b0431e42L);
                KeyState.index++;
            }
        }
    }

    // Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network.
    public static String decryptBlocks(int length, int[] blocks) {
        // All CipherState fields are static and shared, so the whole decode runs under
        // CipherState.lock.
        synchronized (CipherState.lock) {
            char[] word = new char[4];
            // Each int yields two characters, so the output buffer has room for twice as many
            // characters as there are ints.
            char[] decoded = new char[blocks.length << 1];
            // The rounds change only this copy through permute, so ROUND_KEYS keeps its starting
            // contents across calls. The rounds read entries 0 through 17.
            int[] roundKeys = (int[]) ROUND_KEYS.clone();
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                // The length argument trims the result. It must not exceed twice the number of
                // ints, or the String constructor throws.
                if (position >= blocks.length) {
                    return new String(decoded, 0, length);
                }
                // Ints are read in pairs at position and position + 1, so the array length must be
                // even.
                int first = blocks[position];
                word[0] = (char) (first >> 16);
                word[1] = (char) first;
                int second = blocks[position + 1];
                word[2] = (char) (second >> 16);
                word[3] = (char) second;
                // word[1] is an unsigned char in 0..65535. Adding it to the high half shifted left
                // by 16 gives back the exact bit pattern of the first int, and the same holds for
                // the second int.
                CipherState.left = (word[0] << 16) + word[1];
                CipherState.right = (word[2] << 16) + word[3];
                // The round-key copy goes through permute before each block and again after it.
                CipherState.permute(roundKeys);
                // Each round XORs a round key into left, mixes transform(left) into right, and
                // then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.transform(CipherState.left ^= roundKeys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // This swap undoes the last round's swap. Then keys 16 and 17 are XORed into right
                // and left.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap ^ roundKeys[16];
                CipherState.left ^= roundKeys[17];
                int left = CipherState.left;
                // The unsigned shift splits each 32-bit half into a high and a low character
                // without carrying over the sign.
                word[0] = (char) (left >>> 16);
                word[1] = (char) left;
                int right = CipherState.right;
                word[2] = (char) (right >>> 16);
                word[3] = (char) right;
                // Permuting after the block also moves the key copy for the next block.
                CipherState.permute(roundKeys);
                int blockIndex = CipherState.index;
                // The index counts ints and steps by 2, and each int gives two characters, so the
                // offset is index times 2. For the second pair, index 2 writes characters 4 to 7.
                int offset = blockIndex << 1;
                decoded[offset] = word[0];
                decoded[offset + 1] = word[1];
                decoded[offset + 2] = word[2];
                decoded[offset + 3] = word[3];
                CipherState.index = blockIndex + 2;
            }
        }
    }
}
