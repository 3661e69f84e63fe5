/*
 * Gives the inherited BaseAdapter access to Amazon ad SDK objects: static get methods read values
 * from ApsAd, DTBAdResponse, DTBAdSize and AdRegistration, and each read method wraps one of those
 * accessors. findClass maps a class-name string to an SDK Class, buildEntries fills a map keyed by
 * decoded names, and the two inner classes wrap a thread pool and a HashMap so that execute and
 * put go to reportCall before the real work runs. Most methods advance the shared static counters
 * flowCounter and flowIndex, whose parity decides whether a call returns or throws, so a result
 * depends on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AmazonAdapter extends BaseAdapter {
    // Counters driving the opaque branch checks in the methods below.
    public static int flowCounter = 1;
    /**
     * Paired with flowCounter: the accessors write one of them as a sum modulo 128, so after the
     * first write both stay in 0..127 and the small sums taken from them cannot overflow.
     */
    public static int flowIndex;
    /**
     * Holds the 1191 chars that decodeChars slices; a decode reads charTable[offset] through
     * charTable[offset + length - 1], so every offset and length passed in must stay inside this
     * size.
     */
    public static final char[] charTable;
    /**
     * Multiplier for the per-position XOR in decodeChars; because each result is cast to char,
     * only the low 16 bits of position * KEY change the output.
     */
    public static final long KEY;

    static {
        try {
            char[] cs = new char[1191];
            // Each char is built from two bytes in ByteBuffer's default big-endian order, so get
            // can fill all 1191 slots only if the ISO-8859-1 bytes number at least 2382; fewer
            // raise BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1191);
            charTable = cs;
            KEY = 1270463656860638563L;
        } catch (Throwable thrown) {
            // Any Throwable from the block is rethrown unchanged, and an exception escaping a
            // static initializer stops the class from initializing, reported by the JVM as
            // ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    public AmazonAdapter(String sdkClassName) {
        // The SDK class name goes to BaseAdapter unchanged; this class keeps no copy of its own.
        super(sdkClassName);
    }

    /**
     * Returns the SDK's shared DTBFetchFactory instance between two counter updates. With
     * flowCounter at 1, flowIndex becomes 108 and then 76; 76 is even, so the instance is
     * returned. An odd flowCounter makes the second sum odd, and throw null then raises
     * NullPointerException after the factory was already fetched.
     */
    public static DTBFetchFactory getFetchFactory() {
        int step = flowCounter + 107;
        flowIndex = step % 128;
        int parity = step % 2;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int nextStep = flowCounter + 75;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Returns the DTBAdView held by an ApsAd. The parity of the first sum is stored in flag before
     * the getter runs; with flowCounter at 1 the sum is 92, flag is 1 and the division is skipped,
     * then 1 + 83 = 84 is even, so the view is returned. An odd first sum still calls
     * ad.getAdView() before dividing by zero, which raises ArithmeticException.
     */
    public static DTBAdView getAdView(ApsAd ad) {
        int step = flowCounter + 91;
        flowIndex = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        DTBAdView adView = ad.getAdView();
        if (flag == 0) {
            int trap = 89 / 0;
        }
        int nextStep = flowCounter + 83;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 60 : 62) == 60) {
            throw null;
        }
        return adView;
    }

    /**
     * Returns the ad-size list of a DTBAdResponse. The second sum, flowCounter + 45, must be even
     * for the early return; with flowCounter at 1 it is 46. An odd sum reaches the integer
     * division by zero, which throws ArithmeticException after the list was read.
     */
    public static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int step = flowCounter + 69;
        flowIndex = step % 128;
        int parity = step % 2;
        List dtbAds = response.getDTBAds();
        int nextStep = flowCounter + 45;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return dtbAds;
        }
        int trap = 60 / 0;
        return dtbAds;
    }

    /**
     * Returns the rendering Bundle of the response; an odd flowCounter + 11 selects 72 and throws,
     * an even one selects 36 and returns, as with flowCounter at 1, which gives 12.
     */
    public static Bundle getRenderingBundle(DTBAdResponse response) {
        int step = flowCounter + 3;
        flowIndex = step % 128;
        int parity = step % 2;
        Bundle renderingBundle = response.getRenderingBundle();
        int nextStep = flowCounter + 11;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 72 : 36) != 36) {
            throw null;
        }
        return renderingBundle;
    }

    /**
     * This accessor reads flowIndex and writes flowCounter, the reverse of the ones above. With
     * flowIndex at 0, 73 is odd, the getter runs once, and 0 + 9 = 9 is odd too, so the map is
     * returned; an even first sum calls the getter and then throws, and an even second sum throws
     * after the value is read.
     */
    public static Map<String, String> getDefaultVideoAdsRequestCustomParams(DTBAdResponse response) {
        int step = flowIndex + 73;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 43 : 33) == 43) {
            response.getDefaultVideoAdsRequestCustomParams();
            throw null;
        }
        Map defaultVideoAdsRequestCustomParams = response.getDefaultVideoAdsRequestCustomParams();
        int nextStep = flowIndex + 9;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 71 : 6) != 6) {
            throw null;
        }
        return defaultVideoAdsRequestCustomParams;
    }

    /**
     * Wraps getAdView, which reads the flowCounter written here. Tracing flowIndex 0: flowCounter
     * becomes 71, getAdView sums 162 (even, no division) and 154 (even, returns), and this method
     * passes the view on, since its own parities are computed but never tested.
     */
    public static DTBAdView readAdView(ApsAd ad) {
        int step = flowIndex + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        DTBAdView view = getAdView(ad);
        int nextStep = flowIndex + 7;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return view;
    }

    /**
     * Calls getAdLoader once on either path. With flowCounter at 1 the sum is 104, even, so the
     * result of the second call is returned, and getAdLoader leaves flowCounter 33 and flowIndex
     * 2. An odd sum calls it, discards the value and throws.
     */
    public static ApsAdRequest readAdLoader(ApsAd ad) {
        int step = flowCounter + 103;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            getAdLoader(ad);
            throw null;
        }
        return getAdLoader(ad);
    }

    /**
     * No branch check here: the bid id from the response is returned as it is, and the two sums
     * only move the counters for later calls.
     */
    public static String getBidId(DTBAdResponse response) {
        int step = flowIndex + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        String bidId = response.getBidId();
        int nextStep = flowCounter + 73;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return bidId;
    }

    /**
     * flag is fixed from flowCounter + 33 before getDtbAds runs but tested only afterwards, so an
     * odd sum still performs the fetch and its counter updates before the division by zero throws;
     * flowCounter 1 gives 34, flag 30, and the list is returned.
     */
    public static List readDtbAds(DTBAdResponse response) {
        int step = flowCounter + 33;
        flowIndex = step % 128;
        int flag = step % 2 != 0 ? 34 : 30;
        List<DTBAdSize> list = getDtbAds(response);
        if (flag != 30) {
            int trap = 70 / 0;
        }
        return list;
    }

    /**
     * Returns the creative id from the response; like getBidId it has no branch check, writing
     * flowCounter from flowIndex and then flowIndex from the new flowCounter.
     */
    public static String getCrid(DTBAdResponse response) {
        int step = flowIndex + 83;
        flowCounter = step % 128;
        int parity = step % 2;
        String crid = response.getCrid();
        int nextStep = flowCounter + 65;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return crid;
    }

    /**
     * Trace with flowIndex 0: flowCounter becomes 93, an odd sum, so the normal path runs;
     * getBidInfo sums 93 + 35 = 128, sets flowIndex to 0 and returns the value; then 0 + 115 = 115
     * is odd and the bid info is returned. Because the second sum reads the flowIndex that
     * getBidInfo just wrote, the outcome here depends on the nested call.
     */
    public static String readBidInfo(ApsAd ad) {
        int step = flowIndex + 93;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 96 : 14) == 96) {
            getBidInfo(ad);
            throw null;
        }
        String bidInfo = getBidInfo(ad);
        int nextStep = flowIndex + 115;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return bidInfo;
    }

    /**
     * getApsAdRequest overwrites the flowCounter set here before anything reads it. With flowIndex
     * 0, getApsAdRequest sums 119, odd, and returns the request; the final flowCounter + 49 only
     * updates flowIndex and is not tested.
     */
    public static ApsAdRequest readApsAdRequest(ApsAd ad) {
        int step = flowIndex + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        ApsAdRequest request = getApsAdRequest(ad);
        int nextStep = flowCounter + 49;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return request;
    }

    /**
     * Returns the Bundle via getRenderingBundle; the final flowCounter + 43 must be even, since an
     * odd sum selects 91 and throws after the bundle was fetched.
     */
    public static Bundle readRenderingBundle(DTBAdResponse response) {
        int step = flowIndex + 61;
        flowCounter = step % 128;
        int parity = step % 2;
        Bundle bundle = getRenderingBundle(response);
        int nextStep = flowCounter + 43;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 91 : 95) != 95) {
            throw null;
        }
        return bundle;
    }

    /**
     * Delegates to the ApsAd overload of getSlotUuid and returns its value with no check of its
     * own; both sums here start from flowCounter, which the nested call reads but never writes.
     */
    public static String readSlotUuid(ApsAd ad) {
        int step = flowCounter + 37;
        flowIndex = step % 128;
        int parity = step % 2;
        String slotUuid = getSlotUuid(ad);
        int nextStep = flowCounter + 39;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return slotUuid;
    }

    /**
     * Returns the result of getApsAdFormat unchecked. That method reads the flowIndex set here to
     * (flowCounter + 79) % 128, so with flowCounter at 1 it starts from 80, and its check 80 + 77
     * = 157 is odd, so the format comes back.
     */
    public static ApsAdFormat readApsAdFormat(ApsAd ad) {
        int step = flowCounter + 79;
        flowIndex = step % 128;
        int parity = step % 2;
        ApsAdFormat format = getApsAdFormat(ad);
        int nextStep = flowCounter + 125;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return format;
    }

    /**
     * An odd flowIndex makes the sum even: the map is read once, discarded, and throw null
     * follows. With flowIndex 0 the sum is 1 and the rendering map of the response is returned
     * directly.
     */
    public static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int step = flowIndex + 1;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            response.getRenderingMap();
            throw null;
        }
        return response.getRenderingMap();
    }

    /**
     * The local zero only feeds the second check: an odd flowCounter + 105 yields 1 and throws, an
     * even one yields zero and returns. With flowCounter 1 both 82 and 106 are even, so the slot
     * id is returned.
     */
    public static String getSlotUuid(ApsAd ad) {
        int step = flowCounter + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) == 0) {
            ad.getSlotUuid();
            throw null;
        }
        String slotUuid = ad.getSlotUuid();
        int nextStep = flowCounter + 105;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 0) {
            throw null;
        }
        return slotUuid;
    }

    /**
     * Both sums start from flowIndex and write flowCounter. The second, flowIndex + 77, must be
     * odd for the early return; an even one ends in a division by zero, which throws
     * ArithmeticException after the format was read.
     */
    public static ApsAdFormat getApsAdFormat(ApsAd ad) {
        int step = flowIndex + 79;
        flowCounter = step % 128;
        int parity = step % 2;
        ApsAdFormat apsAdFormat = ad.getApsAdFormat();
        int nextStep = flowIndex + 77;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return apsAdFormat;
        }
        int trap = 67 / 0;
        return apsAdFormat;
    }

    /**
     * The nested call rewrites flowCounter, and this method overwrites it again from flowIndex +
     * 11, where an even sum divides by zero. With flowCounter 1: flowIndex becomes 4, the nested
     * call sums 77 and 13, both odd, and returns, and 4 + 11 = 15 is odd, so the map is returned.
     */
    public static Map readDefaultVideoAdsRequestCustomParams(DTBAdResponse response) {
        int step = flowCounter + 3;
        flowIndex = step % 128;
        int parity = step % 2;
        Map<String, String> map = getDefaultVideoAdsRequestCustomParams(response);
        int nextStep = flowIndex + 11;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 3 : 66) != 66) {
            int trap = 3 / 0;
        }
        return map;
    }

    /**
     * Returns the impression URL string of the response; an even flowIndex + 7 calls the getter,
     * drops its result and throws instead.
     */
    public static String getImpressionUrl(DTBAdResponse response) {
        int step = flowIndex + 7;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 57 : 10) == 57) {
            response.getImpressionUrl();
            throw null;
        }
        return response.getImpressionUrl();
    }

    /**
     * Driven by flowCounter + 35: an even sum selects 55 and returns ad.getBidInfo(), an odd one
     * selects 49, calls the getter and throws.
     */
    public static String getBidInfo(ApsAd ad) {
        int step = flowCounter + 35;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 49 : 55) != 55) {
            ad.getBidInfo();
            throw null;
        }
        return ad.getBidInfo();
    }

    /**
     * Reads the SDK-wide app key from the static AdRegistration. Both checks use flowIndex:
     * flowIndex + 95 and flowIndex + 71 must each be odd. With flowIndex 0 they are 95 and 71, so
     * the key is returned; with flowIndex 1 the first sum is 96 and the method throws before the
     * key is kept.
     */
    public static String getAppKey() {
        int step = flowIndex + 95;
        flowCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) == 0) {
            AdRegistration.getAppKey();
            throw null;
        }
        String appKey = AdRegistration.getAppKey();
        int nextStep = flowIndex + 71;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
        return appKey;
    }

    /**
     * Same shape as getBidInfo but driven by flowIndex + 91: an odd sum returns
     * ad.getPricePoint(), an even one calls it and throws.
     */
    public static String getPricePoint(ApsAd ad) {
        int step = flowIndex + 91;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 96 : 74) != 74) {
            ad.getPricePoint();
            throw null;
        }
        return ad.getPricePoint();
    }

    /**
     * getBidId rewrites flowIndex, and the final flowIndex + 57 uses that new value: with
     * flowCounter 1, flowIndex starts at 6, getBidId sets flowCounter 111 and flowIndex (111 + 73)
     * % 128 = 56, and 56 + 57 = 113 is odd, so the id is returned; an even sum throws.
     */
    public static String readBidId(DTBAdResponse response) {
        int step = flowCounter + 5;
        flowIndex = step % 128;
        int parity = step % 2;
        String bidId = getBidId(response);
        int nextStep = flowIndex + 57;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 59 : 3) == 59) {
            throw null;
        }
        return bidId;
    }

    /**
     * Calls getCrid on both paths; only when flowCounter + 101 is even is the value of the second
     * call returned, as with flowCounter 1, which gives 102.
     */
    public static String readCrid(DTBAdResponse response) {
        int step = flowCounter + 101;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 30 : 17) != 17) {
            getCrid(response);
            throw null;
        }
        return getCrid(response);
    }

    /**
     * Trace with flowCounter 1: flowIndex becomes 22 and flag 0; getAdType sums 25 (odd, no
     * division) and 51 (odd, returns) and leaves flowCounter 51; back here 22 + 77 = 99 is odd, so
     * one is selected and the type is returned. An odd first sum throws only after getAdType has
     * run.
     */
    public static AdType readAdType(DTBAdSize size) {
        int step = flowCounter + 21;
        flowIndex = step % 128;
        int parity = step % 2;
        int one = 1;
        int flag = parity != 0 ? 1 : 0;
        AdType type = getAdType(size);
        if (flag != 0) {
            int trap = 89 / 0;
        }
        int nextStep = flowIndex + 77;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : one) == 0) {
            throw null;
        }
        return type;
    }

    /**
     * Returns the price points string for one ad size via getPricePoints; any throw comes from
     * that call, because the parities computed here are never tested.
     */
    public static String readPricePoints(DTBAdResponse response, DTBAdSize size) {
        int step = flowCounter + 21;
        flowIndex = step % 128;
        int parity = step % 2;
        String pricePoints = getPricePoints(response, size);
        int nextStep = flowIndex + 91;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return pricePoints;
    }

    /**
     * Unchecked wrapper: both sums here start from flowCounter, and the nested getImpressionUrl
     * writes flowCounter, so it changes the input of the second sum.
     */
    public static String readImpressionUrl(DTBAdResponse response) {
        int step = flowCounter + 107;
        flowIndex = step % 128;
        int parity = step % 2;
        String impressionUrl = getImpressionUrl(response);
        int nextStep = flowCounter + 19;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return impressionUrl;
    }

    /**
     * Returns the ApsAdRequest that the ApsAd gives as its ad loader; there is no branch check,
     * only counter writes.
     */
    public static ApsAdRequest getAdLoader(ApsAd ad) {
        int step = flowIndex + 57;
        flowCounter = step % 128;
        int parity = step % 2;
        ApsAdRequest adLoader = ad.getAdLoader();
        int nextStep = flowCounter + 97;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return adLoader;
    }

    /**
     * Returns whether DTBAdSize reports an interstitial, with no branch check.
     */
    public static boolean isInterstitialAd(DTBAdSize size) {
        int step = flowCounter + 67;
        flowIndex = step % 128;
        int parity = step % 2;
        boolean interstitialAd = size.isInterstitialAd();
        int nextStep = flowIndex + 1;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return interstitialAd;
    }

    /**
     * Two checks from flowIndex: flowIndex + 115 must be odd, or the settings are read and
     * discarded before throw null, and flowIndex + 109 must be odd too, or a division by zero
     * throws after the settings are read. With flowIndex 0 both sums are odd and the JSONObject is
     * returned.
     */
    public static JSONObject getPubSettings(DTBAdSize size) {
        int step = flowIndex + 115;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 52 : 4) == 52) {
            size.getPubSettings();
            throw null;
        }
        JSONObject pubSettings = size.getPubSettings();
        int nextStep = flowIndex + 109;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            int trap = 78 / 0;
        }
        return pubSettings;
    }

    /**
     * flag is taken from flowIndex + 3 before the SDK call and tested after it; flowIndex + 29
     * then must be odd to return. Both sums share flowIndex, so an even flowIndex passes both
     * checks and an odd one throws at the first.
     */
    public static AdType getAdType(DTBAdSize size) {
        int step = flowIndex + 3;
        flowCounter = step % 128;
        int flag = step % 2 == 0 ? 0 : 1;
        AdType dtbAdType = size.getDTBAdType();
        if (flag == 0) {
            int trap = 49 / 0;
        }
        int nextStep = flowIndex + 29;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return dtbAdType;
        }
        int trap = 1 / 0;
        return dtbAdType;
    }

    /**
     * isInterstitialAd rewrites flowIndex, so the final check uses its value: with flowCounter 1,
     * this method sets flowIndex 38, the nested call sets flowIndex 68 and flowCounter 69, and 68
     * + 119 = 187 is odd, so the boolean is returned; an even sum divides by zero instead.
     */
    public static boolean readInterstitialAd(DTBAdSize size) {
        int step = flowCounter + 37;
        flowIndex = step % 128;
        int parity = step % 2;
        boolean interstitialAd = isInterstitialAd(size);
        int nextStep = flowIndex + 119;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 11 : 53) != 11) {
            return interstitialAd;
        }
        int trap = 16 / 0;
        return interstitialAd;
    }

    /**
     * Trace with flowIndex 0: flowCounter becomes 9, getPricePoint sums 91 (odd, returns the
     * value) and leaves flowCounter 91, and 91 + 7 = 98 is even, which selects 1 and returns. An
     * odd final sum throws after the value was fetched.
     */
    public static String readPricePoint(ApsAd ad) {
        int step = flowIndex + 9;
        flowCounter = step % 128;
        int parity = step % 2;
        String pricePoint = getPricePoint(ad);
        int nextStep = flowCounter + 7;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return pricePoint;
    }

    /**
     * flag comes from flowIndex + 67 and is tested only after getRenderingMap runs, so an even sum
     * divides by zero once the map is fetched. With flowIndex 0 the sum is 67, odd, and the map is
     * returned.
     */
    public static HashMap readRenderingMap(DTBAdResponse response) {
        int step = flowIndex + 67;
        flowCounter = step % 128;
        int flag = step % 2 == 0 ? 1 : 0;
        HashMap<String, Object> map = getRenderingMap(response);
        if (flag != 0) {
            int trap = 79 / 0;
        }
        int nextStep = flowCounter + 47;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return map;
    }

    /**
     * Overload for DTBAdSize; the nested getSlotUuid reads the flowCounter written here. With
     * flowIndex 0, flowCounter becomes 51, the nested sum 162 is even, so it returns the UUID and
     * sets flowIndex 34; then 51 + 95 = 146 is even, selecting 75, so no division happens.
     */
    public static String readSlotUuid(DTBAdSize size) {
        int step = flowIndex + 51;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 96 : 72) == 96) {
            getSlotUuid(size);
            throw null;
        }
        String slotUuid = getSlotUuid(size);
        int nextStep = flowCounter + 95;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 61 : 75) != 75) {
            int trap = 77 / 0;
        }
        return slotUuid;
    }

    /**
     * Resolves a class-name string to one of the SDK classes or inner classes, or to null. The
     * first switch uses String.hashCode as a quick filter and then compares against a decoded
     * name, since different strings can share a hash; a match sets index and jumps past the
     * fallback. The second switch maps index to a Class literal, and any index it does not list
     * gives null. A null className throws NullPointerException at hashCode.
     */
    @Override
    public final Class findClass(String className) {
        int step = flowCounter + 33;
        flowIndex = step % 128;
        int parity = step % 2;
        int hashCode = className.hashCode();
        int zero = 0;
        int index;
        lookup: {
            switch (hashCode) {
                case -2137858584:
                    {
                        char mask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // In each case the length, mask and table offset passed to decodeChars
                        // come from Android platform calls combined with constants; the decoded
                        // string is interned and then compared with equals.
                        if (className.equals(decodeChars((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10, mask,
                                203 - TextUtils.indexOf("", '0')).intern())) {
                            // break lookup leaves the labeled block and skips the fallback that
                            // sets index to -1; the plain break below only leaves the switch, so
                            // the fallback then runs.
                            index = 8;
                            break lookup;
                        }
                        break;
                    }
                case -2133119933:
                    {
                        char mask = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        if (className.equals(decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15, mask,
                                672 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                            index = 34;
                            break lookup;
                        }
                        break;
                    }
                case -1987686071:
                    {
                        char mask = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        if (className.equals(decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 14, mask,
                                Drawable.resolveOpacity(0, 0) + 482).intern())) {
                            index = 24;
                            break lookup;
                        }
                        break;
                    }
                case -1885106463:
                    {
                        char mask = (char) (27737 - View.MeasureSpec.getMode(0));
                        if (className.equals(decodeChars(KeyEvent.normalizeMetaState(0) + 11, mask,
                                ExpandableListView.getPackedPositionChild(0L) + 28).intern())) {
                            index = 1;
                            break lookup;
                        }
                        break;
                    }
                case -1879113962:
                    {
                        char mask = (char) (TextUtils.indexOf("", '0', 0) + 18293);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (className.equals(decodeChars(10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), mask,
                                280 - Drawable.resolveOpacity(0, 0)).intern())) {
                            index = 13;
                            break lookup;
                        }
                        break;
                    }
                case -1879025222:
                    {
                        char mask = (char) View.resolveSizeAndState(0, 0, 0);
                        if (className.equals(decodeChars(AndroidCharacter.getMirror('0') - 39, mask,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 240).intern())) {
                            index = 11;
                            break lookup;
                        }
                        break;
                    }
                case -1554728876:
                    {
                        char mask = (char) KeyEvent.getDeadChar(0, 0);
                        if (className.equals(decodeChars(45 - View.resolveSizeAndState(0, 0, 0), mask,
                                94 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                            int caseStep = flowCounter + 21;
                            flowIndex = caseStep % 128;
                            int caseParity = caseStep % 2;
                            // A match here also advances the counters, but index is 4 whichever
                            // parity the sum has.
                            index = 4;
                            break lookup;
                        }
                        break;
                    }
                case -1464660218:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        char mask = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        // The comparison is mapped to 1 or zero, and anything but 1 leaves the
                        // switch, so only an equal string reaches index 20.
                        if ((className.equals(decodeChars((byte) KeyEvent.getModifierMetaStateMask() + 30, mask,
                                394 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 1 : zero) != 1) {
                            break;
                        }
                        index = 20;
                        break lookup;
                    }
                case -1358954558:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        char mask = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54170);
                        if (className.equals(decodeChars(Color.rgb(0, 0, 0) + 16777231, mask, Color.green(0) + 311).intern())) {
                            int caseStep = flowCounter + 29;
                            flowIndex = caseStep % 128;
                            int caseParity = caseStep % 2;
                            index = 15;
                            break lookup;
                        }
                        break;
                    }
                case -1293925587:
                    {
                        char mask = (char) (56434 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        if (className.equals(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23, mask,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 71).intern())) {
                            index = 3;
                            break lookup;
                        }
                        break;
                    }
                case -1291566264:
                    {
                        char mask = (char) TextUtils.getTrimmedLength("");
                        int len = TextUtils.indexOf("", '0', 0, 0) + 13;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (className.equals(decodeChars(len, mask, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 740)
                                .intern())) {
                            index = 39;
                            break lookup;
                        }
                        break;
                    }
                case -1092884085:
                    {
                        char mask = (char) Color.red(0);
                        if (className.equals(decodeChars(34 - TextUtils.lastIndexOf("", '0'), mask, 152 - Color.alpha(0)).intern())) {
                            index = 6;
                            break lookup;
                        }
                        break;
                    }
                case -1090060454:
                    {
                        char mask = (char) (39858 - Gravity.getAbsoluteGravity(0, 0));
                        float minVolume = AudioTrack.getMinVolume();
                        if (className.equals(decodeChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12, mask,
                                263 - AndroidCharacter.getMirror('0')).intern())) {
                            index = 9;
                            break lookup;
                        }
                        break;
                    }
                case -832298225:
                    {
                        char mask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        if (className.equals(decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 16, mask,
                                ImageFormat.getBitsPerPixel(0) + 496).intern())) {
                            index = 25;
                            break lookup;
                        }
                        break;
                    }
                case -791598050:
                    {
                        char mask = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 43957);
                        if (className.equals(decodeChars(Gravity.getAbsoluteGravity(0, 0) + 11, mask,
                                android.os.Process.getGidForName("") + 722).intern())) {
                            index = 37;
                            break lookup;
                        }
                        break;
                    }
                case -723985259:
                    {
                        char mask = (char) (11078 - TextUtils.getTrimmedLength(""));
                        // This case tests the negated comparison against 1, so it enters only when
                        // the names are equal.
                        if ((!className.equals(decodeChars(-16777205 - Color.rgb(0, 0, 0), mask, 341 - View.combineMeasuredStates(0, 0))
                                .intern()) ? 1 : zero) != 1) {
                            int caseStep = flowIndex + 5;
                            flowCounter = caseStep % 128;
                            // An odd flowIndex + 5 gives 17, which maps to DTBRenderer; an even
                            // sum gives 83, which no case of the second switch lists, so findClass
                            // returns null for the same name.
                            index = caseStep % 2 == 0 ? 83 : 17;
                            break lookup;
                        }
                        break;
                    }
                case -696695160:
                    {
                        char mask = (char) Drawable.resolveOpacity(0, 0);
                        if (className.equals(decodeChars(33 - TextUtils.indexOf("", "", 0), mask, KeyEvent.normalizeMetaState(0) + 38)
                                .intern())) {
                            index = 2;
                            break lookup;
                        }
                        break;
                    }
                case -694845532:
                    {
                        char mask = (char) (AndroidCharacter.getMirror('0') - 48);
                        if (className.equals(decodeChars(View.MeasureSpec.getMode(0) + 13, mask,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 139).intern())) {
                            index = 5;
                            break lookup;
                        }
                        break;
                    }
                case -466918522:
                    {
                        char mask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        if ((className.equals(decodeChars(22 - TextUtils.indexOf("", '0', 0, 0), mask,
                                371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()) ? 1 : zero) != 1) {
                            break;
                        }
                        index = 19;
                        break lookup;
                    }
                case -341719851:
                    {
                        char mask = (char) View.resolveSizeAndState(0, 0, 0);
                        if (className.equals(decodeChars(19 - TextUtils.getTrimmedLength(""), mask, 352 - View.getDefaultSize(0, 0))
                                .intern())) {
                            int caseStep = flowCounter + 71;
                            flowIndex = caseStep % 128;
                            if (caseStep % 2 != 0) {
                                // For this name the result alternates: an odd flowCounter + 71
                                // picks 39, ApsAdRequest, and an even one picks 18,
                                // DTBAdBannerListener; with flowCounter 1 the sum is 72, so 18.
                                index = 39;
                                break lookup;
                            }
                            index = 18;
                            break lookup;
                        }
                        break;
                    }
                case -300800492:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char mask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        if (className.equals(decodeChars(17 - View.resolveSizeAndState(0, 0, 0), mask, TextUtils.indexOf("", '0') + 512)
                                .intern())) {
                            int caseStep = flowIndex + 107;
                            flowCounter = caseStep % 128;
                            // An even flowIndex + 107 gives 87, which the second switch does not
                            // list and so maps to null; an odd sum gives 26, the TrackingExecutor
                            // class.
                            index = caseStep % 2 == 0 ? 87 : 26;
                            break lookup;
                        }
                        break;
                    }
                case -197992833:
                    {
                        char mask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        if (className.equals(decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 23, mask,
                                TextUtils.getOffsetBefore("", 0) + 528).intern())) {
                            index = 27;
                            break lookup;
                        }
                        break;
                    }
                case -27446238:
                    {
                        char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        // Here the negated result must differ from 1, so again only an equal name
                        // sets index 22.
                        if ((!className.equals(decodeChars(21 - KeyEvent.getDeadChar(0, 0), mask,
                                435 - ExpandableListView.getPackedPositionChild(0L)).intern()) ? 1 : zero) != 1) {
                            index = 22;
                            break lookup;
                        }
                        break;
                    }
                case 66052:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char mask = (char) (18216 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        if (className.equals(decodeChars(3 - Color.red(0), mask,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 665).intern())) {
                            index = 32;
                            break lookup;
                        }
                        break;
                    }
                case 63478087:
                    {
                        char mask = (char) (TextUtils.indexOf("", '0') + 1);
                        if (className.equals(decodeChars(TextUtils.indexOf("", '0', 0) + 6, mask, Gravity.getAbsoluteGravity(0, 0) + 668)
                                .intern())) {
                            index = 33;
                            break lookup;
                        }
                        break;
                    }
                case 355568411:
                    {
                        char mask = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10007);
                        if (className.equals(decodeChars(13 - (ViewConfiguration.getWindowTouchSlop() >> 8), mask,
                                KeyEvent.keyCodeFromString("") + 688).intern())) {
                            int caseStep = flowCounter + 25;
                            flowIndex = caseStep % 128;
                            int caseParity = caseStep % 2;
                            index = 35;
                            break lookup;
                        }
                        break;
                    }
                case 568188517:
                    {
                        char mask = (char) TextUtils.getCapsMode("", 0, 0);
                        if (className.equals(decodeChars(TextUtils.lastIndexOf("", '0') + 16, mask,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 327).intern())) {
                            index = 16;
                            break lookup;
                        }
                        break;
                    }
                case 620798166:
                    {
                        char mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        if (className.equals(decodeChars(TextUtils.getCapsMode("", 0, 0) + 13, mask, View.getDefaultSize(0, 0) + 227)
                                .intern())) {
                            int caseStep = flowCounter + 25;
                            flowIndex = caseStep % 128;
                            // Nested choice: an odd flowCounter + 25 picks 80, which differs from
                            // 65 and yields 75, an unlisted index and so null; an even sum picks
                            // 65 and yields 10, DTBAdResponse.
                            index = (caseStep % 2 != 0 ? 80 : 65) != 65 ? 75 : 10;
                            break lookup;
                        }
                        break;
                    }
                case 788901082:
                    {
                        char mask = (char) View.getDefaultSize(0, 0);
                        if (className.equals(decodeChars(TextUtils.lastIndexOf("", '0') + 14, mask,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 423).intern())) {
                            index = 21;
                            break lookup;
                        }
                        break;
                    }
                case 1036908700:
                    {
                        char mask = (char) (View.MeasureSpec.getSize(0) + 42286);
                        if (className.equals(decodeChars(Drawable.resolveOpacity(0, 0) + 14, mask, 13 - View.resolveSizeAndState(0, 0, 0))
                                .intern())) {
                            int caseStep = flowCounter + 15;
                            flowIndex = caseStep % 128;
                            int caseParity = caseStep % 2;
                            index = 0;
                            break lookup;
                        }
                        break;
                    }
                case 1251356764:
                    {
                        char mask = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (className.equals(decodeChars(40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                mask, 614 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                            index = 30;
                            break lookup;
                        }
                        break;
                    }
                case 1306698049:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char mask = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        if ((className.equals(decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 17, mask,
                                TextUtils.getOffsetAfter("", 0) + 187).intern()) ? 1 : zero) != 0) {
                            index = 7;
                            break lookup;
                        }
                        break;
                    }
                case 1328085269:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        char mask = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int len = TextUtils.indexOf("", '0') + 26;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (className.equals(decodeChars(len, mask,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 458)
                                .intern())) {
                            index = 23;
                            break lookup;
                        }
                        break;
                    }
                case 1340383521:
                    {
                        char mask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int len = Color.argb(0, 0, 0, 0) + 9;
                        float length = PointF.length(0.0F, 0.0F);
                        // Equality selects 29, which differs from 49 and sets index 38; inequality
                        // selects 49 and leaves the switch.
                        if ((className.equals(decodeChars(len, mask, 732 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()) ? 29
                                : 49) != 49) {
                            index = 38;
                            break lookup;
                        }
                        break;
                    }
                case 1340427404:
                    {
                        char mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        if (className.equals(decodeChars((ViewConfiguration.getPressedStateDuration() >> 16) + 9, mask,
                                656 - Color.argb(0, 0, 0, 0)).intern())) {
                            index = 31;
                            break lookup;
                        }
                        break;
                    }
                case 1600627740:
                    {
                        char mask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int len = 19 - TextUtils.indexOf("", '0', 0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (className.equals(decodeChars(len, mask, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 700)
                                .intern())) {
                            int caseStep = flowCounter + 89;
                            flowIndex = caseStep % 128;
                            int caseParity = caseStep % 2;
                            index = 36;
                            break lookup;
                        }
                        break;
                    }
                case 1648408950:
                    {
                        char mask = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        // Equality selects 36 and goes on to index 29; any other result selects 24
                        // and leaves the switch.
                        if ((className.equals(decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13, mask,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 602).intern()) ? 36 : 24) != 36) {
                            break;
                        }
                        index = 29;
                        break lookup;
                    }
                case 1713728997:
                    {
                        char mask = (char) View.MeasureSpec.getMode(0);
                        if ((className.equals(decodeChars(51 - TextUtils.indexOf("", "", 0, 0), mask,
                                TextUtils.indexOf("", '0', 0, 0) + 552).intern()) ? 1 : zero) != 0) {
                            index = 28;
                            break lookup;
                        }
                        break;
                    }
                case 2019413793:
                    {
                        char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int len = 31 - Color.argb(0, 0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (className.equals(decodeChars(len, mask, 250 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                                .intern())) {
                            index = 12;
                            break lookup;
                        }
                        break;
                    }
                case 2144664800:
                    {
                        char mask = (char) TextUtils.getOffsetBefore("", 0);
                        if (className.equals(decodeChars(21 - TextUtils.lastIndexOf("", '0', 0), mask,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 289).intern())) {
                            index = 14;
                            break lookup;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached after an unmatched hash or a case whose decoded name differs; -1 has no case
            // below, so the method returns null.
            index = -1;
        }
        // Pairs of indices such as 1 and 2 map to the same class, so two different accepted names
        // can resolve to one Class.
        switch (index) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // Indices 25 and 26 return the inner classes ClassMap and TrackingExecutor rather
                // than SDK types.
                return ClassMap.class;
            case 26:
                return TrackingExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            default:
                return null;
        }
    }

    /**
     * Returns the ApsAdRequest stored on the ApsAd; an even flowIndex + 119 picks 18, calls the
     * getter and throws, and an odd sum picks 72 and returns.
     */
    public static ApsAdRequest getApsAdRequest(ApsAd ad) {
        int step = flowIndex + 119;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 18 : 72) != 72) {
            ad.getApsAdRequest();
            throw null;
        }
        return ad.getApsAdRequest();
    }

    /**
     * flowCounter + 43 must be odd for this to return (flowCounter 1 gives 44, which is even, so
     * it throws after one SDK call). The second check always passes once the first does: flowIndex
     * keeps the parity of the first sum, so an odd flowIndex plus 73 is even, selects zero and
     * returns the price points.
     */
    public static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        int step = flowCounter + 43;
        flowIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) == 0) {
            response.getPricePoints(size);
            throw null;
        }
        String pricePoints = response.getPricePoints(size);
        int nextStep = flowIndex + 73;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
        return pricePoints;
    }

    /**
     * getPubSettings writes flowCounter, and the final flowCounter + 119 reads it: with flowIndex
     * 0, flowCounter becomes 35, getPubSettings sums 115 and 109 and leaves flowCounter 109, and
     * 109 + 119 = 228 is even, so 49 is chosen and the settings are returned.
     */
    public static JSONObject readPubSettings(DTBAdSize size) {
        int step = flowIndex + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        JSONObject pubSettings = getPubSettings(size);
        int nextStep = flowCounter + 119;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 15 : 49) != 49) {
            throw null;
        }
        return pubSettings;
    }

    /**
     * Reads the SDK version string from AdRegistration. An odd flowCounter + 29 fetches it and
     * throws; with flowCounter 1 the sum is 30, even, so the version is returned with no second
     * check.
     */
    @Override
    public final String getVersion() {
        int step = flowCounter + 29;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            AdRegistration.getVersion();
            throw null;
        }
        String version = AdRegistration.getVersion();
        int nextStep = flowIndex + 93;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    /**
     * Takes the string from getVersion, whose own check runs first, and matches it against a
     * pattern decoded and compiled on every call. matches() needs the whole version string to fit;
     * on no match null is returned, otherwise capture group 1 is returned as the major version.
     * The sums here are computed but not tested.
     */
    @Override
    public final String getMajorVersion() {
        int step = flowCounter + 109;
        flowIndex = step % 128;
        int parity = step % 2;
        String version = getVersion();
        char mask = (char) (ExpandableListView.getPackedPositionType(0L) + 968);
        float maxVolume = AudioTrack.getMaxVolume();
        Matcher matcher = Pattern.compile(decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12, mask,
                ViewConfiguration.getLongPressTimeout() >> 16).intern()).matcher(version);
        if ((matcher.matches() ? 1 : 0) != 1) {
            return null;
        }
        String majorVersion = matcher.group(1);
        int nextStep = flowIndex + 41;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return majorVersion;
    }

    /**
     * Builds a fresh map on each call with 23 entries, each keyed by a decoded, interned name and
     * holding a newly created instance. Since HashMap.put replaces on a repeated key, two puts
     * whose names decoded equal would leave only the later value.
     */
    @Override
    public final HashMap buildEntries() {
        HashMap<String, Object> entries = new HashMap<String, Object>();
        int zero = 0;
        char mask = (char) Color.red(0);
        entries.put(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 9, mask, Color.rgb(0, 0, 0) + 16777969).intern(),
                new bg$5());
        mask = (char) (KeyEvent.normalizeMetaState(0) + 34134);
        entries.put(decodeChars(View.MeasureSpec.getMode(0) + 23, mask, ExpandableListView.getPackedPositionType(0L) + 762).intern(),
                new bg$11());
        mask = (char) View.MeasureSpec.getSize(0);
        int length = ExpandableListView.getPackedPositionGroup(0L) + 18;
        float complexToFloat = TypedValue.complexToFloat(0);
        entries.put(decodeChars(length, mask, 785 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), new bg$19());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        mask = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        length = 23 - TextUtils.indexOf("", "", 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        entries.put(decodeChars(length, mask, 803 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                new bg$20());
        mask = (char) ExpandableListView.getPackedPositionType(0L);
        length = 26 - View.getDefaultSize(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        entries.put(decodeChars(length, mask, 827 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new bg$16());
        mask = (char) ExpandableListView.getPackedPositionType(0L);
        entries.put(decodeChars(25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), mask,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 852).intern(), new bg$17());
        long uptimeMillis = SystemClock.uptimeMillis();
        mask = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        complexToFloat = TypedValue.complexToFloat(0);
        entries.put(decodeChars((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28, mask,
                876 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new bg$22());
        mask = (char) TextUtils.indexOf("", "", 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        entries.put(decodeChars(37 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), mask,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 905).intern(), new bg$21());
        complexToFloat = TypedValue.complexToFloat(0);
        mask = (char) (30876 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        entries.put(decodeChars(TextUtils.indexOf("", '0') + 17, mask, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 942).intern(),
                new bg$25());
        mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 39604);
        entries.put(decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23, mask,
                TextUtils.getCapsMode("", 0, 0) + 958).intern(), new bg$4());
        mask = (char) (54921 - Color.blue(0));
        length = 17 - TextUtils.getOffsetBefore("", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        entries.put(decodeChars(length, mask, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 980)
                .intern(), new bg$3());
        float maxVolume = AudioTrack.getMaxVolume();
        mask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53890);
        entries.put(decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 16, mask, TextUtils.lastIndexOf("", '0', 0) + 999).intern(),
                new bg$2());
        mask = (char) View.MeasureSpec.getMode(0);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        maxVolume = AudioTrack.getMaxVolume();
        entries.put(decodeChars(20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), mask,
                1014 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new bg$1());
        mask = (char) ExpandableListView.getPackedPositionGroup(0L);
        length = 21 - TextUtils.lastIndexOf("", '0', 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        entries.put(decodeChars(length, mask, 1034 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                new bg$8());
        mask = (char) (TextUtils.indexOf("", '0') + 1);
        entries.put(decodeChars(30 - KeyEvent.keyCodeFromString(""), mask, 1055 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                .intern(), new bg$7(this));
        mask = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        length = 23 - (android.os.Process.myPid() >> 22);
        float minVolume = AudioTrack.getMinVolume();
        entries.put(decodeChars(length, mask, 1085 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new bg$6(this));
        mask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        entries.put(decodeChars(Color.rgb(0, 0, 0) + 16777231, mask, TextUtils.getTrimmedLength("") + 1108).intern(), new bg$9());
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        mask = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        entries.put(decodeChars((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9, mask, Color.blue(0) + 1123).intern(),
                new bg$10());
        scrollFriction = ViewConfiguration.getScrollFriction();
        mask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47015);
        length = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        entries.put(decodeChars(length, mask, 1134 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                .intern(), new bg$14());
        mask = (char) Color.blue(0);
        length = Color.blue(0) + 11;
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        entries.put(decodeChars(length, mask, 1147 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                .intern(), new bg$12());
        mask = (char) (TextUtils.lastIndexOf("", '0') + 1836);
        entries.put(decodeChars((ViewConfiguration.getScrollBarSize() >> 8) + 14, mask, 1157 - View.MeasureSpec.getSize(0)).intern(),
                new bg$13());
        mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        entries.put(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 11, mask,
                1171 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new bg$15());
        mask = (char) (59067 - android.os.Process.getGidForName(""));
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        entries.put(decodeChars(10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), mask,
                TextUtils.lastIndexOf("", '0') + 1183).intern(), new bg$18());
        int step = flowIndex + 113;
        flowCounter = step % 128;
        // The check runs only once the whole map is built: an even flowIndex + 113 throws and the
        // map is lost, while with flowIndex 0 the sum 113 is odd and the map is returned.
        if ((step % 2 != 0 ? 1 : zero) == 0) {
            throw null;
        }
        return entries;
    }

    /**
     * Reads DTBAdSize.getSlotUUID, with the SDK's different capitalisation. An odd flowCounter +
     * 111 selects 38 and throws after one call; an even sum returns the UUID, as with flowCounter
     * 1, which gives 112.
     */
    public static String getSlotUuid(DTBAdSize size) {
        int step = flowCounter + 111;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 38 : 78) == 38) {
            size.getSlotUUID();
            throw null;
        }
        return size.getSlotUUID();
    }

    // Decodes a string from the shared char table by XOR with a position-dependent key.
    public static String decodeChars(int length, char mask, int offset) {
        // The loop index lives in the shared CharTableCursor rather than in a local, so the lock
        // keeps concurrent decodes from moving each other's position; it is held until the string
        // is built.
        synchronized (CharTableCursor.lock) {
            char[] res = new char[length];
            // Reset before each decode so the loop starts at the first char whatever a previous
            // call left behind.
            CharTableCursor.index = 0;
            while (true) {
                int position = CharTableCursor.index;
                // A length of 0 returns an empty string without touching the table; a negative
                // length already failed when the array was allocated, with
                // NegativeArraySizeException.
                if (position >= length) {
                    return new String(res);
                }
                // Multiplication binds tighter than XOR, so the table char is XORed with position
                // * KEY as a long and then with mask, and the cast keeps the low 16 bits. At
                // position 0 the product is 0, so the first output char is just charTable[offset]
                // ^ mask.
                res[position] = (char) (int) (charTable[offset + position] ^ position * KEY ^ mask);
                position++;
                CharTableCursor.index = position;
            }
        }
    }

    /**
     * Type erasure removes the cast to T, so the original Throwable is thrown unwrapped even when
     * it is checked; the RuntimeException return type lets callers write throw sneakyThrow(thrown)
     * and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner class, so each instance is tied to the AmazonAdapter that created it and reports
     * through that adapter. It takes over the core size, maximum size, keep-alive and queue of an
     * existing pool and reports each execute call before running it.
     */
    public class TrackingExecutor extends ThreadPoolExecutor implements GroupTokenizer {
        public static int flowCounter = 1;
        public static int flowIndex;
        /**
         * Context passed to every reportCall this executor makes; it is final and set once in the
         * constructor.
         */
        public final CallContext callContext;

        public TrackingExecutor(ThreadPoolExecutor executor, CallContext callContext) {
            // Keep-alive is read and passed back in milliseconds, so any sub-millisecond part is
            // dropped. The queue returned by getQueue of the given pool is passed in directly, so
            // both pools hold the same queue object.
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
                    executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            this.callContext = callContext;
        }

        // Decodes a string from a key stream; the first four chars serve as the running key.
        public static String decodeString(int start) {
            char[] encoded = ""
                    .toCharArray();
            synchronized (KeyStreamCursor.lock) {
                char[] res = KeyStreamCursor.prepare(9041587396360496078L, encoded, start);
                // Starting at 4 leaves the four key chars untouched, so res[current % 4] always
                // reads an original key char while the later chars are rewritten.
                KeyStreamCursor.index = 4;
                while (true) {
                    int position = KeyStreamCursor.index;
                    if (position >= res.length) {
                        // The four key chars are dropped from the returned string, so its length
                        // is the array length minus 4.
                        return new String(res, 4, res.length - 4);
                    }
                    position -= 4;
                    KeyStreamCursor.offset = position;
                    int current = KeyStreamCursor.index;
                    // Example: at index 4 the offset is 0, so the char is XORed only with key char
                    // 0; at index 5 it is XORed with key char 1 and with the constant itself,
                    // truncated to 16 bits by the cast.
                    res[current] = (char) (int) (res[current] ^ res[current % 4] ^ KeyStreamCursor.offset * 9041587396360496078L);
                    KeyStreamCursor.index++;
                }
            }
        }

        /**
         * Reports the call through reportCall of the outer adapter before the pool gets the
         * runnable, so the report comes first even if the pool rejects the task. The parity of
         * flowIndex + 81 picks the start index decoded for the call name and whether the runnable
         * goes in an explicit Object array or directly. After submission an odd flowCounter + 5
         * divides by zero, so the caller sees ArithmeticException for a task already handed to the
         * pool.
         */
        @Override
        public void execute(Runnable runnable) {
            int step = flowIndex + 81;
            flowCounter = step % 128;
            int branch = step % 2 == 0 ? 92 : 65;
            CallContext context = this.callContext;
            BaseAdapter adapter = AmazonAdapter.this;
            int one = 1;
            if (branch != 65) {
                String name = decodeString(1 << TextUtils.indexOf("", '|')).intern();
                Object[] args = new Object[1];
                args[0] = runnable;
                adapter.reportCall(this, context, name, args);
            } else {
                adapter.reportCall(this, context, decodeString(TextUtils.indexOf("", '0') + 1).intern(), runnable);
            }
            // Reached only if reportCall returned normally; an exception from the report leaves
            // the runnable unsubmitted.
            super.execute(runnable);
            int nextStep = flowCounter + 5;
            flowIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) != 0) {
                int trap = 62 / 0;
            }
        }

        /**
         * Returns this executor after four counter updates; each write to flowCounter is derived
         * from the flowIndex read at entry, so only the last one sticks. With flowIndex 0, 61 is
         * odd, so no division, and 109 is odd, selecting 91 and returning; an odd flowIndex makes
         * the third sum even and divides by zero.
         */
        @Override
        public final Object getSelf() {
            int base = flowIndex;
            int step = base + 5;
            flowCounter = step % 128;
            int parity = step % 2;
            int secondStep = base + 63;
            flowCounter = secondStep % 128;
            int secondParity = secondStep % 2;
            int thirdStep = base + 61;
            flowCounter = thirdStep % 128;
            if ((thirdStep % 2 == 0 ? 4 : 23) != 23) {
                int trap = 82 / 0;
            }
            base += 109;
            flowCounter = base % 128;
            if ((base % 2 == 0 ? 86 : 91) != 86) {
                return this;
            }
            int trap = 81 / 0;
            return this;
        }
    }

    /**
     * HashMap subclass built as a copy of the given map of DTBFetchManager values; each single put
     * goes through putManager, which reports the key and value before storing them. Keys must be
     * String and values DTBFetchManager, or the casts in put throw ClassCastException.
     */
    public class ClassMap extends HashMap implements GroupTokenizer {
        public static int flowIndex;
        public static int flowCounter = 1;
        /**
         * Source for decodeChars(int[]); slices are copied out with System.arraycopy, so start
         * plus length must fit inside it.
         */
        public static final char[] charTable = {};
        /**
         * Same reference as AmazonAdapter.this, kept in a field so putManager can call reportCall
         * on the adapter.
         */
        private AmazonAdapter outer;
        private CallContext callContext;

        public ClassMap(HashMap<String, DTBFetchManager> map, CallContext callContext) {
            super(map);
            outer = AmazonAdapter.this;
            this.callContext = callContext;
        }

        /**
         * Casts the entry and delegates to putManager, returning the previous value for the key or
         * null. An odd flowCounter + 45 selects branch 3, which runs putManager and then throws;
         * an even sum returns the result of putManager, provided the later flowCounter + 27, taken
         * from the value putManager leaves behind, is even.
         */
        @Override
        public Object put(Object key, Object value) {
            int step = flowCounter + 45;
            flowIndex = step % 128;
            int branch = step % 2 != 0 ? 3 : 10;
            String className = (String) key;
            DTBFetchManager dtbFetchManager = (DTBFetchManager) value;
            if (branch == 3) {
                putManager(className, dtbFetchManager);
                throw null;
            }
            DTBFetchManager previous = putManager(className, dtbFetchManager);
            int nextStep = flowCounter + 27;
            flowIndex = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) == 1) {
                throw null;
            }
            return previous;
        }

        /**
         * Trace with flowIndex 0: 63 is odd, so no division; flowCounter becomes 63, then 63 + 101
         * = 164 is even, so no throw, and 63 + 7 = 70 is even, selecting 43, so this map is
         * returned. An odd flowIndex makes the second sum even and divides by zero.
         */
        @Override
        public final Object getSelf() {
            int base = flowIndex;
            int step = base + 55;
            flowCounter = step % 128;
            int parity = step % 2;
            int secondStep = base + 63;
            int next = secondStep % 128;
            flowCounter = next;
            if ((secondStep % 2 == 0 ? 87 : 71) != 71) {
                int trap = 16 / 0;
            }
            int thirdStep = next + 101;
            flowIndex = thirdStep % 128;
            if ((thirdStep % 2 != 0 ? 1 : 0) != 0) {
                throw null;
            }
            next += 7;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 37 : 43) != 43) {
                int trap = 83 / 0;
            }
            return this;
        }

        /**
         * Reports the key and value through the adapter before storing them, so the report
         * precedes the change. The parity of flowCounter + 9 only chooses between an explicit
         * argument array and passing the two values directly. super.put stores the pair and yields
         * the earlier value for the key, or null, which is returned unless flowIndex + 47 is even,
         * in which case it throws.
         */
        public final DTBFetchManager putManager(String s, DTBFetchManager dtbFetchManager) {
            int step = flowCounter + 9;
            flowIndex = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity != 0 ? 0 : 1) != 1) {
                BaseAdapter adapter = this.outer;
                CallContext context = callContext;
                String name = decodeChars(new int[]{}).intern();
                Object[] args = new Object[2];
                args[0] = s;
                args[1] = dtbFetchManager;
                adapter.reportCall(this, context, name, args);
            } else {
                this.outer.reportCall(this, callContext, decodeChars(new int[]{}).intern(), s, dtbFetchManager);
            }
            DTBFetchManager previous = (DTBFetchManager) super.put(s, dtbFetchManager);
            int nextStep = flowIndex + 47;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) == 0) {
                throw null;
            }
            return previous;
        }

        // Decodes a string from the char table: undoes a running difference, then a rotation, then a shift.
        public static String decodeChars(int[] params) {
            // params holds start, length, shift and rotation in that order, and the loops keep
            // their index in the shared ShiftCursor, hence the lock. start plus length must fit in
            // charTable, and rotation must not exceed length, or arraycopy throws.
            byte[] theBytes = ""
                    .getBytes(StandardCharsets.ISO_8859_1);
            String s;
            synchronized (ShiftCursor.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] res = new char[length];
                // Only this copy is changed by the steps below; the shared table is never written.
                System.arraycopy(table, start, res, 0, length);
                if (theBytes != null) {
                    char[] res2 = new char[length];
                    ShiftCursor.index = 0;
                    // With previous starting at zero, the first output char is just the doubled
                    // input plus its flag.
                    char previous = '\0';
                    while (true) {
                        int position = ShiftCursor.index;
                        if (position >= length) {
                            break;
                        }
                        if (theBytes[position] == 1) {
                            // Each output char is twice the input char, plus 1 where the flag byte
                            // is 1, minus the previous output char. Example: inputs 3 and 5 with
                            // flags 0 and 1 give 6, then 10 + 1 - 6 = 5.
                            res2[position] = (char) ((res[position] << 1) + 1 - previous);
                        } else {
                            res2[position] = (char) ((res[position] << 1) - previous);
                        }
                        previous = res2[position];
                        position++;
                        ShiftCursor.index = position;
                    }
                    res = res2;
                }
                if (rotation > 0) {
                    char[] res2 = new char[length];
                    System.arraycopy(res, 0, res2, 0, length);
                    // The first rotation chars move to the end and the rest shift to the front:
                    // for length 5 and rotation 2, abcde becomes cdeab.
                    int split = length - rotation;
                    System.arraycopy(res2, 0, res, split, rotation);
                    System.arraycopy(res2, rotation, res, 0, split);
                }
                if (shift > 0) {
                    ShiftCursor.index = 0;
                    while (true) {
                        int position = ShiftCursor.index;
                        if (position >= length) {
                            break;
                        }
                        // Subtracts params[2], the same value as shift, from every char; char
                        // arithmetic wraps modulo 65536, so an underflow wraps instead of failing.
                        res[position] -= params[2];
                        position++;
                        ShiftCursor.index = position;
                    }
                }
                s = new String(res);
            }
            return s;
        }
    }
}
