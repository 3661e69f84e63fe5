/*
 * Wraps getters of a CampaignEx object in static accessors that read and rewrite two shared static
 * counters, lastIndex and seed, each time modulo 128. After a counter is set, its parity decides
 * whether the accessor returns the getter's value or raises an exception: throw null gives a
 * NullPointerException, and integer division by zero gives an ArithmeticException. The Checked
 * variants set a counter, call the plain accessor, which rewrites both counters again, and then
 * may test a counter that the inner call left behind. Because the counters are static and
 * unsynchronized, a call's outcome depends on every earlier call made on the class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import com.mbridge.msdk.foundation.entity.CampaignEx;

public abstract class CharTable extends SdkAdapterBase {

    public static int branchIndex = 1;
    public static int branchSeed;
    public static final int[] lookupTable = new int[]{1119478901, 2116018671, 1042100925, 1067758064, 911793477, 572546744, -84512888, 1879762549, -834406547, -656221130, -2035489490, -1141303645, -1743710526, -1533624184, -2124649893, -1565843612, -2134562484, -905866502};

    /**
     * The constructor only forwards the name to SdkAdapterBase.
     */
    protected CharTable(String name) {
        super(name);
    }

    // Static accessors for CampaignEx fields; every call advances the two branch counters.
    public static final class CampaignFieldAccess extends CharTable {
        /**
         * lastIndex starts at 1 and seed at 0. Adding a positive constant and taking the remainder
         * modulo 128 keeps each assigned value in 0..127 while both counters stay non-negative.
         */
        public static int lastIndex = 1;
        public static int seed = 0;
        public static char[] charTable;
        public static long key;

        public CampaignFieldAccess(String name) {
            super(name);
        }

        /**
         * Both assignments derive lastIndex from seed, which stays unchanged here, so only
         * lastIndex moves. With seed 0, lastIndex becomes 45 and then 23, and the URL is returned
         * with no parity test.
         */
        public static String getBannerUrl(CampaignEx campaign) {
            lastIndex = (seed + 45) % 128;
            String result = campaign.getBannerUrl();
            lastIndex = (seed + 23) % 128;
            return result;
        }

        public static String getBannerHtml(CampaignEx campaign) {
            lastIndex = (seed + 115) % 128;
            String result = campaign.getBannerHtml();
            lastIndex = (seed + 87) % 128;
            return result;
        }

        public static String getCampaignUnitId(CampaignEx campaign) {
            lastIndex = (seed + 121) % 128;
            String result = campaign.getCampaignUnitId();
            lastIndex = (seed + 13) % 128;
            return result;
        }

        /**
         * With lastIndex 1, seed becomes (1+107)%128 = 108, which is even, so the HTML is
         * returned. An odd seed still runs the getter once before throwing.
         */
        public static String getBannerHtmlChecked(CampaignEx campaign) {
            seed = (lastIndex + 107) % 128;
            if (!((seed % 2) != 0)) {
                return getBannerHtml(campaign);
            }

            getBannerHtml(campaign);
            throw null;
        }

        /**
         * The second parity test uses lastIndex as getBannerUrl left it. Starting from lastIndex
         * 1, seed is 46 (even), so getBannerUrl sets lastIndex to 91 and then 69. Seed then
         * becomes (69+37)%128 = 106, which is even, and the URL is returned.
         */
        public static String getBannerUrlChecked(CampaignEx campaign) {
            seed = (lastIndex + 45) % 128;
            if ((seed % 2) != 0) {
                getBannerUrl(campaign);
                throw null;
            }

            String result = getBannerUrl(campaign);
            seed = (lastIndex + 37) % 128;
            if (!((seed % 2) != 0)) {
                return result;
            }

            throw null;
        }

        /**
         * The parity is captured before the getter runs, so on an odd seed the getter is still
         * called and then division by zero raises ArithmeticException.
         */
        public static String getHtmlUrl(CampaignEx campaign) {
            seed = (lastIndex + 3) % 128;
            boolean isOdd = (seed % 2) != 0;
            String result = campaign.getHtmlUrl();
            if (isOdd) {
                int unused = 23 / 0;
            }

            return result;
        }

        /**
         * An even lastIndex calls the getter once and throws. An odd one calls it a second time
         * for the result. With seed 0, lastIndex 25 is odd, so the HTML is returned and lastIndex
         * ends at 83.
         */
        public static String getAdHtml(CampaignEx campaign) {
            lastIndex = (seed + 25) % 128;
            if (((lastIndex % 2) == 0)) {
                campaign.getAdHtml();
                throw null;
            }

            String result = campaign.getAdHtml();
            lastIndex = (seed + 83) % 128;
            return result;
        }

        public static long getCreativeId(CampaignEx campaign) {
            lastIndex = (seed + 23) % 128;
            long result = campaign.getCreativeId();
            lastIndex = (seed + 71) % 128;
            return result;
        }

        /**
         * Both parity tests must see an odd lastIndex. With seed 0 the values are 17 and then 119,
         * so the encoded URL is returned.
         */
        public static String getVideoUrlEncode(CampaignEx campaign) {
            lastIndex = (seed + 17) % 128;
            if (!((lastIndex % 2) == 0)) {
                String result = campaign.getVideoUrlEncode();
                lastIndex = (seed + 119) % 128;
                if (!((lastIndex % 2) == 0)) {
                    return result;
                }

                throw null;
            }

            campaign.getVideoUrlEncode();
            throw null;
        }

        public static String getAdZip(CampaignEx campaign) {
            seed = (lastIndex + 11) % 128;
            boolean isOdd = (seed % 2) != 0;
            String result = campaign.getAdZip();
            if (isOdd) {
                int unused = 0 / 0;
            }

            return result;
        }

        /**
         * Both counters move here. Seed is taken from lastIndex, and lastIndex is then taken from
         * that new seed, which changes the state that later accessors start from.
         */
        public static String getId(CampaignEx campaign) {
            seed = (lastIndex + 47) % 128;
            String result = campaign.getId();
            lastIndex = (seed + 113) % 128;
            return result;
        }

        /**
         * The second assignment replaces the first one, and both are computed from the same
         * lastIndex, so only (lastIndex+73) decides the outcome. With lastIndex 1, seed is 74,
         * which is even, and the id is returned.
         */
        public static String getPlacementId(CampaignEx campaign) {
            seed = (lastIndex + 103) % 128;
            String result = campaign.getPlacementId();
            seed = (lastIndex + 73) % 128;
            if ((seed % 2) != 0) {
                throw null;
            }

            return result;
        }

        /**
         * With seed 0, lastIndex is 39 (odd), so the link type is returned and seed becomes
         * (39+89)%128 = 0.
         */
        public static int getLinkType(CampaignEx campaign) {
            lastIndex = (seed + 39) % 128;
            if (((lastIndex % 2) == 0)) {
                campaign.getLinkType();
                throw null;
            }

            int result = campaign.getLinkType();
            seed = (lastIndex + 89) % 128;
            return result;
        }

        public static int getAdType(CampaignEx campaign) {
            seed = (lastIndex + 19) % 128;
            int adType = campaign.getAdType();
            seed = (lastIndex + 95) % 128;
            if (!((seed % 2) != 0)) {
                return adType;
            }

            throw null;
        }

        /**
         * Returns only when lastIndex is odd and the seed computed after it is even. With seed 0,
         * lastIndex is 13 and seed is (13+63)%128 = 76, so the icon URL is returned.
         */
        public static String getIconUrl(CampaignEx campaign) {
            lastIndex = (seed + 13) % 128;
            if (!((lastIndex % 2) != 0)) {
                campaign.getIconUrl();
                throw null;
            }

            String result = campaign.getIconUrl();
            seed = (lastIndex + 63) % 128;
            if (!((seed % 2) != 0)) {
                return result;
            }

            throw null;
        }

        public static String getImageUrl(CampaignEx campaign) {
            lastIndex = (seed + 101) % 128;
            String result = campaign.getImageUrl();
            lastIndex = (seed + 125) % 128;
            return result;
        }

        public static String getPackageName(CampaignEx campaign) {
            seed = (lastIndex + 41) % 128;
            boolean isOdd = (seed % 2) != 0;
            String result = campaign.getPackageName();
            if (isOdd) {
                int unused = 52 / 0;
            }

            seed = (lastIndex + 115) % 128;
            return result;
        }

        /**
         * On the returning path the getter runs once. On an even lastIndex it runs once and then
         * throws.
         */
        public static String getClickUrl(CampaignEx campaign) {
            lastIndex = (seed + 101) % 128;
            if (((lastIndex % 2) == 0)) {
                campaign.getClickURL();
                throw null;
            }

            return campaign.getClickURL();
        }

        /**
         * Needs an even seed before the getter and an even seed after it. Both are computed from
         * the same lastIndex, with offsets 9 and 41.
         */
        public static String getEndScreenUrl(CampaignEx campaign) {
            seed = (lastIndex + 9) % 128;
            if (!((seed % 2) != 0)) {
                String result = campaign.getEndScreenUrl();
                seed = (lastIndex + 41) % 128;
                if ((seed % 2) != 0) {
                    int unused = 24 / 0;
                }

                return result;
            }

            campaign.getEndScreenUrl();
            throw null;
        }

        public static String getIconUrlChecked(CampaignEx campaign) {
            // getIconUrl rewrites both counters, so the test below reads lastIndex from seed as
            // getIconUrl left it, not from the seed seen at entry.
            lastIndex = (seed + 95) % 128;
            boolean isEven = (lastIndex % 2) == 0;
            String result = getIconUrl(campaign);
            if (isEven) {
                int unused = 5 / 0;
            }

            lastIndex = (seed + 107) % 128;
            if ((lastIndex % 2) == 0) {
                throw null;
            }

            return result;
        }

        public static String getHtmlUrlChecked(CampaignEx campaign) {
            // getHtmlUrl recomputes seed as (lastIndex+3)%128 from the same unchanged lastIndex,
            // so the outer and inner parity agree and only the inner test has an effect.
            seed = (lastIndex + 3) % 128;
            String result = getHtmlUrl(campaign);
            seed = (lastIndex + 23) % 128;
            return result;
        }

        public static String getNativeVideoTrackingStringChecked(CampaignEx campaign) {
            // The isEven flag is taken before the inner call, but that call reassigns lastIndex,
            // so the seed at the end is built from the inner call's value.
            lastIndex = (seed + 101) % 128;
            boolean isEven = (lastIndex % 2) == 0;
            String result = getNativeVideoTrackingString(campaign);
            if (isEven) {
                int unused = 15 / 0;
            }

            seed = (lastIndex + 125) % 128;
            return result;
        }

        public static String getPlacementIdChecked(CampaignEx campaign) {
            // When lastIndex is odd, getPlacementId is called once and its own parity test still
            // applies, so the value is returned only when both tests pass.
            lastIndex = (seed + 65) % 128;
            if (((lastIndex % 2) == 0)) {
                getPlacementId(campaign);
                throw null;
            }

            return getPlacementId(campaign);
        }

        public static String getNativeVideoTrackingString(CampaignEx campaign) {
            // lastIndex is derived from seed, and seed is then derived from that lastIndex. The
            // value is returned only when the resulting seed is even.
            lastIndex = (seed + 17) % 128;
            String result = campaign.getNativeVideoTrackingString();
            seed = (lastIndex + 95) % 128;
            if (!((seed % 2) != 0)) {
                return result;
            }

            throw null;
        }

        public static String getPkgSource(CampaignEx campaign) {
            // An odd seed throws after one getter call. Otherwise lastIndex must come out odd
            // after (seed+107) for the package source to be returned.
            seed = (lastIndex + 105) % 128;
            if ((seed % 2) != 0) {
                campaign.getPkgSource();
                throw null;
            }

            String result = campaign.getPkgSource();
            lastIndex = (seed + 107) % 128;
            if ((lastIndex % 2) == 0) {
                throw null;
            }

            return result;
        }

        public static String getPkgSourceChecked(CampaignEx campaign) {
            // The outer seed assignments set state but decide nothing; the outcome is left to
            // getPkgSource's own tests.
            seed = (lastIndex + 79) % 128;
            String result = getPkgSource(campaign);
            seed = (lastIndex + 7) % 128;
            return result;
        }

        public static String getPackageNameChecked(CampaignEx campaign) {
            // An even seed is required here, and then getPackageName applies its own test on
            // (lastIndex+41).
            seed = (lastIndex + 49) % 128;
            if ((seed % 2) != 0) {
                getPackageName(campaign);
                throw null;
            }

            return getPackageName(campaign);
        }

        public static String getAdHtmlChecked(CampaignEx campaign) {
            // Reads the seed that getAdHtml left, via the lastIndex it set, and throws when the
            // new seed is odd.
            lastIndex = (seed + 99) % 128;
            String result = getAdHtml(campaign);
            seed = (lastIndex + 71) % 128;
            if ((seed % 2) != 0) {
                throw null;
            }

            return result;
        }

        public static String getClickUrlChecked(CampaignEx campaign) {
            // The outer test needs an even seed. getClickUrl then needs an odd lastIndex computed
            // from that seed plus 101.
            seed = (lastIndex + 115) % 128;
            if ((seed % 2) != 0) {
                getClickUrl(campaign);
                throw null;
            }

            String result = getClickUrl(campaign);
            lastIndex = (seed + 21) % 128;
            return result;
        }

        public static String getImageUrlChecked(CampaignEx campaign) {
            // The isEven flag comes from the outer lastIndex, but getImageUrl overwrites lastIndex
            // before the final seed is computed.
            lastIndex = (seed + 103) % 128;
            boolean isEven = (lastIndex % 2) == 0;
            String result = getImageUrl(campaign);
            if (isEven) {
                int unused = 65 / 0;
            }

            seed = (lastIndex + 63) % 128;
            return result;
        }

        public static String getAdZipChecked(CampaignEx campaign) {
            // The getter runs on both paths. An even lastIndex stops after one call, and an odd
            // one returns the second call's value.
            lastIndex = (seed + 41) % 128;
            if ((lastIndex % 2) == 0) {
                getAdZip(campaign);
                throw null;
            }

            String result = getAdZip(campaign);
            seed = (lastIndex + 45) % 128;
            return result;
        }

        public static String getVideoUrlEncodeChecked(CampaignEx campaign) {
            // Adds no test of its own; getVideoUrlEncode's two tests decide the result.
            seed = (lastIndex + 69) % 128;
            String result = getVideoUrlEncode(campaign);
            lastIndex = (seed + 39) % 128;
            return result;
        }

        public static long getCreativeIdChecked(CampaignEx campaign) {
            // Both branches call getCreativeId. The odd branch then divides by zero, so only an
            // even seed returns the id.
            seed = (lastIndex + 23) % 128;
            long result;
            if ((seed % 2) != 0) {
                result = getCreativeId(campaign);
                int unused = 24 / 0;
            } else {
                result = getCreativeId(campaign);
            }

            return result;
        }

        public static int getAdTypeChecked(CampaignEx campaign) {
            // The trailing lastIndex assignment uses seed as getAdType left it. That value is even
            // whenever a result is returned, and it sets the starting point for the next accessor.
            seed = (lastIndex + 97) % 128;
            int result = getAdType(campaign);
            lastIndex = (seed + 9) % 128;
            return result;
        }

        public static String getIdChecked(CampaignEx campaign) {
            // getId changes lastIndex, so the final seed is (getId's lastIndex + 77)%128, which
            // must be even for the id to be returned.
            lastIndex = (seed + 71) % 128;
            String result = getId(campaign);
            seed = (lastIndex + 77) % 128;
            if ((seed % 2) != 0) {
                throw null;
            }

            return result;
        }

        public static String getEndScreenUrlChecked(CampaignEx campaign) {
            // Three parity tests apply in sequence: two inside getEndScreenUrl and one here on
            // (lastIndex+91).
            lastIndex = (seed + 97) % 128;
            String result = getEndScreenUrl(campaign);
            seed = (lastIndex + 91) % 128;
            if ((seed % 2) != 0) {
                throw null;
            }

            return result;
        }

        public static String getCampaignUnitIdChecked(CampaignEx campaign) {
            // The parity is captured before the inner call, and the later counter changes by
            // getCampaignUnitId do not affect it.
            seed = (lastIndex + 23) % 128;
            boolean isOdd = (seed % 2) != 0;
            String result = getCampaignUnitId(campaign);
            if (isOdd) {
                int unused = 77 / 0;
            }

            return result;
        }

        public static int getLinkTypeChecked(CampaignEx campaign) {
            // Uses lastIndex after getLinkType runs. getLinkType sets seed but not lastIndex on
            // success, so this lastIndex is the outer (seed+39) value.
            seed = (lastIndex + 97) % 128;
            int result = getLinkType(campaign);
            seed = (lastIndex + 79) % 128;
            if ((seed % 2) != 0) {
                int unused = 90 / 0;
            }

            return result;
        }
    }
}
