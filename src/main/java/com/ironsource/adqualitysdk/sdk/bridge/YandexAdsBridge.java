/*
 * Gives callers that hold only names access to a fixed set of Yandex mobile ads SDK classes and
 * calls. resolveClass maps a class name to its Class. getHandlers builds a name-to-handler map;
 * each handler casts its positional arguments and forwards them through one or two layers of
 * static wrappers to an SDK getter or listener setter. Lookup names and map keys are built at run
 * time by unscrambleText or decodeName, which rebuild strings from character data under a static
 * lock. Every wrapper also updates counterA or counterB, reducing each new value modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;

public final class YandexAdsBridge extends BaseAdapter {
    // Rolling counters updated on each call.
    public static int counterA = 1;
    /**
     * Starts at 0 while counterA starts at 1; after any update each holds a value from 0 to 127,
     * because every assignment takes a non-negative sum modulo 128.
     */
    public static int counterB = 0;
    /**
     * Source characters for decodeName, which copies a slice of this table starting at iArr[0].
     */
    public static final char[] charTable = {};

    /**
     * Passes the given string unchanged to the BaseAdapter constructor; every field this class
     * declares is static, so instances hold no state of their own here.
     */
    public YandexAdsBridge(String str) {
        super(str);
    }

    /**
     * Returns the version string from MobileAds.getLibraryVersion() after moving counterA; with
     * counterB at 0, the first step sets counterA to 69 and the second to 65.
     */
    @Override
    public final String getVersion() {
        counterA = (counterB + 69) % 128;
        String libraryVersion = MobileAds.getLibraryVersion();
        int i2 = counterB + 65;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return libraryVersion;
    }

    /**
     * Looks a class up in two steps. The first switch narrows by String.hashCode and then confirms
     * with equals against a decoded name, so two names that share a hash cannot be confused. The
     * resulting index then selects the Class in the second switch, and a name that fails either
     * check yields null.
     */
    @Override
    public final Class resolveClass(String str) {
        int index;
        // Each case builds its unscrambleText arguments (length, shift, offset) from platform
        // calls on zero or empty input; float and long results are first reduced to their sign,
        // -1, 0 or 1.
        switch (str.hashCode()) {
            case -1850459313: {
                int length = 5 - TextUtils.lastIndexOf("", '0', 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                index = str.equals(unscrambleText(length, "",
                        5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        144 - TextUtils.indexOf("", '0', 0, 0), true).intern()) ? 14 : -1;
                break;
            }
            case -1836618638: {
                int length = AndroidCharacter.getMirror('0') - 38;
                float pointLength = PointF.length(0.0F, 0.0F);
                index = str.equals(unscrambleText(length, "",
                        2 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        (ViewConfiguration.getTouchSlop() >> 8) + 144, false).intern()) ? 0 : -1;
                break;
            }
            case -1666698098:
                if (str.equals(unscrambleText(9 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "", 9 - Color.blue(0), 140 - Color.red(0), false).intern())) {
                    counterB = (counterA + 19) % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1401317165:
                // Some names are confirmed with decodeName instead of unscrambleText; the hash
                // still decides which comparison runs.
                index = str.equals(decodeName("", true, new int[]{}).intern()) ? 10 : -1;
                break;
            case -1338246468: {
                int length = 41 - View.getDefaultSize(0, 0);
                int shift = 25 - TextUtils.getTrimmedLength("");
                float pointLength = PointF.length(0.0F, 0.0F);
                index = str.equals(unscrambleText(length, "", shift,
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 139, true).intern()) ? 8 : -1;
                break;
            }
            case -1139615429: {
                int length = 39 - View.resolveSize(0, 0);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(unscrambleText(length, "",
                        32 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        View.MeasureSpec.getMode(0) + 140, false).intern())) {
                    // The index is 0 when counterA + 51 is odd and 1 when it is even; both map to
                    // AdActivity. With counterA at 1, the sum 52 is even, which gives 1.
                    int i2 = counterA + 51;
                    counterB = i2 % 128;
                    index = i2 % 2 != 0 ? 0 : 1;
                    break;
                }
                index = -1;
                break;
            }
            case -1115843213:
                if (str.equals(unscrambleText(14 - View.MeasureSpec.makeMeasureSpec(0, 0), "",
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1,
                        Color.argb(0, 0, 0, 0) + 146, true).intern())) {
                    counterB = (counterA + 3) % 128;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -650052115:
                if (str.equals(decodeName(null, true, new int[]{}).intern())) {
                    counterA = (counterB + 49) % 128;
                    counterB = (counterA + 37) % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -610771047: {
                int length = 9 - TextUtils.indexOf("", '0', 0);
                int shift = 2 - TextUtils.getOffsetBefore("", 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                index = str.equals(unscrambleText(length, "", shift,
                        143 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), false).intern()) ? 20 : -1;
                break;
            }
            case -609786639:
                index = str.equals(decodeName("", false, new int[]{}).intern()) ? 15 : -1;
                break;
            case -572702516:
                index = str.equals(unscrambleText(Color.argb(0, 0, 0, 0) + 9, "",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 9,
                        144 - ExpandableListView.getPackedPositionType(0L), true).intern()) ? 3 : -1;
                break;
            case -564429827: {
                int length = 23 - ExpandableListView.getPackedPositionGroup(0L);
                int shift = 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(unscrambleText(length, "", shift,
                        144 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), false).intern())) {
                    int i2 = counterB + 7;
                    counterA = i2 % 128;
                    index = i2 % 2 == 0 ? 47 : 16;
                    break;
                }
                index = -1;
                break;
            }
            case -150968480:
                index = str.equals(unscrambleText(9 - (ViewConfiguration.getScrollBarSize() >> 8), "",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                        139 - ExpandableListView.getPackedPositionType(0L), false).intern()) ? 18 : -1;
                break;
            case 308060116:
                index = str.equals(decodeName("", false, new int[]{}).intern()) ? 7 : -1;
                break;
            case 320151695:
                index = str.equals(decodeName(null, true, new int[]{}).intern()) ? 12 : -1;
                break;
            case 871099991:
                if (str.equals(unscrambleText(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                        3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        Gravity.getAbsoluteGravity(0, 0) + 147, false).intern())) {
                    counterB = (counterA + 43) % 128;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 957243679:
                if (str.equals(decodeName("", true, new int[]{}).intern())) {
                    int i2 = counterB + 113;
                    counterA = i2 % 128;
                    index = i2 % 2 == 0 ? 36 : 11;
                    break;
                }
                index = -1;
                break;
            case 1228411167:
                index = str.equals(unscrambleText(26 - TextUtils.indexOf("", '0', 0), "",
                        18 - View.combineMeasuredStates(0, 0),
                        android.os.Process.getGidForName("") + 147, false).intern()) ? 13 : -1;
                break;
            case 1955530641: {
                int length = TextUtils.indexOf("", "") + 6;
                int shift = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(unscrambleText(length, "", shift,
                        137 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1), false).intern())) {
                    counterB = (counterA + 105) % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 1955869213:
                if (str.equals(unscrambleText((ViewConfiguration.getLongPressTimeout() >> 16) + 6, "",
                        TextUtils.getOffsetAfter("", 0) + 1,
                        (ViewConfiguration.getTouchSlop() >> 8) + 140, false).intern())) {
                    counterB = (counterA + 69) % 128;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2117435870:
                index = str.equals(decodeName("", true, new int[]{}).intern()) ? 19 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 0 and 1, and also 7 and 8, share a class because two different names resolve to
        // AdActivity and two to BannerAdView.
        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            // Covers the -1 set by the first switch for any unmatched name.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call. Each key is a decoded name and each value is a Handler2
     * whose invoke reads its arguments by position from the list, casts them to SDK types and
     * forwards them to one static wrapper below. Getter handlers return the wrapper's result and
     * setter handlers return null.
     */
    @Override
    public final HashMap getHandlers() {
        HashMap<String, Handler2> hashMap = new HashMap<>();
        // HashMap.put replaces an existing entry, so if two decoded keys were equal, only the
        // handler put last would remain.
        hashMap.put(decodeName("", false, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // A list that is too short throws IndexOutOfBoundsException, and an element of the
                // wrong type throws ClassCastException before the wrapper runs; the same holds for
                // every handler here.
                return YandexAdsBridge.getAdUnitId((AdInfo) list.get(0));
            }
        });
        hashMap.put(decodeName("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getImpressionRawData2((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeName("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Setter handlers take the SDK object at position 0 and the listener at position
                // 1.
                YandexAdsBridge.setVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeName("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getInterstitialInfo((InterstitialAd) list.get(0));
            }
        });
        hashMap.put(decodeName("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getRewardAmount2((Reward) list.get(0));
            }
        });
        hashMap.put(decodeName("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getRewardType((Reward) list.get(0));
            }
        });
        hashMap.put(decodeName("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getRewardedInfo((RewardedAd) list.get(0));
            }
        });
        hashMap.put(unscrambleText(26 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 145, true).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                YandexAdsBridge.setRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        // The length, shift and offset for the next key are computed into locals first; the float
        // result adds only its sign, -1, 0 or 1, to the offset.
        int listenerKeyLength = 30 - View.getDefaultSize(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(unscrambleText(listenerKeyLength, "",
                29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                MotionEvent.axisFromString("") + 148, false).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                YandexAdsBridge.setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        int urlKeyLength = 15 - View.getDefaultSize(0, 0);
        int urlKeyShift = View.resolveSizeAndState(0, 0, 0) + 11;
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(unscrambleText(urlKeyLength, "", urlKeyShift,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 142, true).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getMediaFileUrl2((MediaFile) list.get(0));
            }
        });
        hashMap.put(unscrambleText(19 - View.MeasureSpec.getMode(0), "",
                6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                140 - (ViewConfiguration.getScrollBarSize() >> 8), false).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getVideoMediaFile((VideoAd) list.get(0));
            }
        });
        int infoKeyLength = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int infoKeyShift = 9 - Color.alpha(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(unscrambleText(infoKeyLength, "", infoKeyShift,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 141, false).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return YandexAdsBridge.getVideoAdInfo((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeName("", true, new int[]{}).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                YandexAdsBridge.setBannerAdListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        // Advances counterB once the map is complete; with counterA at 1 it becomes 74.
        counterB = (counterA + 73) % 128;
        return hashMap;
    }

    /**
     * Entry point of the ad-unit chain: delegates to getAdUnitId2, which reads
     * AdInfo.getAdUnitId(), and hands that string back unchanged.
     */
    public static String getAdUnitId(AdInfo adInfo) {
        int i2 = counterA + 107;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            getAdUnitId2(adInfo);
            throw null;
        }
        String adUnitId = getAdUnitId2(adInfo);
        int i3 = counterA + 29;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            return adUnitId;
        }
        int i4 = 52 / 0;
        return adUnitId;
    }

    /**
     * Returns the impression's raw data string through getImpressionRawData; with counterA at 1,
     * the first step sets counterB to 8.
     */
    public static String getImpressionRawData2(ImpressionData impressionData) {
        counterB = (counterA + 7) % 128;
        String rawData = getImpressionRawData(impressionData);
        int i2 = counterB + 101;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 82 / 0;
        }
        return rawData;
    }

    /**
     * Calls ImpressionData.getRawData() directly, so a null impressionData throws
     * NullPointerException.
     */
    public static String getImpressionRawData(ImpressionData impressionData) {
        int i2 = counterA + 117;
        counterB = i2 % 128;
        String rawData = impressionData.getRawData();
        if (i2 % 2 != 0) {
            int i3 = 5 / 0;
        }
        return rawData;
    }

    /**
     * Forwards both arguments to setVideoEventListener, which installs the listener on the
     * controller.
     */
    public static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i2 = counterA + 121;
        counterB = i2 % 128;
        setVideoEventListener(videoController, videoEventListener);
        if (i2 % 2 != 0) {
            int i3 = 89 / 0;
        }
    }

    /**
     * Returns the interstitial's AdInfo through getInterstitialInfo2, which calls
     * InterstitialAd.getInfo().
     */
    public static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
        int i2 = counterB + 13;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            getInterstitialInfo2(interstitialAd);
            throw null;
        }
        return getInterstitialInfo2(interstitialAd);
    }

    /**
     * Outer step of the reward-amount chain: getRewardAmount reads Reward.getAmount(), and that
     * int is passed back unchanged.
     */
    public static int getRewardAmount2(Reward reward) {
        int i2 = counterA + 119;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            getRewardAmount(reward);
            throw null;
        }
        int amount = getRewardAmount(reward);
        int i4 = counterB + 87;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return amount;
    }

    /**
     * Returns Reward.getType() through getRewardType2.
     */
    public static String getRewardType(Reward reward) {
        int i3 = counterB + 125;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            getRewardType2(reward);
            throw null;
        }
        return getRewardType2(reward);
    }

    /**
     * Installs the rewarded-ad listener through setRewardedAdListener. The counter update after
     * that call reads the counterB value the inner method has just written.
     */
    public static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        counterB = (counterA + 107) % 128;
        setRewardedAdListener(rewardedAd, rewardedAdEventListener);
        int i2 = counterB + 91;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 86 / 0;
    }

    /**
     * Returns the VideoAd's MediaFile through getVideoMediaFile2. counterB is read after that
     * call, so the inner method's last write to it feeds this method's next update.
     */
    public static MediaFile getVideoMediaFile(VideoAd videoAd) {
        counterB = (counterA + 87) % 128;
        MediaFile mediaFile = getVideoMediaFile2(videoAd);
        int i4 = counterB + 111;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return mediaFile;
    }

    /**
     * Returns VideoAd.getInfo() through getVideoInfo.
     */
    public static String getVideoAdInfo(VideoAd videoAd) {
        int i3 = counterB + 31;
        counterA = i3 % 128;
        String videoInfo = getVideoInfo(videoAd);
        if (i3 % 2 == 0) {
            int i5 = 8 / 0;
        }
        return videoInfo;
    }

    /**
     * Installs the interstitial listener through setInterstitialAdListener, which calls
     * InterstitialAd.setAdEventListener.
     */
    public static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int i2 = counterB + 89;
        counterA = i2 % 128;
        setInterstitialAdListener(interstitialAd, interstitialAdEventListener);
        if (i2 % 2 == 0) {
            throw null;
        }
        int i3 = counterB + 87;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Calls VideoAd.getMediaFile(); a null videoAd throws NullPointerException.
     */
    public static MediaFile getVideoMediaFile2(VideoAd videoAd) {
        int i2 = counterB + 113;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            videoAd.getMediaFile();
            throw null;
        }
        MediaFile mediaFile = videoAd.getMediaFile();
        counterB = (counterA + 5) % 128;
        return mediaFile;
    }

    /**
     * Returns MediaFile.getUrl() through getMediaFileUrl; counterB is read after that call, which
     * has just set it.
     */
    public static String getMediaFileUrl2(MediaFile mediaFile) {
        counterA = (counterB + 43) % 128;
        String url = getMediaFileUrl(mediaFile);
        int i2 = counterB + 55;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 77 / 0;
        }
        return url;
    }

    /**
     * Installs the banner listener through setBannerAdListener2, whose last write sets counterA,
     * and then derives counterB from it. Trace with counterB at 0: counterA becomes 63, then 107,
     * then 9, and counterB ends at 32.
     */
    public static void setBannerAdListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        counterA = (counterB + 63) % 128;
        setBannerAdListener2(bannerAdView, bannerAdEventListener);
        counterB = (counterA + 23) % 128;
    }

    /**
     * Reads RewardedAd.getInfo(), the innermost step of getRewardedInfo.
     */
    public static AdInfo getRewardedInfo2(RewardedAd rewardedAd) {
        counterA = (counterB + 85) % 128;
        AdInfo info = rewardedAd.getInfo();
        int i2 = counterA + 69;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * Reads InterstitialAd.getInfo(). Both counter writes use counterA, which this method leaves
     * unchanged, so counterB ends at counterA plus 119 modulo 128, for example 120 when counterA
     * is 1.
     */
    public static AdInfo getInterstitialInfo2(InterstitialAd interstitialAd) {
        counterB = (counterA + 17) % 128;
        AdInfo info = interstitialAd.getInfo();
        counterB = (counterA + 119) % 128;
        return info;
    }

    /**
     * Calls RewardedAd.setAdEventListener with the given listener, then leaves counterB at
     * counterA plus 43 modulo 128.
     */
    public static void setRewardedAdListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i2 = counterA + 99;
        counterB = i2 % 128;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        if (i2 % 2 != 0) {
            int i3 = 77 / 0;
        }
        counterB = (counterA + 43) % 128;
    }

    /**
     * Calls InterstitialAd.setAdEventListener with the given listener; a null interstitialAd
     * throws NullPointerException.
     */
    public static void setInterstitialAdListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        counterA = (counterB + 47) % 128;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        int i2 = counterB + 111;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 93 / 0;
    }

    /**
     * Calls BannerAdView.setBannerAdEventListener. The final write leaves counterA at counterB
     * plus 9 modulo 128, which setBannerAdListener then reads.
     */
    public static void setBannerAdListener2(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        counterA = (counterB + 107) % 128;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        counterA = (counterB + 9) % 128;
    }

    /**
     * Outer step of the rewarded-info chain: returns the AdInfo from getRewardedInfo2, then sets
     * counterA from the counterB value that call wrote.
     */
    public static AdInfo getRewardedInfo(RewardedAd rewardedAd) {
        int i2 = counterB + 93;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            getRewardedInfo2(rewardedAd);
            throw null;
        }
        AdInfo rewardedInfo2 = getRewardedInfo2(rewardedAd);
        counterA = (counterB + 65) % 128;
        return rewardedInfo2;
    }

    /**
     * Calls VideoController.setVideoEventListener. counterA is not changed here, so counterB ends
     * at counterA plus 35 modulo 128.
     */
    public static void setVideoEventListener(VideoController videoController, VideoEventListener videoEventListener) {
        counterB = (counterA + 39) % 128;
        videoController.setVideoEventListener(videoEventListener);
        counterB = (counterA + 35) % 128;
    }

    /**
     * Reads Reward.getAmount(), the innermost step of getRewardAmount2.
     */
    public static int getRewardAmount(Reward reward) {
        int i2 = counterA + 99;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            reward.getAmount();
            throw null;
        }
        return reward.getAmount();
    }

    /**
     * Reads Reward.getType(), the innermost step of getRewardType.
     */
    public static String getRewardType2(Reward reward) {
        int i2 = counterB + 15;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            reward.getType();
            throw null;
        }
        return reward.getType();
    }

    /**
     * Reads VideoAd.getInfo(), the innermost step of getVideoAdInfo.
     */
    public static String getVideoInfo(VideoAd videoAd) {
        counterA = (counterB + 95) % 128;
        String info = videoAd.getInfo();
        int i2 = counterB + 11;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Reads MediaFile.getUrl(), the innermost step of getMediaFileUrl2.
     */
    public static String getMediaFileUrl(MediaFile mediaFile) {
        int i2 = counterA + 53;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            mediaFile.getUrl();
            throw null;
        }
        return mediaFile.getUrl();
    }

    /**
     * Reads AdInfo.getAdUnitId(), the innermost step of getAdUnitId.
     */
    public static String getAdUnitId2(AdInfo adInfo) {
        counterB = (counterA + 7) % 128;
        String adUnitId = adInfo.getAdUnitId();
        int i3 = counterA + 19;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return adUnitId;
    }

    // Decodes a string by offsetting, rotating and optionally reversing its characters.
    public static String unscrambleText(int i2, String str, int i3, int i4, boolean z) {
        // i2 is the output length, i3 the left rotation and i4 the per-character offset, and z
        // requests a final reversal. Only the first i2 characters of str are read, so str must be
        // at least that long.
        int i6;
        char[] charArray = str.toCharArray();
        // The static index, current and shift fields of DecodeState serve as the loop counter and
        // scratch values. The lock keeps two threads decoding at once from overwriting each
        // other's progress.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i2];
            DecodeState.index = 0;
            while (true) {
                int i7 = DecodeState.index;
                if (i7 >= i2) {
                    break;
                }
                DecodeState.current = charArray[i7];
                // Adding i4 and then subtracting '+' (43) gives a net shift of i4 - 43; for
                // example, 'A' (65) with i4 = 50 becomes 72, which is 'H'.
                cArr[DecodeState.index] = (char) (DecodeState.current + i4);
                int i8 = DecodeState.index;
                cArr[i8] = (char) (cArr[i8] - '+');
                DecodeState.index++;
            }
            // Rotates left by i3, so the first i3 characters move to the end: abcde with i3 = 2
            // becomes cdeab. An i3 above i2 would give arraycopy a negative length, which throws.
            if (i3 > 0) {
                DecodeState.shift = i3;
                char[] cArr2 = new char[i2];
                // The copy is needed because both arraycopy calls below write into cArr while
                // still reading the original order.
                System.arraycopy(cArr, 0, cArr2, 0, i2);
                System.arraycopy(cArr2, 0, cArr, i2 - DecodeState.shift, DecodeState.shift);
                System.arraycopy(cArr2, DecodeState.shift, cArr, 0, i2 - DecodeState.shift);
            }
            // Reversal runs after rotation, so abcde with i3 = 2 and z true yields baedc.
            if (z) {
                char[] cArr3 = new char[i2];
                DecodeState.index = 0;
                while (true) {
                    i6 = DecodeState.index;
                    if (i6 >= i2) {
                        break;
                    }
                    cArr3[i6] = cArr[(i2 - i6) - 1];
                    DecodeState.index = i6 + 1;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    // Decodes a slice of the shared char table: optional bit mixing, rotation, reversal and offset.
    public static String decodeName(String str, boolean z, int[] iArr) {
        // iArr supplies, in order, the start index in charTable, the output length, a value
        // subtracted from every character and a left rotation. When str is not null, it supplies
        // one control byte per output position for the mixing step.
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String str2;
            int i3;
            // DecodeState3 holds the shared loop index, so every decode is serialized on its lock.
            synchronized (DecodeState3.lock) {
                int i4 = iArr[0];
                int i5 = iArr[1];
                int i6 = iArr[2];
                int i7 = iArr[3];
                char[] cArr = new char[i5];
                System.arraycopy(charTable, i4, cArr, 0, i5);
                if (bytes != null) {
                    char[] cArr2 = new char[i5];
                    DecodeState3.index = 0;
                    char c2 = 0;
                    while (true) {
                        int i8 = DecodeState3.index;
                        if (i8 >= i5) {
                            break;
                        }
                        // Each output doubles the source character, adds 1 when the control byte
                        // is 1 and subtracts the previous output. For sources 3 and 5 with bytes 1
                        // and 0, this gives 3*2+1-0 = 7 and then 5*2-7 = 3.
                        if (bytes[i8] == 1) {
                            cArr2[i8] = (char) (((cArr[i8] << 1) + 1) - c2);
                        } else {
                            cArr2[i8] = (char) ((cArr[i8] << 1) - c2);
                        }
                        c2 = cArr2[i8];
                        DecodeState3.index++;
                    }
                    cArr = cArr2;
                }
                // The same left rotation as in unscrambleText, applied after mixing and before
                // reversal.
                if (i7 > 0) {
                    char[] cArr3 = new char[i5];
                    System.arraycopy(cArr, 0, cArr3, 0, i5);
                    System.arraycopy(cArr3, 0, cArr, i5 - i7, i7);
                    System.arraycopy(cArr3, i7, cArr, 0, i5 - i7);
                }
                if (z) {
                    char[] cArr4 = new char[i5];
                    DecodeState3.index = 0;
                    while (true) {
                        i3 = DecodeState3.index;
                        if (i3 >= i5) {
                            break;
                        }
                        cArr4[i3] = cArr[(i5 - i3) - 1];
                        DecodeState3.index = i3 + 1;
                    }
                    cArr = cArr4;
                }
                // The subtraction comes last and is skipped when iArr[2] is zero or negative; a
                // result below zero wraps around modulo 65536 because the compound assignment
                // narrows back to char.
                if (i6 > 0) {
                    DecodeState3.index = 0;
                    while (true) {
                        int i9 = DecodeState3.index;
                        if (i9 >= i5) {
                            break;
                        }
                        cArr[i9] -= iArr[2];
                        DecodeState3.index++;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check at run time and the original throwable
        // propagates. The call site writes throw rethrow(...) so the compiler knows decodeName
        // cannot fall through.
        throw (T) thrown;
    }
}
