/*
 * Resolves class names and builds named call handlers for a bridge onto the IronSource and Unity
 * LevelPlay ad SDKs. resolveClass matches a requested name against names decoded from a static
 * character table and returns the matching SDK class, or null. createHandlers maps decoded names
 * to the handler objects that forward calls into those SDKs, and getSdkVersion reports the
 * mediation SDK version. Every decoded string comes from decode, which XORs table entries with a
 * position-based key. The static counter and index fields are stepped by this class and by every
 * handler in the package.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdAdapterInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdViewBinderInterface;
import com.ironsource.mediationsdk.ads.nativead.internal.InternalNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.internal.NativeAdViewHolder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.unity3d.ironsourceads.IronSourceAds;
import com.unity3d.ironsourceads.banner.BannerAdInfo;
import com.unity3d.ironsourceads.banner.BannerAdRequest;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.interstitial.InterstitialAdInfo;
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAdRequest;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.ironsourceads.rewarded.RewardedAdInfo;
import com.unity3d.ironsourceads.rewarded.RewardedAdListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Supplies the three BaseAdapter overrides: class lookup by name, the handler map, and the SDK
 * version.
 */
public final class ClassRegistry extends BaseAdapter {
    /**
     * Shared step value that this class and every handler update; each assignment takes a
     * non-negative sum modulo 128, so it stays in 0 to 127. Updates are not synchronized.
     */
    public static int counter;
    /**
     * Companion step value to counter, starting at 1; every assignment is also reduced modulo 128,
     * so it stays in 0 to 127.
     */
    public static int index = 1;
    /**
     * Source characters for decode; every decoded name is a slice of this array chosen by an
     * offset and a length.
     */
    public static final char[] decodeTable;
    /**
     * Multiplied by each character position in decode; only the low 16 bits of each product affect
     * the result, because the XOR is cast to char.
     */
    public static final long decodeKey;

    static {
        // Fills decodeTable once, when the class is initialized; any failure aborts initialization
        // of ClassRegistry.
        try {
            char[] data = new char[1392];
            // ISO-8859-1 turns each character of the literal into exactly one byte. asCharBuffer
            // then reads byte pairs as big-endian UTF-16 units, so 1392 chars need 2784 bytes, and
            // a shorter buffer throws BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 1392);
            decodeTable = data;
            decodeKey = 8421073549252027698L;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged. Because this is a static initializer, the
            // JVM wraps any non-Error in ExceptionInInitializerError, and later uses of the class
            // then fail with NoClassDefFoundError.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the name straight to BaseAdapter.
     */
    public ClassRegistry(String simpleName) {
        super(simpleName);
    }

    /**
     * Works in two stages: the first switch turns the requested name into a small integer target,
     * and the second switch maps that target to a Class. A name that matches none of the decoded
     * names leaves target at -1 and yields null. A null name throws NullPointerException at
     * hashCode.
     */
    @Override
    public final Class resolveClass(String name) {
        // The hash is only a fast prefilter. Distinct strings can share a hash, so each case still
        // confirms the match with equals against the decoded name.
        int hashCode = name.hashCode();
        // Starts at 15 so that a case which breaks out of the labeled block without assigning
        // target still resolves to the class for 15, which is DTBAdView.
        int target = 15;
        // A match inside a case leaves this labeled block with break lookup and skips the target =
        // -1 below. A plain break, for a hash hit whose name differs, leaves only the switch and
        // falls through to -1.
        lookup: {
            switch (hashCode) {
                case -2063883567:
                    {
                        // Each case builds the three decode arguments (length, key and table
                        // offset) from constants combined with platform API results or their
                        // signs. Changing one of these expressions changes which slice is decoded
                        // and breaks the match.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char key = (char) (38845
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        // intern() returns the canonical string instance; equals still compares
                        // contents, so a match depends only on the decoded characters.
                        if (name.equals(decode(View.resolveSizeAndState(0, 0, 0) + 18, key,
                                (byte) KeyEvent.getModifierMetaStateMask() + 629).intern())) {
                            // The parity of the stepped value chooses the target. The step is also
                            // stored in counter, reduced to 0 to 127.
                            int step = index + 73;
                            counter = step % 128;
                            target = step % 2 != 0 ? 88 : 26;
                            break lookup;
                        }
                        // A hash hit with different text falls through to target = -1.
                        break;
                    }
                case -2054763962:
                    {
                        char key = (char) (Color.green(0) + 55987);
                        float minVolume = AudioTrack.getMinVolume();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decode(25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), key,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 602).intern())) {
                            // Steps index as a side effect of a match; the target is 25 whatever
                            // the parity.
                            int step = counter + 43;
                            index = step % 128;
                            target = 25;
                            break lookup;
                        }
                        break;
                    }
                case -2044561387:
                    {
                        // Cases with no counter update pick a fixed target on a match.
                        char key = (char) (-1 - android.os.Process.getGidForName(""));
                        if (name.equals(decode(20 - TextUtils.indexOf("", '0'), key,
                                731 - TextUtils.getOffsetBefore("", 0)).intern())) {
                            target = 31;
                            break lookup;
                        }
                        break;
                    }
                case -1879025222:
                    {
                        char key = (char) (View.MeasureSpec.getMode(0) + 13697);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8, key,
                                369 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                            // This case exits the block without assigning target, so the initial
                            // 15 is used and the name resolves to DTBAdView.
                            break lookup;
                        }
                        break;
                    }
                case -1810844504:
                    {
                        char key = (char) (38029 - (byte) KeyEvent.getModifierMetaStateMask());
                        int length = View.combineMeasuredStates(0, 0) + 20;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decode(length, key,
                                1089 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                            target = 47;
                            break lookup;
                        }
                        break;
                    }
                case -1704786309:
                    {
                        char key = (char) (TextUtils.indexOf("", "", 0) + 420);
                        if (name.equals(decode((ViewConfiguration.getTapTimeout() >> 16) + 20, key,
                                90 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                            target = 4;
                            break lookup;
                        }
                        break;
                    }
                case -1678289205:
                    {
                        char key = (char) Color.blue(0);
                        if (name.equals(decode(48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), key,
                                42 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            target = 3;
                            break lookup;
                        }
                        break;
                    }
                case -1406023077:
                    {
                        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        if (name.equals(decode(Color.alpha(0) + 50, key,
                                158 - AndroidCharacter.getMirror('0')).intern())) {
                            // Worked example: with index at 10, step is 103, counter becomes 103
                            // and the odd step selects target 2, giving ControllerActivity. With
                            // index at 11, step is 104 and the even step selects 5, giving
                            // InterstitialActivity.
                            int step = index + 93;
                            counter = step % 128;
                            target = step % 2 != 0 ? 2 : 5;
                            break lookup;
                        }
                        break;
                    }
                case -1323215337:
                    {
                        char key = (char) ExpandableListView.getPackedPositionType(0L);
                        if (name.equals(decode(12 - Drawable.resolveOpacity(0, 0), key,
                                292 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                            target = 10;
                            break lookup;
                        }
                        break;
                    }
                case -1282106699:
                    {
                        char key = (char) (android.os.Process.getGidForName("") + 1);
                        if (name.equals(decode(50 - ExpandableListView.getPackedPositionGroup(0L), key,
                                905 - TextUtils.lastIndexOf("", '0')).intern())) {
                            target = 40;
                            break lookup;
                        }
                        break;
                    }
                case -1276273849:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        // Negated form of the same test: a mismatch breaks out of the switch to
                        // target = -1, and a match continues below.
                        if (!name.equals(decode(22 - View.MeasureSpec.getMode(0), key,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 348).intern())) {
                            break;
                        }
                        // On a match index is carried into counter before the fixed target 14,
                        // which gives ImpressionDataListener.
                        int step = index + 27;
                        counter = step % 128;
                        target = 14;
                        break lookup;
                    }
                case -1115843213:
                    {
                        char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        if (name.equals(decode(14 - (ViewConfiguration.getJumpTapTimeout() >> 16), key,
                                333 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            target = 13;
                            break lookup;
                        }
                        break;
                    }
                case -1088585376:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                        if (name.equals(decode(29 - View.getDefaultSize(0, 0), key,
                                956 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                            target = 41;
                            break lookup;
                        }
                        break;
                    }
                case -989825485:
                    {
                        char key = (char) TextUtils.indexOf("", "", 0);
                        if (name.equals(decode(18 - ImageFormat.getBitsPerPixel(0), key,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 646).intern())) {
                            target = 27;
                            break lookup;
                        }
                        break;
                    }
                case -838208757:
                    {
                        char key = (char) (51533 - KeyEvent.getDeadChar(0, 0));
                        if (name.equals(decode(17 - TextUtils.indexOf("", '0'), key,
                                665 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                            target = 28;
                            break lookup;
                        }
                        break;
                    }
                case -643050252:
                    {
                        char key = (char) (KeyEvent.keyCodeFromString("") + 11262);
                        if (name.equals(decode(ImageFormat.getBitsPerPixel(0) + 46, key,
                                175 - TextUtils.indexOf("", "")).intern())) {
                            target = 7;
                            break lookup;
                        }
                        break;
                    }
                case -609786639:
                    {
                        char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (name.equals(decode(11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                key, 1183 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                            target = 52;
                            break lookup;
                        }
                        break;
                    }
                case -559540471:
                    {
                        char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        if (name.equals(decode(29 - ImageFormat.getBitsPerPixel(0), key,
                                500 - View.resolveSize(0, 0)).intern())) {
                            target = 20;
                            break lookup;
                        }
                        break;
                    }
                case -498709917:
                    {
                        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        if (name.equals(decode(22 - View.resolveSizeAndState(0, 0, 0), key,
                                View.MeasureSpec.getSize(0) + 1140).intern())) {
                            target = 50;
                            break lookup;
                        }
                        break;
                    }
                case -498060603:
                    {
                        char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8, key,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15).intern())) {
                            target = 1;
                            break lookup;
                        }
                        break;
                    }
                case -393802555:
                    {
                        char key = (char) ((android.os.Process.myTid() >> 22) + 5011);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Same negated pattern; a match sets target 54, which gives
                        // RewardedAdListener.
                        if (!name.equals(decode(19
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), key,
                                1207 - (android.os.Process.myPid() >> 22)).intern())) {
                            break;
                        }
                        target = 54;
                        break lookup;
                    }
                case -284636416:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        char key = (char) (45955 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15,
                                key, Color.red(0) + 1016).intern())) {
                            target = 44;
                            break lookup;
                        }
                        break;
                    }
                case -154075626:
                    {
                        char key = (char) TextUtils.indexOf("", "", 0, 0);
                        if (name.equals(decode(TextUtils.indexOf("", "") + 21, key,
                                816 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                            target = 35;
                            break lookup;
                        }
                        break;
                    }
                case -153002112:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        if (name.equals(decode(93 - AndroidCharacter.getMirror('0'), key,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 1043).intern())) {
                            target = 46;
                            break lookup;
                        }
                        break;
                    }
                case 30304559:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char key = (char) (56873 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int length = 36 - (ViewConfiguration.getTouchSlop() >> 8);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (name.equals(decode(length, key,
                                530 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                            target = 21;
                            break lookup;
                        }
                        break;
                    }
                case 85893348:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25466);
                        if (name.equals(decode(View.combineMeasuredStates(0, 0) + 19, key,
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 985).intern())) {
                            target = 42;
                            break lookup;
                        }
                        break;
                    }
                case 149942051:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        if (name.equals(decode(9 - TextUtils.indexOf("", '0', 0, 0), key,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 323).intern())) {
                            // The step is taken from counter and stored in index, the reverse of
                            // the earlier cases; its parity picks between two target values.
                            int step = counter + 91;
                            index = step % 128;
                            target = step % 2 != 0 ? 12 : 124;
                            break lookup;
                        }
                        break;
                    }
                case 204897024:
                    {
                        char key = (char) (TextUtils.indexOf("", '0') + 1);
                        int length = 21 - Gravity.getAbsoluteGravity(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decode(length, key,
                                1162 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                .intern())) {
                            target = 51;
                            break lookup;
                        }
                        break;
                    }
                case 307677661:
                    {
                        char key = (char) (55709 - (ViewConfiguration.getEdgeSlop() >> 16));
                        if (name.equals(decode(12 - Color.blue(0), key,
                                1003 - ImageFormat.getBitsPerPixel(0)).intern())) {
                            target = 43;
                            break lookup;
                        }
                        break;
                    }
                case 308060116:
                    {
                        char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        if (name.equals(decode(12 - TextUtils.indexOf("", "", 0), key,
                                1031 - KeyEvent.keyCodeFromString("")).intern())) {
                            // Steps counter from index on a match; target 45 resolves to
                            // BannerAdView.
                            int step = index + 41;
                            counter = step % 128;
                            target = 45;
                            break lookup;
                        }
                        break;
                    }
                case 320151695:
                    {
                        char key = (char) Drawable.resolveOpacity(0, 0);
                        if (name.equals(decode(14 - TextUtils.indexOf("", "", 0, 0), key,
                                1108 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                            target = 48;
                            break lookup;
                        }
                        break;
                    }
                case 334118616:
                    {
                        char key = (char) (41705 - TextUtils.indexOf("", '0', 0));
                        if (name.equals(decode(ExpandableListView.getPackedPositionType(0L) + 23, key,
                                409 - TextUtils.getOffsetBefore("", 0)).intern())) {
                            target = 17;
                            break lookup;
                        }
                        break;
                    }
                case 663296747:
                    {
                        char key = (char) (53433 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        if (name.equals(decode(18 - (ViewConfiguration.getEdgeSlop() >> 16), key,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24).intern())) {
                            target = 2;
                            break lookup;
                        }
                        break;
                    }
                case 766880816:
                    {
                        char key = (char) KeyEvent.keyCodeFromString("");
                        if (name.equals(decode(27 - KeyEvent.normalizeMetaState(0), key,
                                836 - MotionEvent.axisFromString("")).intern())) {
                            // Steps counter from index; target 36 resolves to
                            // NativeAdViewBinderInterface.
                            int step = index + 21;
                            counter = step % 128;
                            target = 36;
                            break lookup;
                        }
                        break;
                    }
                case 779287609:
                    {
                        char key = (char) (android.os.Process.getGidForName("") + 60466);
                        if (name.equals(decode(22 - (android.os.Process.myPid() >> 22), key,
                                TextUtils.indexOf("", "") + 220).intern())) {
                            target = 8;
                            break lookup;
                        }
                        break;
                    }
                case 823061407:
                    {
                        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                        if (name.equals(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 17, key,
                                View.combineMeasuredStates(0, 0) + 779).intern())) {
                            target = 33;
                            break lookup;
                        }
                        break;
                    }
                case 894546539:
                    {
                        char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        if (!name.equals(decode(TextUtils.indexOf("", "") + 24, key,
                                683 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                            break;
                        }
                        target = 29;
                        break lookup;
                    }
                case 1052532031:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 51287);
                        if (name.equals(decode(14 - KeyEvent.getDeadChar(0, 0), key,
                                1193 - KeyEvent.normalizeMetaState(0)).intern())) {
                            target = 53;
                            break lookup;
                        }
                        break;
                    }
                case 1069602180:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16820);
                        int length = 24 - View.getDefaultSize(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (name.equals(decode(length, key,
                                708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            target = 30;
                            break lookup;
                        }
                        break;
                    }
                case 1081984916:
                    {
                        char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1443);
                        if (name.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 20, key,
                                (KeyEvent.getMaxKeyCode() >> 16) + 796).intern())) {
                            target = 34;
                            break lookup;
                        }
                        break;
                    }
                case 1180349927:
                    {
                        char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (name.equals(decode((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 49, key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 241).intern())) {
                            target = 9;
                            break lookup;
                        }
                        break;
                    }
                case 1226831433:
                    {
                        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 19336);
                        if (name.equals(decode(TextUtils.indexOf("", '0', 0) + 16, key,
                                Drawable.resolveOpacity(0, 0) + 870).intern())) {
                            target = 38;
                            break lookup;
                        }
                        break;
                    }
                case 1266525324:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                        if (name.equals(decode(View.MeasureSpec.getSize(0) + 21, key,
                                884 - android.os.Process.getGidForName("")).intern())) {
                            target = 39;
                            break lookup;
                        }
                        break;
                    }
                case 1267145181:
                    {
                        char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 27540);
                        if (!name.equals(decode(18 - View.MeasureSpec.getSize(0), key,
                                1122 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                            break;
                        }
                        // Worked example: with counter at 5, step is 64 and even, so target 9
                        // gives IronSourceBannerLayout. With counter at 6, step is 65 and odd, so
                        // target 49 gives InterstitialAdInfo.
                        int step = counter + 59;
                        index = step % 128;
                        if (step % 2 == 0) {
                            target = 9;
                            break lookup;
                        }
                        target = 49;
                        break lookup;
                    }
                case 1304950957:
                    {
                        char key = (char) (Color.alpha(0) + 29782);
                        if (name.equals(decode(TextUtils.lastIndexOf("", '0', 0, 0) + 16, key,
                                ViewConfiguration.getDoubleTapTimeout() >> 16).intern())) {
                            target = 0;
                            break lookup;
                        }
                        break;
                    }
                case 1432059210:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int length = 39 - Color.green(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (name.equals(decode(length, key,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 460).intern())) {
                            target = 19;
                            break lookup;
                        }
                        break;
                    }
                case 1517126868:
                    {
                        char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        int length = Gravity.getAbsoluteGravity(0, 0) + 15;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decode(length, key,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 161)
                                .intern())) {
                            target = 6;
                            break lookup;
                        }
                        break;
                    }
                case 1628896204:
                    {
                        char key = (char) (-1 - android.os.Process.getGidForName(""));
                        int length = (KeyEvent.getMaxKeyCode() >> 16) + 27;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decode(length, key,
                                751 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                                .intern())) {
                            target = 32;
                            break lookup;
                        }
                        break;
                    }
                case 1773831812:
                    {
                        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 17261);
                        if (name.equals(decode(TextUtils.indexOf("", "") + 14, key,
                                589 - View.combineMeasuredStates(0, 0)).intern())) {
                            target = 24;
                            break lookup;
                        }
                        break;
                    }
                case 1870849118:
                    {
                        char key = (char) ExpandableListView.getPackedPositionType(0L);
                        if (name.equals(decode(17 - Color.blue(0), key,
                                1225 - Drawable.resolveOpacity(0, 0)).intern())) {
                            target = 55;
                            break lookup;
                        }
                        break;
                    }
                case 1910059890:
                    {
                        char key = (char) (11210 - ExpandableListView.getPackedPositionType(0L));
                        if (name.equals(decode(17 - Drawable.resolveOpacity(0, 0), key,
                                571 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                            target = 23;
                            break lookup;
                        }
                        break;
                    }
                case 1910219460:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21064);
                        if (name.equals(decode(19 - View.resolveSizeAndState(0, 0, 0), key,
                                303 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                            target = 11;
                            break lookup;
                        }
                        break;
                    }
                case 1955369613:
                    {
                        char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        if (name.equals(decode(6 - (ViewConfiguration.getEdgeSlop() >> 16), key,
                                864 - KeyEvent.getDeadChar(0, 0)).intern())) {
                            target = 37;
                            break lookup;
                        }
                        break;
                    }
                case 1955530641:
                    {
                        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float length = PointF.length(0.0F, 0.0F);
                        if (!name.equals(decode(6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                key, 566 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                            break;
                        }
                        target = 22;
                        break lookup;
                    }
                case 2019413793:
                    {
                        char key = (char) Color.alpha(0);
                        int length = KeyEvent.normalizeMetaState(0) + 31;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (name.equals(decode(length, key,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 378).intern())) {
                            target = 16;
                            break lookup;
                        }
                        break;
                    }
                case 2019599576:
                    {
                        char key = (char) View.MeasureSpec.getSize(0);
                        if (name.equals(decode(Color.blue(0) + 29, key,
                                480 - AndroidCharacter.getMirror('0')).intern())) {
                            target = 18;
                            break lookup;
                        }
                        break;
                    }
                // A hash that no case lists leaves the switch and reaches target = -1.
                default:
                    break;
            }
            // Reached only by leaving the switch without break lookup, meaning no case name
            // matched; -1 has no case below, so the method returns null.
            target = -1;
        }
        // Maps the chosen target to a class literal. Several targets share one class, so more than
        // one decoded name can resolve to the same type.
        switch (target) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            // Targets 2 and 3 both yield ControllerActivity; the later pairs 4 and 5, 6 and 7, 8
            // and 9, 39 and 40, and 45 and 46 share a class in the same way.
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerSmashListener.class;
            case 12:
                return IronSource.class;
            case 13:
                return ImpressionData.class;
            case 14:
                return ImpressionDataListener.class;
            // 15 is also the initial target, so this branch also serves the case that matches
            // without assigning target.
            case 15:
            case 16:
                return DTBAdView.class;
            case 17:
                return LevelPlayBannerListener.class;
            case 18:
                return LevelPlayInterstitialListener.class;
            case 19:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 20:
                {
                    // Resolving this listener steps counter from index before returning.
                    int step = index + 97;
                    counter = step % 128;
                    return LevelPlayRewardedVideoListener.class;
                }
            case 21:
                return LevelPlayRewardedVideoManualListener.class;
            case 22:
                return AdInfo.class;
            case 23:
                return LevelPlayNativeAd.class;
            case 24:
                return NativeAdLayout.class;
            case 25:
                return LevelPlayNativeAdListener.class;
            case 26:
                return LevelPlayMediaView.class;
            case 27:
                return AdapterNativeAdData.class;
            case 28:
                return NativeAdViewHolder.class;
            case 29:
                return InternalNativeAdListener.class;
            case 30:
                return NativeAdAdapterInterface.class;
            case 31:
                return NativeAdDataInterface.class;
            case 32:
                return NativeAdInteractionListener.class;
            case 33:
                return NativeAdInterface.class;
            case 34:
                return NativeAdLoadListener.class;
            case 35:
                return NativeAdSmashListener.class;
            case 36:
                return NativeAdViewBinderInterface.class;
            case 37:
                return AdData.class;
            case 38:
                return LevelPlayAdInfo.class;
            case 39:
            case 40:
                return LevelPlayBannerAdView.class;
            case 41:
                return LevelPlayBannerAdViewListener.class;
            case 42:
                return IronSourceAds.AdFormat.class;
            case 43:
                return BannerAdInfo.class;
            case 44:
                return BannerAdRequest.class;
            case 45:
            case 46:
                return BannerAdView.class;
            case 47:
                {
                    // Steps index from counter before the class literal is returned.
                    Class<BannerAdViewListener> listenerClass = BannerAdViewListener.class;
                    int step = counter + 81;
                    index = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return listenerClass;
                }
            case 48:
                return InterstitialAd.class;
            case 49:
                return InterstitialAdInfo.class;
            case 50:
                return InterstitialAdListener.class;
            case 51:
                return InterstitialAdRequest.class;
            case 52:
                return RewardedAd.class;
            case 53:
                return RewardedAdInfo.class;
            case 54:
                return RewardedAdListener.class;
            case 55:
                return RewardedAdRequest.class;
            // Covers -1 and every target value not listed, returning null.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call, so callers get fresh handler instances each time. It has
     * seven put calls, each keyed by a decoded name; if two decoded keys were equal, the later put
     * would replace the earlier handler.
     */
    @Override
    public final HashMap createHandlers() {
        // Generic HashMap with no ordering, so iteration order over handler names is not defined.
        HashMap<String, BaseAdapter.Handler2> handlers = new HashMap<>();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Key and length come from sign tests and platform values, as in resolveClass. The offset
        // 1242, minus the shifted tap timeout, selects the slice that names the Placement handler.
        handlers.put(decode(16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), key,
                1242 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new PlacementNameHandler());
        char key1 = (char) (4107 - Gravity.getAbsoluteGravity(0, 0));
        // Banner placement name handler; its name slice starts near offset 1258, adjusted by the
        // shifted process id.
        handlers.put(decode((KeyEvent.getMaxKeyCode() >> 16) + 28, key1, (android.os.Process.myPid() >> 22) + 1258)
                .intern(), new BannerPlacementNameHandler());
        char key2 = (char) (TextUtils.indexOf("", "", 0, 0) + 61557);
        // Entry for the handler that returns the full impression data JSON.
        handlers.put(decode(TextUtils.indexOf("", "", 0, 0) + 21, key2, 1286 - Color.alpha(0)).intern(),
                new AllDataHandler());
        char key3 = (char) (62119 - (ViewConfiguration.getScrollBarSize() >> 8));
        // Entry for the handler that adds an impression data listener.
        handlers.put(decode(25 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), key3,
                (ViewConfiguration.getTouchSlop() >> 8) + 1307).intern(), new AddImpressionDataListenerHandler());
        char key4 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        float length = PointF.length(0.0F, 0.0F);
        // Entry for the handler that removes an impression data listener.
        handlers.put(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 28, key4,
                TextUtils.lastIndexOf("", '0') + 1333).intern(), new RemoveImpressionDataListenerHandler());
        char key5 = (char) (32191 - KeyEvent.normalizeMetaState(0));
        // Entry for the handler that sets a native ad listener.
        handlers.put(decode(19 - TextUtils.indexOf("", ""), key5, 1360 - Color.green(0)).intern(),
                new SetNativeAdListenerHandler());
        char key6 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int keyLength = 13 - (android.os.Process.myTid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Entry for the handler that returns AdData server data.
        handlers.put(decode(keyLength, key6, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1378)
                .intern(), new ServerDataHandler());
        // Advances index from counter after the map is built; the map is returned whatever the
        // parity.
        int step = counter + 61;
        index = step % 128;
        return handlers;
    }

    /**
     * Delegates to IronSourceUtils.getSDKVersion() and advances index from counter before and
     * after the call.
     */
    @Override
    public final String getSdkVersion() {
        int step = counter + 103;
        index = step % 128;
        // The version string comes directly from the mediation SDK utility, unchanged.
        String sdkVersion = IronSourceUtils.getSDKVersion();
        int nextStep = counter + 101;
        index = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return sdkVersion;
    }

    // Decodes `length` characters of the table starting at `offset`, XOR-ed with the position key and `key`.
    public static String decode(int length, char key, int offset) {
        // DecodeState2.position is a shared static cursor, so the lock keeps concurrent decodes
        // from advancing each other's position. Without it, two threads could write into the wrong
        // slots or skip characters.
        synchronized (DecodeState2.lock) {
            // The length must be non-negative, and offset + length must not exceed 1392, or the
            // array accesses throw.
            char[] buf = new char[length];
            // Resets the shared cursor for each call; it holds the current character index only
            // while the lock is held.
            DecodeState2.position = 0;
            while (DecodeState2.position < length) {
                int position = DecodeState2.position;
                // For position p the result is table[offset + p] XOR (p * decodeKey) XOR key,
                // truncated to char. The long product may overflow, but only its low 16 bits
                // survive the cast, so the same (length, key, offset) always yields the same
                // string.
                buf[position] = (char) (decodeTable[offset + position] ^ position * decodeKey ^ key);
                DecodeState2.position = position + 1;
            }
            // Builds a new String from the filled buffer; the buffer is not reused.
            return new String(buf);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions pass through undeclared.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) and the
        // compiler treats that path as ending there.
        throw (T) thrown;
    }
}
