// Stand-in for the IronSource SDK (not served): the LevelPlay calls the app makes. Init completes,
// every banner and interstitial load answers "no fill", so the app's fall-backs run.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Answers the app's LevelPlay calls with no ad network behind them. Each callback is posted to the
 * main looper, so it reaches the listener only after the calling method has returned. The app key
 * and banner size, which the real SDK uses, are ignored here, and onResume and onPause do nothing.
 */
public class IronSource {
    private static final int ERROR_CODE_NO_FILL = 509;

    private static LevelPlayInterstitialListener interstitialListener;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Activity activity, String appKey, InitializationListener listener) {
        if (listener != null) {
            mainHandler.post(listener::onInitializationComplete);
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner == null) {
            return;
        }
        mainHandler.post(() -> {
            if (banner.getLevelPlayBannerListener() != null) {
                banner.getLevelPlayBannerListener().onAdLoadFailed(
                        new IronSourceError(ERROR_CODE_NO_FILL, "No ads to show"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner == null) {
            return;
        }
        banner.setLevelPlayBannerListener(null);
        banner.removeAllViews();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        mainHandler.post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onAdLoadFailed(new IronSourceError(ERROR_CODE_NO_FILL, "No ads to show"));
            }
        });
    }

    /** Nothing is ever loaded, so a show reports failure to the listener. */
    public static void showInterstitial() {
        mainHandler.post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onAdShowFailed(new IronSourceError(ERROR_CODE_NO_FILL, "No ads to show"), null);
            }
        });
    }
}
