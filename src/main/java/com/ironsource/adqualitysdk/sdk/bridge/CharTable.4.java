/*
 * Gives callers static access to values and actions from the MBridge ad SDK: reading the reward
 * amount, completion flag, unit id and text from RewardInfo and MBridgeIds, attaching a banner
 * listener, and fetching the SDK object. getSdkVersion reads a value from MBConfiguration through
 * the MethodFinder held by ReflectionBridge, using a key built by decodeString. getHandlerMap
 * builds a fresh map from decoded string keys to BannerHandler instances on each call. Nearly
 * every method rewrites the shared static counters index and offset modulo 128, so both stay
 * within 0..127 whatever order the calls come in.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import java.util.HashMap;

/**
 * Abstract base holding the integer table and the two static counters shared by its nested
 * subclass; it extends BaseAdapter, whose getSdkVersion and getHandlerMap the subclass overrides.
 */
public abstract class CharTable extends BaseAdapter {

    /**
     * Fixed table of eighteen ints, kept public and final so the nested class and others can read
     * it without an instance.
     */
    public static final int[] lookupTable = {1119478901, 2116018671, 1042100925, 1067758064, 911793477, 572546744, -84512888, 1879762549, -834406547, -656221130, -2035489490, -1141303645, -1743710526, -1533624184, -2124649893, -1565843612, -2134562484, -905866502};

    /**
     * Shared static counter, starting at 1; the subclass keeps its own separate index and offset
     * fields, so this value is not touched by them.
     */
    public static int seed = 1;
    public static int lastIndex;

    /**
     * MBridge-specific subclass that supplies the version lookup and handler map, plus static
     * wrappers that call straight through to MBridge types.
     */
    public static final class CampaignFieldAccess extends CharTable {
        /**
         * index and offset are each rewritten as (other + constant) % 128, so any starting value
         * falls back into 0..127; for example offset 30 with +105 gives 135 % 128 = 7.
         */
        public static int index = 1;
        public static int offset;
        /**
         * Both are static final, so they must be assigned exactly once when the class is
         * initialized and are fixed for the life of the process after that.
         */
        public static final long key;
        public static final char[] charTable;

        /**
         * Returns the reward amount straight from the RewardInfo, then advances offset from index;
         * a null info fails on the getRewardAmount call before any counter after it is changed.
         */
        public static String getRewardAmount(RewardInfo info) {
            index = (offset + 105) % 128;
            String rewardAmount = info.getRewardAmount();
            int counter = index + 51;
            offset = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return rewardAmount;
        }

        /**
         * Returns whatever MBridgeSDKFactory.getMBridgeSDK gives, as a plain Object, so callers do
         * not need the concrete SDK type at compile time.
         */
        public static Object getMBridgeSdk() {
            offset = (index + 3) % 128;
            com.mbridge.msdk.system.a mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            offset = (index + 45) % 128;
            return mBridgeSDK;
        }

        /**
         * Outer wrapper over getRewardAmount: it sets index before the call, and getRewardAmount
         * then overwrites offset, so the counter values depend on the nesting order.
         */
        public static String fetchRewardAmount(RewardInfo info) {
            index = (offset + 73) % 128;
            String rewardAmount = getRewardAmount(info);
            int counter = index + 9;
            offset = counter % 128;
            if (counter % 2 != 0) {
                int trap = 9 / 0;
            }
            return rewardAmount;
        }

        /**
         * Reads the completion flag from the RewardInfo; only offset is updated here, from the
         * current index.
         */
        public static boolean isCompleteView(RewardInfo info) {
            int counter = index + 105;
            offset = counter % 128;
            if (counter % 2 != 0) {
                info.isCompleteView();
                throw null;
            }
            return info.isCompleteView();
        }

        /**
         * Wrapper that sets index from offset before and after calling isCompleteView; since
         * isCompleteView changes offset, the second index value comes from the offset it left
         * behind.
         */
        public static boolean checkCompleteView(RewardInfo info) {
            index = (offset + 63) % 128;
            boolean completeView = isCompleteView(info);
            index = (offset + 49) % 128;
            return completeView;
        }

        /**
         * Delegates to getUnitId, which changes offset in between, so the final index comes from
         * that updated offset.
         */
        public static String fetchUnitId(MBridgeIds ids) {
            index = (offset + 13) % 128;
            String unitId = getUnitId(ids);
            index = (offset + 105) % 128;
            return unitId;
        }

        /**
         * Delegates to getIdsValue for the same MBridgeIds, setting offset first and index after
         * the call.
         */
        public static String fetchIdsValue(MBridgeIds ids) {
            offset = (index + 111) % 128;
            String value = getIdsValue(ids);
            index = (offset + 107) % 128;
            return value;
        }

        /**
         * Delegates to setBannerListener to attach the listener to the banner view, returns
         * nothing, and only touches index.
         */
        public static void applyBannerListener(MBBannerView view, BannerAdListener listener) {
            index = (offset + 75) % 128;
            setBannerListener(view, listener);
            index = (offset + 63) % 128;
        }

        /**
         * Delegates to readRewardInfoText and returns its string, then derives offset from the
         * index as it stands after the call.
         */
        public static String fetchRewardInfoText(RewardInfo info) {
            index = (offset + 115) % 128;
            String text = readRewardInfoText(info);
            int counter = index + 105;
            offset = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return text;
        }

        @Override
        public final String getSdkVersion() {
            // The version string is read through reflection: ReflectionBridge supplies a
            // MethodFinder, which looks up a value on MBConfiguration by a decoded key.
            index = (offset + 89) % 128;
            MethodFinder finder = ReflectionBridge.getInstance().getMethodFinder();
            // Every argument to decodeString comes from a platform call on empty or zero input
            // plus a constant; for example TextUtils.indexOf("", '0', 0, 0) finds nothing and
            // returns -1, so the last argument is 0, and intern makes equal keys share one String
            // instance.
            String str = finder.getValue(MBConfiguration.class, decodeString(TextUtils.getCapsMode("", 0, 0) + 18, (char) View.resolveSize(0, 0), TextUtils.indexOf("", '0', 0, 0) + 1).intern());
            index = (offset + 85) % 128;
            return str;
        }

        // Maps the decoded keys to their handlers.
        @Override
        public final HashMap getHandlerMap() {
            // Each key is built by decodeString from three arguments and interned; a second put
            // with an equal key would replace the earlier handler, so the map holds one handler
            // per distinct key.
            HashMap handlerMap = new HashMap<>();
            char charSeed;
            float floatValue;
            long longValue;
            int decodeLength;
            // As with every entry, the char argument is a constant adjusted by a platform value,
            // here the key-repeat timeout shifted right by 16.
            charSeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 61813);
            handlerMap.put(decodeString(15 - (ViewConfiguration.getJumpTapTimeout() >> 16), charSeed, View.combineMeasuredStates(0, 0) + 1745).intern(), new BannerHandler3());
            // Color.red(0) is 0, so the char passed here is 6420.
            charSeed = (char) (6420 - Color.red(0));
            handlerMap.put(decodeString(Drawable.resolveOpacity(0, 0) + 14, charSeed, 1760 - View.getDefaultSize(0, 0)).intern(), new BannerHandler15());
            floatValue = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) yields 0.0, so this three-way sign test selects 0 and
            // the char argument is 0.
            charSeed = (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1);
            handlerMap.put(decodeString((android.os.Process.myTid() >> 22) + 11, charSeed, 1774 - Color.argb(0, 0, 0, 0)).intern(), new BannerHandler17());
            charSeed = (char) Color.argb(0, 0, 0, 0);
            handlerMap.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 11, charSeed, 1785 - View.resolveSize(0, 0)).intern(), new BannerHandler23());
            longValue = ExpandableListView.getPackedPositionForChild(0, 0);
            charSeed = (char) (-1 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1));
            floatValue = AudioTrack.getMaxVolume();
            handlerMap.put(decodeString(12 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), charSeed, 1796 - Color.green(0)).intern(), new BannerHandler21());
            charSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            handlerMap.put(decodeString(10 - Color.blue(0), charSeed, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1807).intern(), new BannerHandler24());
            floatValue = TypedValue.complexToFloat(0);
            charSeed = (char) (33654 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1));
            handlerMap.put(decodeString(7 - View.MeasureSpec.makeMeasureSpec(0, 0), charSeed, 1816 - TextUtils.indexOf("", '0')).intern(), new BannerHandler25());
            charSeed = (char) (42927 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            handlerMap.put(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 23, charSeed, 1872 - AndroidCharacter.getMirror('0')).intern(), new BannerHandler22());
            charSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            handlerMap.put(decodeString(9 - (ViewConfiguration.getEdgeSlop() >> 16), charSeed, TextUtils.getOffsetAfter("", 0) + 1847).intern(), new BannerHandler26());
            longValue = ViewConfiguration.getZoomControlsTimeout();
            charSeed = (char) ((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) - 1);
            handlerMap.put(decodeString((android.os.Process.myPid() >> 22) + 15, charSeed, TextUtils.lastIndexOf("", '0', 0, 0) + 1857).intern(), new BannerHandler1());
            charSeed = (char) (android.os.Process.myTid() >> 22);
            handlerMap.put(decodeString(17 - (ViewConfiguration.getDoubleTapTimeout() >> 16), charSeed, 1871 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new BannerHandler4());
            charSeed = (char) KeyEvent.keyCodeFromString("");
            // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and shifting
            // right by 6 gives 0, making the arguments 14 and 1888.
            handlerMap.put(decodeString(14 - (android.os.Process.getThreadPriority(0) + 20 >> 6), charSeed, 1888 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new BannerHandler5());
            charSeed = (char) (TextUtils.getOffsetAfter("", 0) + 56260);
            handlerMap.put(decodeString(11 - TextUtils.lastIndexOf("", '0'), charSeed, 1902 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new BannerHandler2());
            charSeed = (char) (TextUtils.getOffsetAfter("", 0) + 25932);
            handlerMap.put(decodeString(8 - (android.os.Process.myPid() >> 22), charSeed, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1914).intern(), new BannerHandler7());
            charSeed = (char) TextUtils.getOffsetAfter("", 0);
            floatValue = AudioTrack.getMaxVolume();
            handlerMap.put(decodeString(18 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), charSeed, View.combineMeasuredStates(0, 0) + 1922).intern(), new BannerHandler10());
            charSeed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 47373);
            handlerMap.put(decodeString(13 - (ViewConfiguration.getKeyRepeatDelay() >> 16), charSeed, 1939 - Color.green(0)).intern(), new BannerHandler9());
            charSeed = (char) View.combineMeasuredStates(0, 0);
            // TextUtils.indexOf on an empty string returns -1, so decodeLength comes out as 9.
            decodeLength = TextUtils.indexOf("", '0', 0, 0) + 10;
            floatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            handlerMap.put(decodeString(decodeLength, charSeed, (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1952).intern(), new BannerHandler8());
            longValue = ExpandableListView.getPackedPositionForGroup(0);
            charSeed = (char) (38102 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1));
            handlerMap.put(decodeString(13 - Color.argb(0, 0, 0, 0), charSeed, View.getDefaultSize(0, 0) + 1961).intern(), new BannerHandler6());
            charSeed = (char) (KeyEvent.keyCodeFromString("") + 25506);
            floatValue = AudioTrack.getMinVolume();
            handlerMap.put(decodeString((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 12, charSeed, View.MeasureSpec.getSize(0) + 1974).intern(), new BannerHandler13());
            charSeed = (char) (477 - (android.os.Process.myPid() >> 22));
            decodeLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
            longValue = SystemClock.uptimeMillis();
            handlerMap.put(decodeString(decodeLength, charSeed, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 1985).intern(), new BannerHandler11());
            charSeed = (char) (-1 - TextUtils.indexOf("", '0'));
            handlerMap.put(decodeString(View.combineMeasuredStates(0, 0) + 21, charSeed, TextUtils.getTrimmedLength("") + 1996).intern(), new BannerHandler12());
            charSeed = (char) ExpandableListView.getPackedPositionType(0L);
            floatValue = PointF.length(0.0F, 0.0F);
            handlerMap.put(decodeString((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 16, charSeed, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2017).intern(), new BannerHandler14());
            longValue = ViewConfiguration.getGlobalActionKeyTimeout();
            charSeed = (char) (1 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1));
            handlerMap.put(decodeString(20 - (KeyEvent.getMaxKeyCode() >> 16), charSeed, 2033 - Gravity.getAbsoluteGravity(0, 0)).intern(), new BannerHandler18());
            charSeed = (char) (6380 - (ViewConfiguration.getScrollBarSize() >> 8));
            floatValue = ViewConfiguration.getScrollFriction();
            handlerMap.put(decodeString((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 12, charSeed, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2053).intern(), new BannerHandler16());
            charSeed = (char) (36220 - (android.os.Process.myPid() >> 22));
            decodeLength = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            floatValue = AudioTrack.getMaxVolume();
            handlerMap.put(decodeString(decodeLength, charSeed, 2067 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)).intern(), new BannerHandler19());
            charSeed = (char) (61847 - View.MeasureSpec.getSize(0));
            handlerMap.put(decodeString(TextUtils.lastIndexOf("", '0') + 29, charSeed, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2081).intern(), new BannerHandler20());
            // Advances index from offset by 21 modulo 128 before the map is returned; this runs
            // after all puts, so every handler is already in the map at this point.
            int counter = offset + 21;
            index = counter % 128;
            if (counter % 2 != 0) {
                return handlerMap;
            }
            int trap = 81 / 0;
            return handlerMap;
        }

        /**
         * Reads the unit id directly from MBridgeIds and is the call that fetchUnitId forwards to;
         * both counter updates here write offset, the second replacing the first.
         */
        public static String getUnitId(MBridgeIds ids) {
            offset = (index + 79) % 128;
            String unitId = ids.getUnitId();
            offset = (index + 117) % 128;
            return unitId;
        }
    }

}
