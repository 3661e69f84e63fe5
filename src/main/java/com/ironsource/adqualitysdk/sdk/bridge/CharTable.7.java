/*
 * Static accessors read fields of a Mintegral CampaignEx (id, advertiser id, URLs, package name,
 * link and ad type), take the CampaignEx from a reward-video activity, fetch the SDK instance and
 * call setBannerListener. Each accessor starts by updating Alphabet's two shared static counters
 * with an add-then-mod-128 step. Most then test the parity of the result to choose between
 * returning the value and raising an exception. Many get* methods call a read* method, so one
 * public call moves the counters several times, and each call's outcome depends on every call made
 * before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

/**
 * Alphabet declares its own static seed and lastIndex, which hide these, so every method below
 * reads and writes Alphabet's copies only.
 */
public abstract class CharTable extends BaseAdapter {

    public static int seed = 1;
    public static int lastIndex;

    public static final int[] lookupTable = {1119478901, 2116018671, 1042100925, 1067758064, 911793477, 572546744, -84512888, 1879762549, -834406547, -656221130, -2035489490, -1141303645, -1743710526, -1533624184, -2124649893, -1565843612, -2134562484, -905866502};

    // Reads values from Mintegral campaign entities and reward-video activities and attaches
    // banner listeners. The seed/lastIndex arithmetic decides whether a call throws.
    public static final class Alphabet extends CharTable {
        /**
         * Each update is (other counter + constant) % 128, so values stay within 0 to 127 as long
         * as they start non-negative; they start at lastIndex 0 and seed 1.
         */
        public static int lastIndex;
        public static int seed = 1;
        public static char[] keyChars;
        public static long key;

        public Alphabet(String b64) {
            super(b64);
        }

        /**
         * From seed 1: lastIndex becomes 16, i is 139, seed becomes 11, and since 139 is odd the
         * id is returned; an even i throws a NullPointerException after getId has already run.
         */
        public static String readCampaignId(CampaignEx mtg) {
            lastIndex = (seed + 15) % 128;
            String id = mtg.getId();
            int i = lastIndex + 123;
            seed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return id;
        }

        /**
         * Parity uses the lastIndex left by the caller; on the even path getAdvId is still invoked
         * before the NullPointerException. With lastIndex 0, i is 121, so the id is returned.
         */
        public static String readAdvertiserId(CampaignEx mtg) {
            int i = lastIndex + 121;
            seed = i % 128;
            if (i % 2 == 0) {
                mtg.getAdvId();
                throw null;
            }
            return mtg.getAdvId();
        }

        /**
         * Parity is fixed before the read, but the division by zero for odd i comes after it, so
         * the campaign is read on both paths. From seed 1, i is 60, nothing is thrown, and seed
         * ends at 111.
         */
        public static String getNativeVideoTrackingString(CampaignEx mtg) {
            int i = seed + 59;
            lastIndex = i % 128;
            boolean odd = i % 2 != 0;
            String nativeVideoTrackingString = mtg.getNativeVideoTrackingString();
            if (odd) {
                int i2 = 99 / 0;
            }
            seed = (lastIndex + 51) % 128;
            return nativeVideoTrackingString;
        }

        public static String readIconUrl(CampaignEx mtg) {
            seed = (lastIndex + 7) % 128;
            String iconUrl = mtg.getIconUrl();
            lastIndex = (seed + 3) % 128;
            return iconUrl;
        }

        /**
         * From lastIndex 0: seed 85, i 170, lastIndex 42; 170 is even, so the link type is
         * returned.
         */
        public static int readLinkType(CampaignEx mtg) {
            seed = (lastIndex + 85) % 128;
            int linkType = mtg.getLinkType();
            int i = seed + 85;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return linkType;
        }

        public static String readImageUrl(CampaignEx mtg) {
            seed = (lastIndex + 105) % 128;
            String imageUrl = mtg.getImageUrl();
            int i = seed + 15;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                int i2 = 3 / 0;
            }
            return imageUrl;
        }

        public static String readClickUrl(CampaignEx mtg) {
            int i = lastIndex + 41;
            seed = i % 128;
            if (i % 2 == 0) {
                mtg.getClickURL();
                throw null;
            }
            String clickURL = mtg.getClickURL();
            seed = (lastIndex + 87) % 128;
            return clickURL;
        }

        public static int readAdType(CampaignEx mtg) {
            lastIndex = (seed + 83) % 128;
            int adType = mtg.getAdType();
            seed = (lastIndex + 77) % 128;
            return adType;
        }

        /**
         * From seed 1 and lastIndex 0: lastIndex becomes 14, readAdvertiserId sees i 135 and sets
         * seed 7, then i here is 54, even, so the value is returned.
         */
        public static String getAdvertiserId(CampaignEx mtg) {
            lastIndex = (seed + 13) % 128;
            String advertiserId = readAdvertiserId(mtg);
            int i = seed + 47;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return advertiserId;
        }

        public static String readPackageName(CampaignEx mtg) {
            seed = (lastIndex + 29) % 128;
            String packageName = mtg.getPackageName();
            lastIndex = (seed + 109) % 128;
            return packageName;
        }

        /**
         * Both branches call readCampaignId, so the counters move the same way; only the odd
         * branch discards the result and throws.
         */
        public static String getCampaignId(CampaignEx mtg) {
            int i = seed + 39;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                readCampaignId(mtg);
                throw null;
            }
            return readCampaignId(mtg);
        }

        /**
         * Returns only when i is odd; an even i reaches the division by zero.
         */
        public static String getTrackingUrls(CampaignEx mtg) {
            seed = (lastIndex + 15) % 128;
            String nativeVideoTrackingString = getNativeVideoTrackingString(mtg);
            int i = lastIndex + 119;
            seed = i % 128;
            if (i % 2 != 0) {
                return nativeVideoTrackingString;
            }
            int i2 = 77 / 0;
            return nativeVideoTrackingString;
        }

        /**
         * On the even path readAdType still runs and moves both counters before the
         * NullPointerException.
         */
        public static int getAdType(CampaignEx mtg) {
            int i = lastIndex + 53;
            seed = i % 128;
            if (i % 2 == 0) {
                readAdType(mtg);
                throw null;
            }
            return readAdType(mtg);
        }

        public static String getPackageName(CampaignEx mtg) {
            lastIndex = (seed + 119) % 128;
            String packageName = readPackageName(mtg);
            lastIndex = (seed + 47) % 128;
            return packageName;
        }

        public static int getLinkType(CampaignEx mtg) {
            int i = lastIndex + 75;
            seed = i % 128;
            // The flag is fixed before readLinkType changes seed and lastIndex, so those updates
            // do not alter the branch taken here.
            boolean even = i % 2 == 0;
            int linkType = readLinkType(mtg);
            if (even) {
                int i2 = 38 / 0;
            }
            lastIndex = (seed + 107) % 128;
            return linkType;
        }

        public static String getImageUrl(CampaignEx mtg) {
            int i = lastIndex + 13;
            seed = i % 128;
            String imageUrl = readImageUrl(mtg);
            if (i % 2 == 0) {
                int i2 = 53 / 0;
            }
            return imageUrl;
        }

        /**
         * From lastIndex 0: seed 77, readIconUrl sets seed 7 and lastIndex 10, then i is 99, odd,
         * so the URL is returned.
         */
        public static String getIconUrl(CampaignEx mtg) {
            seed = (lastIndex + 77) % 128;
            String iconUrl = readIconUrl(mtg);
            int i = lastIndex + 89;
            seed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return iconUrl;
        }

        /**
         * lastIndex is unchanged before getCampaignEx, and 107 and 13 are both odd, so when this
         * check passes getCampaignEx's i is odd too and it returns.
         */
        public static CampaignEx getCampaignFromActivity(MTGRewardVideoActivity context) {
            int i = lastIndex + 107;
            seed = i % 128;
            if (i % 2 == 0) {
                getCampaignEx(context);
                throw null;
            }
            return getCampaignEx(context);
        }

        public static Object getSdkInstance() {
            lastIndex = (seed + 117) % 128;
            Object instance = MIntegralSDKFactory.getMIntegralSDK();
            seed = (lastIndex + 67) % 128;
            return instance;
        }

        public static CampaignEx getCampaignEx(MTGRewardVideoActivity context) {
            int i = lastIndex + 13;
            seed = i % 128;
            CampaignEx campaignEx = context.getCampaignEx();
            if (i % 2 == 0) {
                int i2 = 77 / 0;
            }
            return campaignEx;
        }

        /**
         * setBannerListener runs before the parity check, so it has already been called when an
         * even i leads to the division by zero.
         */
        public static void loadBanner(MTGBannerView view, BannerAdListener listener) {
            int i = lastIndex + 101;
            seed = i % 128;
            setBannerListener(view, listener);
            if (i % 2 == 0) {
                int i2 = 95 / 0;
            }
        }

        /**
         * From seed 1: lastIndex 92, readClickUrl sees i 133 and returns, seed becomes 51, then
         * lastIndex ends at 118.
         */
        public static String getClickUrl(CampaignEx mtg) {
            lastIndex = (seed + 91) % 128;
            String clickUrl = readClickUrl(mtg);
            lastIndex = (seed + 67) % 128;
            return clickUrl;
        }
    }

}
