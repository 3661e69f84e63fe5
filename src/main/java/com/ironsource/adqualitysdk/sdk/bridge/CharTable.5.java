/*
 * Turns a class name string into one of the mbridge SDK Class objects imported above, and wraps
 * three small mbridge getters and setters. resolveClass switches on name.hashCode() to pick one
 * candidate, builds that candidate's comparison string with InlineMarker from the static
 * cipherChars table and cipherKey, and accepts the name only when equals holds. A second hash
 * switch covers the newout classes before null is returned. InlineMarker runs under
 * CipherState.lock because it keeps its loop index in the shared CipherState.position field, and
 * several paths step the static counters flowState and flowSeed, whose parity chooses between
 * branches.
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
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.newout.IMBRRewardVideoHandler;
import com.mbridge.msdk.newout.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

/**
 * Abstract base for the two nested final subclasses below. BaseAdapter is not imported, so by Java
 * name resolution it is the class of that name in this same package; the resolveClass method in
 * CampaignFieldAccess overrides a method declared somewhere in that supertype chain.
 */
public abstract class CharTable extends BaseAdapter {
    public static int tableState = 1;
    public static final int[] lookupTable = {1119478901, 2116018671, 1042100925, 1067758064, 911793477, 572546744, -84512888,
            1879762549, -834406547, -656221130, -2035489490, -1141303645, -1743710526, -1533624184, -2124649893,
            -1565843612, -2134562484, -905866502};

    /**
     * Groups the class lookup with three static helpers for mbridge objects. Its state is all
     * static, so every instance and every caller shares the same counters and the same character
     * table. resolveClass is the only instance method and needs no setup beyond the class
     * initialisation that assigns cipherChars and cipherKey.
     */
    public static final class CampaignFieldAccess extends CharTable {
        // Counters that drive the branch flow of this class.
        public static int flowState = 1;
        /**
         * flowSeed starts at the Java default of 0 and flowState at 1. In the shown methods each
         * write is a counter plus a positive constant, reduced modulo 128, so from these starting
         * values both stay within 0 to 127. Each update writes the counter it did not read, so the
         * order of calls decides every later parity.
         */
        public static int flowSeed;
        /**
         * Source table for InlineMarker. Each call passes a start offset into this array and reads
         * count consecutive entries from there, so offset plus count must not exceed its length or
         * the read throws ArrayIndexOutOfBoundsException. Being static final, it is assigned once
         * during class initialisation.
         */
        public static final char[] cipherChars;
        /**
         * Multiplied by each output position in InlineMarker and mixed into that character, so the
         * same table entry gives a different character at a different position.
         */
        public static final long cipherKey;

        // Maps an encoded class name to the Mintegral class it stands for, or null if unknown.
        @Override
        public final Class resolveClass(String name) {
            // Branch number for the second switch. It is assigned on a confirmed match inside the
            // labeled block, or set to -1 when no candidate matched. A null name throws
            // NullPointerException at the hashCode() call before any of this happens.
            int index;
            // Every matching case leaves with break lookup, which jumps past the index = -1
            // assignment at the end of this block. A case whose comparison fails uses a plain
            // break, which only leaves the switch and so lands on that assignment. Turning a break
            // lookup into a plain break would reset a found index to -1.
            lookup: {
                // The int switch narrows the name to at most one candidate per hash value, and the
                // equals check that follows confirms it, since two different strings can share a
                // hashCode. A name whose hash matches no case goes to default and ends with index
                // -1.
                switch (name.hashCode()) {
                    case -2107186802:
                        {
                            // Each case follows one pattern: InlineMarker receives a length, a
                            // char mixed into every output character, and a start offset into
                            // cipherChars, each built from an Android API call on fixed arguments
                            // plus a constant. Changing any of these expressions changes the
                            // generated string, so the name would no longer match.
                            char c = (char) (1155 - TextUtils.getCapsMode("", 0, 0));
                            // intern returns the canonical copy of the generated string, but the
                            // test itself uses equals, so it compares contents and not references.
                            if (name.equals(InlineMarker((ViewConfiguration.getPressedStateDuration() >> 16) + 16, c,
                                    452 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                                index = 22;
                                break lookup;
                            }
                            break;
                        }
                    case -1980005015:
                        {
                            char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                            if (name.equals(InlineMarker((ViewConfiguration.getScrollDefaultDelay() >> 16) + 15, c,
                                    TextUtils.getOffsetBefore("", 0) + 547).intern())) {
                                index = 27;
                                break lookup;
                            }
                            break;
                        }
                    case -1945308362:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // The nested conditional is the signum of complexToFloat(0): 1 for a
                            // positive result, 0 for zero and -1 for a negative one, subtracted
                            // from the constant to form the char. The same three-way pattern
                            // recurs below for floats and longs from other Android calls.
                            char c = (char) (47992 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            if (name.equals(InlineMarker(ExpandableListView.getPackedPositionChild(0L) + 55, c,
                                    (KeyEvent.getMaxKeyCode() >> 16) + 993).intern())) {
                                index = 45;
                                break lookup;
                            }
                            break;
                        }
                    case -1940754118:
                        {
                            char c = (char) TextUtils.indexOf("", "", 0, 0);
                            if (name.equals(InlineMarker(TextUtils.lastIndexOf("", '0', 0) + 19, c,
                                    73 - TextUtils.getOffsetAfter("", 0)).intern())) {
                                index = 3;
                                break lookup;
                            }
                            break;
                        }
                    case -1874906197:
                        {
                            // myPid() is shifted right by 22 bits, so only the top bits of the
                            // process id reach the subtraction; the char, and with it the whole
                            // comparison string, depends on the value myPid() returns.
                            char c = (char) (59080 - (android.os.Process.myPid() >> 22));
                            if (name.equals(InlineMarker(24 - (ViewConfiguration.getScrollDefaultDelay() >> 16), c,
                                    891 - View.MeasureSpec.getMode(0)).intern())) {
                                // Here the counters choose the result: step is flowSeed + 53,
                                // flowState takes step % 128, and the parity of step picks index
                                // 95 or 42. With flowSeed at its start value 0, step is 53,
                                // flowState becomes 53, and the odd step gives 42, which the
                                // second switch maps to MBridgeVastEndCardView. Index 95 has no
                                // case there, so it reaches default, where this hash is not listed
                                // and null comes back.
                                int step = flowSeed + 53;
                                flowState = step % 128;
                                index = step % 2 == 0 ? 95 : 42;
                                break lookup;
                            }
                            break;
                        }
                    case -1850171958:
                        {
                            char c = (char) (25153 - (android.os.Process.myPid() >> 22));
                            if (name.equals(InlineMarker(16 - (ViewConfiguration.getFadingEdgeLength() >> 16), c,
                                    287 - TextUtils.indexOf("", "", 0)).intern())) {
                                // This step reads flowState and writes flowSeed. With flowState at
                                // its start value 1, step is 78, flowSeed becomes 78, and the even
                                // step selects 15, which maps to MBBannerWebView; an odd step
                                // would give 23 and CampaignUnit instead.
                                int step = flowState + 77;
                                flowSeed = step % 128;
                                index = step % 2 != 0 ? 23 : 15;
                                break lookup;
                            }
                            break;
                        }
                    case -1766796574:
                        {
                            char c = (char) Drawable.resolveOpacity(0, 0);
                            if (name.equals(InlineMarker(22 - KeyEvent.normalizeMetaState(0), c, TextUtils.indexOf("", '0') + 432)
                                    .intern())) {
                                index = 21;
                                break lookup;
                            }
                            break;
                        }
                    case -1728440643:
                        {
                            char c = (char) (ExpandableListView.getPackedPositionType(0L) + 40115);
                            // Here the length and the offset are computed before the call. The
                            // offset adds the signum of getPackedPositionForChild(0, 0) to 846,
                            // the same three-way pattern used for the chars.
                            int length = Drawable.resolveOpacity(0, 0) + 46;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (name.equals(InlineMarker(length, c,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 846)
                                    .intern())) {
                                index = 41;
                                break lookup;
                            }
                            break;
                        }
                    case -1702626105:
                        {
                            char c = (char) (52834 - Gravity.getAbsoluteGravity(0, 0));
                            if (name.equals(InlineMarker(android.os.Process.getGidForName("") + 19, c,
                                    TextUtils.lastIndexOf("", '0', 0) + 828).intern())) {
                                index = 40;
                                break lookup;
                            }
                            break;
                        }
                    case -1679044855:
                        {
                            char c = (char) (47380 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 21;
                            float maxVolume = AudioTrack.getMaxVolume();
                            if (name.equals(InlineMarker(length, c, 1550 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                                // With flowSeed at 0, step is 17, flowState becomes 17, and the
                                // odd step gives 60, which maps to OnMBMediaViewListener. An even
                                // step gives 71, which the second switch does not list, so the
                                // lookup continues in default and ends in null because this hash
                                // is not among the fallback cases.
                                int step = flowSeed + 17;
                                flowState = step % 128;
                                index = step % 2 == 0 ? 71 : 60;
                                break lookup;
                            }
                            break;
                        }
                    case -1656370481:
                        {
                            char c = (char) (android.os.Process.myTid() >> 22);
                            if (name.equals(InlineMarker(15 - (ViewConfiguration.getTapTimeout() >> 16), c, 756 - Color.blue(0))
                                    .intern())) {
                                index = 38;
                                break lookup;
                            }
                            break;
                        }
                    case -1358506046:
                        {
                            char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            if (name.equals(InlineMarker(Color.blue(0) + 33, c, 254 - (android.os.Process.myPid() >> 22)).intern())) {
                                index = 14;
                                break lookup;
                            }
                            break;
                        }
                    case -1355055839:
                        {
                            char c = (char) (61319 - TextUtils.getTrimmedLength(""));
                            // This test is written as equals ? 0 : 1 compared with 1. It is true
                            // exactly when equals holds, so it behaves like the plain equals tests
                            // elsewhere. Several cases below use other constant pairs with the
                            // same effect.
                            if ((name.equals(InlineMarker(MotionEvent.axisFromString("") + 53, c,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 915).intern()) ? 0 : 1) != 1) {
                                index = 43;
                                break lookup;
                            }
                            break;
                        }
                    case -1346045035:
                        {
                            char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                            if (name.equals(InlineMarker(47 - android.os.Process.getGidForName(""), c,
                                    708 - KeyEvent.getDeadChar(0, 0)).intern())) {
                                index = 37;
                                break lookup;
                            }
                            break;
                        }
                    case -1119480813:
                        {
                            char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            if (name.equals(InlineMarker(22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), c,
                                    1610 - KeyEvent.keyCodeFromString("")).intern())) {
                                index = 63;
                                break lookup;
                            }
                            break;
                        }
                    case -1091491584:
                        {
                            char c = (char) (57853 - (android.os.Process.myTid() >> 22));
                            if (name.equals(InlineMarker(46 - KeyEvent.keyCodeFromString(""), c,
                                    303 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                                index = 16;
                                break lookup;
                            }
                            break;
                        }
                    case -1058625022:
                        {
                            char c = (char) (android.os.Process.myTid() >> 22);
                            int length = View.MeasureSpec.getSize(0) + 24;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (name.equals(InlineMarker(length, c,
                                    1586 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .intern())) {
                                index = 62;
                                break lookup;
                            }
                            break;
                        }
                    case -920590771:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            // Here a 1 or 0 result compared with 0 is again true only when the
                            // strings are equal.
                            if ((name.equals(InlineMarker(22 - (ViewConfiguration.getTouchSlop() >> 8), c, Color.alpha(0) + 1260)
                                    .intern()) ? 1 : 0) != 0) {
                                index = 52;
                                break lookup;
                            }
                            break;
                        }
                    case -894298414:
                        {
                            char c = (char) (32318 - TextUtils.lastIndexOf("", '0', 0, 0));
                            if (name.equals(InlineMarker(24 - TextUtils.getTrimmedLength(""), c, TextUtils.indexOf("", '0') + 1405)
                                    .intern())) {
                                index = 56;
                                break lookup;
                            }
                            break;
                        }
                    case -667901878:
                        {
                            char c = (char) (View.MeasureSpec.getSize(0) + 30928);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The length here is 21 plus the signum of
                            // getGlobalActionKeyTimeout(), and the offset is 1333 minus the signum
                            // of getMaxVolume().
                            if (name.equals(InlineMarker((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 21, c, 1333 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                                // On a match flowSeed moves to (flowState + 107) % 128, but the
                                // index is 54 whatever the parity, giving MBridgeH5EndCardView.
                                int step = flowState + 107;
                                flowSeed = step % 128;
                                int parity = step % 2;
                                index = 54;
                                break lookup;
                            }
                            break;
                        }
                    case -610610019:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // Unlike the other signum forms, this one compares
                            // currentThreadTimeMillis() with -1 rather than 0: it gives -1 below
                            // -1, 0 at exactly -1, and 1 otherwise, and the char is 1 minus that
                            // value.
                            char c = (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            if ((name.equals(InlineMarker(10 - (ViewConfiguration.getJumpTapTimeout() >> 16), c,
                                    TextUtils.lastIndexOf("", '0') + 1691).intern()) ? 1 : 0) != 0) {
                                index = 66;
                                break lookup;
                            }
                            break;
                        }
                    case -495785498:
                        {
                            char c = (char) TextUtils.indexOf("", "");
                            int length = View.resolveSizeAndState(0, 0, 0) + 21;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (name.equals(InlineMarker(length, c,
                                    51 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                                    .intern())) {
                                index = 2;
                                break lookup;
                            }
                            break;
                        }
                    case -453012127:
                        {
                            char c = (char) (TextUtils.indexOf("", '0', 0) + 22730);
                            if (name.equals(InlineMarker(KeyEvent.keyCodeFromString("") + 15, c,
                                    MotionEvent.axisFromString("") + 19).intern())) {
                                index = 0;
                                break lookup;
                            }
                            break;
                        }
                    case -374448056:
                        {
                            char c = (char) (26801 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            // The (byte) cast keeps only the low eight bits of the meta state
                            // mask, as a signed value, before 53 is added.
                            if (name.equals(InlineMarker((byte) KeyEvent.getModifierMetaStateMask() + 53, c,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1428).intern())) {
                                index = 57;
                                break lookup;
                            }
                            break;
                        }
                    case -323393690:
                        {
                            char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int length = 11 - TextUtils.indexOf("", '0');
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The test is inverted: when equals fails, the expression is 1, the
                            // case breaks and index becomes -1. Only a match falls through to
                            // index 13, which maps to MBBannerView.
                            if ((name.equals(InlineMarker(length, c,
                                    243 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                    .intern()) ? 0 : 1) != 0) {
                                break;
                            }
                            index = 13;
                            break lookup;
                        }
                    case -239039370:
                        {
                            char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 28175);
                            int length = View.MeasureSpec.getSize(0) + 48;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (name.equals(InlineMarker(length, c,
                                    1633 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                                index = 64;
                                break lookup;
                            }
                            break;
                        }
                    case -156796625:
                        {
                            char c = (char) (31373 - Gravity.getAbsoluteGravity(0, 0));
                            if (name.equals(InlineMarker(17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), c,
                                    KeyEvent.getDeadChar(0, 0) + 1118).intern())) {
                                index = 48;
                                break lookup;
                            }
                            break;
                        }
                    case -126256187:
                        {
                            char c = (char) (19099 - KeyEvent.keyCodeFromString(""));
                            if (name.equals(InlineMarker(16 - TextUtils.lastIndexOf("", '0'), c,
                                    668 - KeyEvent.keyCodeFromString("")).intern())) {
                                // With flowSeed at 0, step is 67, flowState becomes 67, and the
                                // odd step leads to index 34 and IDownloadListener. An even step
                                // leads to 22 and NativeListener.NativeAdListener, the same index
                                // the -2107186802 case produces.
                                int step = flowSeed + 67;
                                flowState = step % 128;
                                if (step % 2 == 0) {
                                    index = 22;
                                    break lookup;
                                }
                                index = 34;
                                break lookup;
                            }
                            break;
                        }
                    case -121577375:
                        {
                            // The subtraction can be negative. Casting a negative int to char
                            // keeps its low 16 bits, so for example -1 becomes 65535. The same
                            // wrap applies at the next case, where the signum minus 1 can be -1 or
                            // -2.
                            char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            if (name.equals(InlineMarker(View.resolveSizeAndState(0, 0, 0) + 12, c,
                                    KeyEvent.getDeadChar(0, 0) + 624).intern())) {
                                index = 31;
                                break lookup;
                            }
                            break;
                        }
                    case -75274960:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            if (name.equals(InlineMarker(ExpandableListView.getPackedPositionGroup(0L) + 8, c,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 117).intern())) {
                                index = 6;
                                break lookup;
                            }
                            break;
                        }
                    case -33766813:
                        {
                            char c = (char) (Color.alpha(0) + 27553);
                            int length = 25 - (android.os.Process.myPid() >> 22);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (name.equals(InlineMarker(length, c,
                                    157 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                                index = 9;
                                break lookup;
                            }
                            break;
                        }
                    case 114573451:
                        {
                            char c = (char) (5002 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            if (name.equals(InlineMarker(59 - AndroidCharacter.getMirror('0'), c, Color.alpha(0) + 578).intern())) {
                                index = 29;
                                break lookup;
                            }
                            break;
                        }
                    case 154057692:
                        {
                            char c = (char) (Color.rgb(0, 0, 0) + 16777216);
                            if (name.equals(InlineMarker(17 - KeyEvent.keyCodeFromString(""), c, Color.rgb(0, 0, 0) + 16777852)
                                    .intern())) {
                                index = 32;
                                break lookup;
                            }
                            break;
                        }
                    case 174921027:
                        {
                            char c = (char) (4474 - KeyEvent.keyCodeFromString(""));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (name.equals(InlineMarker(51
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), c,
                                    1282 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                                index = 53;
                                break lookup;
                            }
                            break;
                        }
                    case 329817920:
                        {
                            char c = (char) TextUtils.indexOf("", "");
                            // Inverted form: a failed equals breaks to index -1, and a match
                            // continues to index 10, the RewardVideoListener from the out package.
                            // This hash is listed again in the fallback switch with different
                            // arguments.
                            if ((name.equals(InlineMarker(19 - TextUtils.getTrimmedLength(""), c,
                                    181 - TextUtils.getTrimmedLength("")).intern()) ? 0 : 1) != 0) {
                                break;
                            }
                            index = 10;
                            break lookup;
                        }
                    case 336960212:
                        {
                            char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            if (name.equals(InlineMarker(12 - (ViewConfiguration.getTouchSlop() >> 8), c,
                                    468 - TextUtils.indexOf("", '0')).intern())) {
                                index = 23;
                                break lookup;
                            }
                            break;
                        }
                    case 373899945:
                        {
                            char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            if (name.equals(InlineMarker(21 - Color.blue(0), c, Color.red(0) + 349).intern())) {
                                index = 17;
                                break lookup;
                            }
                            break;
                        }
                    case 427609920:
                        {
                            char c = (char) TextUtils.getOffsetBefore("", 0);
                            // Addition binds tighter than the shift, so the thread priority plus
                            // 20 is shifted right by 6 before 50 is added.
                            if (name.equals(InlineMarker((android.os.Process.getThreadPriority(0) + 20 >> 6) + 50, c,
                                    1354 - Color.argb(0, 0, 0, 0)).intern())) {
                                index = 55;
                                break lookup;
                            }
                            break;
                        }
                    case 604727084:
                        {
                            char c = (char) View.MeasureSpec.getMode(0);
                            int length = (byte) KeyEvent.getModifierMetaStateMask() + 13;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (name.equals(InlineMarker(length, c, 686 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
                                    .intern())) {
                                index = 35;
                                break lookup;
                            }
                            break;
                        }
                    case 675209731:
                        {
                            char c = (char) TextUtils.getOffsetBefore("", 0);
                            if (name.equals(InlineMarker(10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), c,
                                    TextUtils.indexOf("", '0', 0, 0) + 126).intern())) {
                                index = 7;
                                break lookup;
                            }
                            break;
                        }
                    case 713779451:
                        {
                            char c = (char) (57 - android.os.Process.getGidForName(""));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (name.equals(InlineMarker((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25, c,
                                    1180 - View.MeasureSpec.getSize(0)).intern())) {
                                index = 50;
                                break lookup;
                            }
                            break;
                        }
                    case 745946635:
                        {
                            char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (name.equals(InlineMarker((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14, c,
                                    Gravity.getAbsoluteGravity(0, 0) + 417).intern())) {
                                index = 20;
                                break lookup;
                            }
                            break;
                        }
                    case 824636291:
                        {
                            // PointF.length gives the distance of the point from the origin, and
                            // its signum is subtracted from the constant to form the char.
                            float length = PointF.length(0.0F, 0.0F);
                            char c = (char) (38093 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            if (name.equals(InlineMarker(ImageFormat.getBitsPerPixel(0) + 22, c,
                                    135 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                                index = 8;
                                break lookup;
                            }
                            break;
                        }
                    case 858158177:
                        {
                            char c = (char) (19819 - Gravity.getAbsoluteGravity(0, 0));
                            if (name.equals(InlineMarker((ViewConfiguration.getLongPressTimeout() >> 16) + 48, c,
                                    KeyEvent.normalizeMetaState(0) + 1501).intern())) {
                                index = 59;
                                break lookup;
                            }
                            break;
                        }
                    case 888727913:
                        {
                            char c = (char) KeyEvent.getDeadChar(0, 0);
                            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (name.equals(InlineMarker(length, c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32)
                                    .intern())) {
                                index = 1;
                                break lookup;
                            }
                            break;
                        }
                    case 892841421:
                        {
                            char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 29623);
                            if (name.equals(InlineMarker(11 - View.MeasureSpec.getSize(0), c,
                                    TextUtils.indexOf("", '0', 0, 0) + 494).intern())) {
                                index = 25;
                                break lookup;
                            }
                            break;
                        }
                    case 897829864:
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            char c = (char) (50781 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            if (name.equals(InlineMarker(11 - TextUtils.getOffsetAfter("", 0), c,
                                    697 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                                int step = flowState + 77;
                                // As in the 54 case, the counters move on a match, but the index
                                // is 36 whatever the parity, giving BaseWebView.
                                flowSeed = step % 128;
                                int parity = step % 2;
                                index = 36;
                                break lookup;
                            }
                            break;
                        }
                    case 950749305:
                        {
                            char c = (char) (46344 - View.MeasureSpec.getSize(0));
                            int length = (ViewConfiguration.getTouchSlop() >> 8) + 45;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (name.equals(InlineMarker(length, c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1134)
                                    .intern())) {
                                index = 49;
                                break lookup;
                            }
                            break;
                        }
                    case 989671232:
                        {
                            char c = (char) Color.alpha(0);
                            float length = PointF.length(0.0F, 0.0F);
                            if (name.equals(InlineMarker((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 26, c,
                                    TextUtils.indexOf("", "", 0, 0) + 967).intern())) {
                                // On a match flowSeed becomes (flowState + 27) % 128. Index 44
                                // maps to MBridgeNativeEndCardView regardless of the parity of the
                                // step.
                                int step = flowState + 27;
                                flowSeed = step % 128;
                                int parity = step % 2;
                                index = 44;
                                break lookup;
                            }
                            break;
                        }
                    case 1014009286:
                        {
                            char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            if (name.equals(InlineMarker((ViewConfiguration.getLongPressTimeout() >> 16) + 21, c,
                                    (KeyEvent.getMaxKeyCode() >> 16) + 1047).intern())) {
                                index = 46;
                                break lookup;
                            }
                            break;
                        }
                    case 1050400725:
                        {
                            char c = (char) (27160 - TextUtils.getOffsetBefore("", 0));
                            if (name.equals(InlineMarker((ViewConfiguration.getDoubleTapTimeout() >> 16) + 56, c,
                                    TextUtils.indexOf("", '0') + 772).intern())) {
                                index = 39;
                                break lookup;
                            }
                            break;
                        }
                    case 1074855404:
                        {
                            char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12518);
                            if (name.equals(InlineMarker(Color.rgb(0, 0, 0) + 16777237, c,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1480).intern())) {
                                index = 58;
                                break lookup;
                            }
                            break;
                        }
                    case 1118286493:
                        {
                            char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            if (name.equals(InlineMarker(KeyEvent.getDeadChar(0, 0) + 35, c,
                                    ExpandableListView.getPackedPositionChild(0L) + 590).intern())) {
                                index = 30;
                                break lookup;
                            }
                            break;
                        }
                    case 1139753057:
                        {
                            char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            // getMaximumDrawingCacheSize() is shifted right by 24, so only its top
                            // byte is subtracted from 12 to form the length.
                            if (name.equals(InlineMarker(12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), c,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 481).intern())) {
                                index = 24;
                                break lookup;
                            }
                            break;
                        }
                    case 1297340448:
                        {
                            char c = (char) TextUtils.getOffsetAfter("", 0);
                            if (name.equals(InlineMarker(TextUtils.getCapsMode("", 0, 0) + 20, c,
                                    221 - MotionEvent.axisFromString("")).intern())) {
                                // On a match flowSeed becomes (flowState + 33) % 128, and index
                                // 12, InterstitialListener, is chosen whatever the parity.
                                int step = flowState + 33;
                                flowSeed = step % 128;
                                int parity = step % 2;
                                index = 12;
                                break lookup;
                            }
                            break;
                        }
                    case 1331885131:
                        {
                            char c = (char) TextUtils.getTrimmedLength("");
                            int length = TextUtils.indexOf("", '0', 0) + 16;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (name.equals(InlineMarker(length, c, 654 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                                    .intern())) {
                                index = 33;
                                break lookup;
                            }
                            break;
                        }
                    case 1342927760:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            if (name.equals(InlineMarker(22 - Drawable.resolveOpacity(0, 0), c,
                                    200 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                                index = 11;
                                break lookup;
                            }
                            break;
                        }
                    case 1357502028:
                        {
                            char c = (char) (42318 - KeyEvent.keyCodeFromString(""));
                            if (name.equals(InlineMarker((ViewConfiguration.getDoubleTapTimeout() >> 16) + 16, c,
                                    562 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                                index = 28;
                                break lookup;
                            }
                            break;
                        }
                    case 1424096196:
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char c = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            if (name.equals(InlineMarker(10 - View.MeasureSpec.getSize(0), c, 91 - TextUtils.indexOf("", "", 0, 0))
                                    .intern())) {
                                index = 4;
                                break lookup;
                            }
                            break;
                        }
                    case 1492060322:
                        {
                            char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            if (name.equals(InlineMarker(View.MeasureSpec.getMode(0) + 10, c, 1679 - TextUtils.lastIndexOf("", '0'))
                                    .intern())) {
                                index = 65;
                                break lookup;
                            }
                            break;
                        }
                    case 1505622627:
                        {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char c = (char) (8768 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            // The conditional yields 39 on a match and 58 otherwise, and the test
                            // asks for not 58, so index 61 is reached exactly on a match. Index 61
                            // is the BannerAdListener branch, which takes its own counter step.
                            if ((name.equals(InlineMarker(Color.alpha(0) + 16, c, 1570 - View.getDefaultSize(0, 0)).intern()) ? 39
                                    : 58) != 58) {
                                index = 61;
                                break lookup;
                            }
                            break;
                        }
                    case 1664904176:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (name.equals(InlineMarker(49
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), c,
                                    1068 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                                index = 47;
                                break lookup;
                            }
                            break;
                        }
                    case 1855930960:
                        {
                            char c = (char) (62248 - Color.alpha(0));
                            if (name.equals(InlineMarker(26 - View.getDefaultSize(0, 0), c,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 371).intern())) {
                                index = 18;
                                break lookup;
                            }
                            break;
                        }
                    case 1884374718:
                        {
                            char c = (char) TextUtils.indexOf("", "", 0, 0);
                            // Here a match yields 58, and the case breaks when the value is not
                            // 58, so only a match reaches index 19, the MBRewardVideoHandler from
                            // the out package. A failed comparison breaks to -1, and then default
                            // tries the same hash against a second string.
                            if ((name.equals(InlineMarker((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21, c,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 396).intern()) ? 58 : 61) != 58) {
                                break;
                            }
                            index = 19;
                            break lookup;
                        }
                    case 2041991951:
                        {
                            char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 32621);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (name.equals(InlineMarker((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15,
                                    c, 101 - Color.alpha(0)).intern())) {
                                index = 5;
                                break lookup;
                            }
                            break;
                        }
                    case 2073767153:
                        {
                            char c = (char) (android.os.Process.getGidForName("") + 25279);
                            if ((name.equals(InlineMarker(54 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), c,
                                    1206 - Color.red(0)).intern()) ? 0 : 1) != 1) {
                                index = 51;
                                break lookup;
                            }
                            break;
                        }
                    case 2118015322:
                        {
                            char c = (char) (35194 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int length = TextUtils.lastIndexOf("", '0') + 44;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The 27 and 64 pair works the same way: only a match differs from 64
                            // and reaches index 26, BrowserView.
                            if ((name.equals(InlineMarker(length, c,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 503).intern())
                                    ? 27 : 64) != 64) {
                                index = 26;
                                break lookup;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Reached from any plain break inside the switch, including each case whose
                // comparison failed and the default case. The -1 then falls to default in the
                // second switch.
                index = -1;
            }
            // Turns the branch number into a Class. Several numbers share a class because distinct
            // hash cases lead to it: 13 and 14 both give MBBannerView, and 3 and 62 both give
            // AbstractJSActivity. Numbers with no case here, which in this method are -1, 71 and
            // 95, go to default.
            switch (index) {
                case 0:
                    return MBConfiguration.class;
                case 1:
                    return MBridgeSDKFactory.class;
                case 2:
                    return MBRewardVideoActivity.class;
                case 3:
                    return AbstractJSActivity.class;
                case 4:
                    return MBBaseActivity.class;
                case 5:
                    return MBCommonActivity.class;
                case 6:
                    return Campaign.class;
                case 7:
                    return CampaignEx.class;
                case 8:
                    return InterVideoOutListener.class;
                case 9:
                    return InterstitialVideoListener.class;
                case 10:
                    return RewardVideoListener.class;
                case 11:
                    return MBInterstitialActivity.class;
                case 12:
                    return InterstitialListener.class;
                case 13:
                case 14:
                    return MBBannerView.class;
                case 15:
                case 16:
                    return MBBannerWebView.class;
                case 17:
                    return MBInterstitialHandler.class;
                case 18:
                    return MBInterstitialVideoHandler.class;
                case 19:
                    return MBRewardVideoHandler.class;
                case 20:
                    return NativeListener.class;
                case 21:
                    return NativeListener.NativeTrackingListener.class;
                case 22:
                    return NativeListener.NativeAdListener.class;
                case 23:
                    return CampaignUnit.class;
                case 24:
                    return BaseFragment.class;
                case 25:
                case 26:
                    return BrowserView.class;
                case 27:
                    return WebViewFragment.class;
                case 28:
                    return CommonJumpLoader.class;
                case 29:
                case 30:
                    return MBImageView.class;
                case 31:
                    return MBridgeSDK.class;
                case 32:
                    return MBridgeConstans.class;
                case 33:
                    return LoadingActivity.class;
                case 34:
                    return IDownloadListener.class;
                case 35:
                    return interstitial.class;
                case 36:
                case 37:
                    return BaseWebView.class;
                case 38:
                case 39:
                    return WindVaneWebView.class;
                case 40:
                case 41:
                    return MBridgeVideoView.class;
                case 42:
                case 43:
                    return MBridgeVastEndCardView.class;
                case 44:
                case 45:
                    return MBridgeNativeEndCardView.class;
                case 46:
                case 47:
                    return MBridgeClickCTAView.class;
                case 48:
                case 49:
                    return MBridgeBaseView.class;
                case 50:
                case 51:
                    return MBridgeClickMiniCardView.class;
                case 52:
                case 53:
                    return MBridgeContainerView.class;
                case 54:
                case 55:
                    return MBridgeH5EndCardView.class;
                case 56:
                case 57:
                    return MBridgeLandingPageView.class;
                case 58:
                case 59:
                    return MBridgePlayableView.class;
                case 60:
                    return OnMBMediaViewListener.class;
                case 61:
                    {
                        Class<BannerAdListener> listenerClass = BannerAdListener.class;
                        // BannerAdListener is returned only when step, flowState + 37, is even,
                        // and flowSeed takes step % 128 first. When step is odd, the integer
                        // division by zero throws ArithmeticException before the return. With
                        // flowState at its start value 1, step is 38, flowSeed becomes 38 and the
                        // class is returned; an even flowState such as 2 gives 39 and the
                        // exception.
                        int step = flowState + 37;
                        flowSeed = step % 128;
                        if (step % 2 != 0) {
                            int trap = 19 / 0;
                        }
                        return listenerClass;
                    }
                case 62:
                    return AbstractJSActivity.class;
                case 63:
                case 64:
                    return DomainMBCommonActivity.class;
                case 65:
                    return MBridgeIds.class;
                case 66:
                    return RewardInfo.class;
                // Reached for index -1 and for the unlisted indices 71 and 95. The name is hashed
                // again and checked against four more candidates, each confirmed with equals as in
                // the first switch, before null is returned.
                default:
                    {
                        // Names of the classes in the newer "newout" package.
                        int fallbackIndex;
                        switch (name.hashCode()) {
                            // This hash also has a case in the first switch. A name reaching here
                            // with it has already failed that comparison and is now compared with
                            // a string built from different arguments; a match selects
                            // fallbackIndex 3.
                            case 329817920:
                                {
                                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    if (name.equals(InlineMarker(18 - ImageFormat.getBitsPerPixel(0), c,
                                            181 - TextUtils.indexOf("", "", 0)).intern())) {
                                        fallbackIndex = 3;
                                        break;
                                    }
                                    fallbackIndex = -1;
                                    break;
                                }
                            case 834115686:
                                {
                                    char c = (char) View.resolveSizeAndState(0, 0, 0);
                                    if (name.equals(InlineMarker(23 - Drawable.resolveOpacity(0, 0), c,
                                            TextUtils.getTrimmedLength("") + 1700).intern())) {
                                        // On a match flowSeed moves to (flowState + 33) % 128, and
                                        // fallbackIndex is 1 whatever the parity.
                                        int step = flowState + 33;
                                        flowSeed = step % 128;
                                        int parity = step % 2;
                                        fallbackIndex = 1;
                                        break;
                                    }
                                    fallbackIndex = -1;
                                    break;
                                }
                            case 1499766450:
                                {
                                    char c = (char) (6549 - (ViewConfiguration.getTouchSlop() >> 8));
                                    // The conditional gives 57 on a match and 52 otherwise.
                                    // Anything but 57 sets -1, so only a match gives fallbackIndex
                                    // 2.
                                    if ((name.equals(InlineMarker(22 - View.resolveSize(0, 0), c, 1723 - KeyEvent.getDeadChar(0, 0))
                                            .intern()) ? 57 : 52) != 57) {
                                        fallbackIndex = -1;
                                        break;
                                    }
                                    fallbackIndex = 2;
                                    break;
                                }
                            // Second check for the hash that the first switch's index 19 case also
                            // uses; a match here gives fallbackIndex 0.
                            case 1884374718:
                                {
                                    char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    if (name.equals(InlineMarker(21 - (KeyEvent.getMaxKeyCode() >> 16), c,
                                            View.MeasureSpec.getSize(0) + 396).intern())) {
                                        fallbackIndex = 0;
                                        break;
                                    }
                                    fallbackIndex = -1;
                                    break;
                                }
                            default:
                                fallbackIndex = -1;
                                break;
                        }
                        // The nested tests map 0 to the newout MBRewardVideoHandler, 1 to
                        // MBBidRewardVideoHandler, 2 to IMBRRewardVideoHandler and 3 to the newout
                        // RewardVideoListener, while -1 passes every test and reaches the
                        // innermost return.
                        if (fallbackIndex != 0) {
                            if (fallbackIndex != 1) {
                                if (fallbackIndex != 2) {
                                    if (fallbackIndex != 3) {
                                        // This is the result for any name without a confirmed
                                        // match, including a name whose hash matched a case but
                                        // whose contents did not, so callers have to check for
                                        // null before using the Class.
                                        return null;
                                    }
                                    return com.mbridge.msdk.newout.RewardVideoListener.class;
                                }
                                return IMBRRewardVideoHandler.class;
                            }
                            return MBBidRewardVideoHandler.class;
                        }
                        return com.mbridge.msdk.newout.MBRewardVideoHandler.class;
                    }
            }
        }

        /**
         * Returns info.getRewardName() unchanged. A null info throws NullPointerException at that
         * call, after flowSeed has already moved once. Both counter steps read flowState and write
         * flowSeed, so the second overwrites the first: with flowState at 1, flowSeed becomes 36
         * and then 48.
         */
        public static String rewardNameOf(RewardInfo info) {
            int step = flowState + 35;
            flowSeed = step % 128;
            int parity = step % 2;
            String rewardName = info.getRewardName();
            int nextStep = flowState + 47;
            flowSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return rewardName;
        }

        /**
         * Installs listener on view through setBannerAdListener, then steps flowState twice from
         * flowSeed. The listener call comes before the first parity check, so it has already taken
         * effect when that check throws.
         */
        public static void setBannerListener(MBBannerView view, BannerAdListener listener) {
            int step = flowSeed + 47;
            flowState = step % 128;
            // With flowSeed at 0, step is 47 and odd, so even is 0 and the method goes on. With
            // flowSeed at 1, step is 48, and the method ends with throw null, which the JVM raises
            // as NullPointerException.
            int even = step % 2 == 0 ? 1 : 0;
            view.setBannerAdListener(listener);
            if (even != 0) {
                throw null;
            }
            // flowState is overwritten with (flowSeed + 71) % 128, so only this second value
            // remains after the call; with flowSeed at 0 it ends as 71.
            int nextStep = flowSeed + 71;
            flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 83 : 78) != 78) {
                int trap = 92 / 0;
            }
        }

        // Decodes count chars of the char table, starting at secondArg, xor-ed with the key and firstChar.
        public static String InlineMarker(int count, char firstChar, int secondArg) {
            // All callers share CipherState.position as the loop index, so the whole run happens
            // under CipherState.lock. Without the lock, two threads running at once would move
            // each other's index and write characters to the wrong slots or skip them.
            synchronized (CipherState.lock) {
                // count sets the length of the result. A negative count throws
                // NegativeArraySizeException here, and a count of zero returns a zero-length
                // string without reading the table.
                char[] chars = new char[count];
                // Resetting the shared index lets each call start at slot 0. The lock is already
                // held, so no other call can change it between here and the loop.
                CipherState.position = 0;
                while (true) {
                    // The index is read back from the shared field at the top of each round and
                    // written after each character, so the field and the local copy agree whenever
                    // the loop tests its end.
                    int position = CipherState.position;
                    if (position >= count) {
                        return new String(chars);
                    }
                    // position * cipherKey is a long, so the xor is done in long arithmetic, and
                    // the cast to int and then char keeps only the low 16 bits. At position 0 the
                    // product is 0, and the character is just cipherChars[secondArg] xor
                    // firstChar; from position 1 on, multiples of cipherKey also enter. firstChar
                    // is the same at every position, which is why the char argument of each caller
                    // affects the whole string.
                    chars[position] = (char) (int) (cipherChars[secondArg + position] ^ position * cipherKey ^ firstChar);
                    position++;
                    CipherState.position = position;
                }
            }
        }

        /**
         * Returns ids.getPlacementId(). The getter runs before the parity check, so it has already
         * been called when that check throws, and a null ids throws NullPointerException before
         * any check.
         */
        public static String placementIdOf(MBridgeIds ids) {
            int step = flowSeed + 29;
            flowState = step % 128;
            // odd is 1 when step, flowSeed + 29, is odd; an even step reaches 74 / 0, which throws
            // ArithmeticException. With flowSeed at 0, step is 29, flowState becomes 29, and the
            // call continues.
            int odd = step % 2 == 0 ? 0 : 1;
            String placementId = ids.getPlacementId();
            if (odd == 0) {
                int trap = 74 / 0;
            }
            // This step reads the flowState just written and replaces flowSeed, so a call from
            // flowSeed 0 leaves flowState at 29 and flowSeed at 84. Taking a value mod 128 keeps
            // its parity, so after a returning call flowState is odd, odd plus 55 is even, and
            // flowSeed is left even. If nothing else changes flowSeed, the next call again gets an
            // odd step.
            int nextStep = flowState + 55;
            flowSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return placementId;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Another concrete subclass that declares only static state: its own pair of counters,
     * starting at 0 for alphabetSeed and 1 for alphabetState, like flowSeed and flowState, plus a
     * character table and a key of the same types as cipherChars and cipherKey. It declares no
     * methods of its own.
     */
    public static final class Alphabet extends CharTable {
        public static int alphabetSeed;
        public static int alphabetState = 1;
        /**
         * Being static final, alphabetChars and alphabetKey are each assigned exactly once during
         * class initialisation, as cipherChars and cipherKey are.
         */
        public static final char[] alphabetChars;
        public static final long alphabetKey;
    }
}
