/*
 * Tracks one shared interstitial state: whether an ad is ready, when it became ready, and which
 * caller should hear about closing. loadIronInterAds installs a listener on IronSource's
 * interstitial and starts a load unless a ready ad is under an hour old. The listener updates
 * readyToShow and starts a new load after every close. showInterstitialAd calls onShowing first,
 * then either shows the ready ad or reports onAdClosed at once and starts a load.
 */
package com.altenor.apps.xuefeng.Iron

import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.altenor.apps.xuefeng.ConfigEntity
import java.util.Date

class IronInterstitialUtils {
    interface InterAdsListener {
        fun onAdClosed()

        fun onShowing()
    }

    /**
     * Replaced on each show call, so the callbacks notify only the most recent caller.
     */
    private var listener: InterAdsListener? = null
    /**
     * Milliseconds from Date().time, recorded when onAdReady fires.
     */
    private var loadTime: Long = 0
    private var readyToShow: Boolean = false

    companion object {
        /**
         * Load and show calls made through this shared instance see the same ready flag and
         * timestamp.
         */
        val instance = IronInterstitialUtils()
    }

    fun loadIronInterAds() {
        if (ConfigEntity.isDisableAds) return
        var needload = true
        if (readyToShow) {
            // A loaded ad is reused for up to one hour
            if (Date().time - loadTime < 3600000L * 1.0)
                needload = false
        }
        if (needload) {
            // Each load that is needed installs a fresh listener on IronSource, replacing the one
            // that was set before.
            IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
                override fun onAdReady(adInfo: AdInfo?) {
                    print("Iron Ads loaded.")
                    readyToShow = true
                    loadTime = Date().time
                }

                override fun onAdLoadFailed(error: IronSourceError?) {
                    print(error)

                    readyToShow = false
                }

                override fun onAdOpened(adInfo: AdInfo?) {
                    // Cleared when the ad opens so an ad that has already been shown is not
                    // offered again.
                    readyToShow = false
                }

                override fun onAdShowSucceeded(adInfo: AdInfo?) {

                }

                override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                    readyToShow = false
                    listener?.onAdClosed()
                    Log.i("IronInter", adInfo.toString())
                }

                override fun onAdClicked(adInfo: AdInfo?) {

                }

                override fun onAdClosed(adInfo: AdInfo?) {
                    readyToShow = false
                    listener?.onAdClosed()
                    Log.i("IronInter", "onAdClosed")
                    // Reloads right after a close so an ad can be ready for the next show.
                    IronSource.loadInterstitial()
                }

            })
            Log.i("IronInter", "loadIronInterAds")
            IronSource.loadInterstitial()
        }
    }

    fun showInterstitialAd(adCloseListener: InterAdsListener) {
        listener = adCloseListener
        // onShowing runs before the disabled and readiness checks, so every caller gets it,
        // including those whose onAdClosed follows at once.
        adCloseListener.onShowing()
        if (ConfigEntity.isDisableAds) {
            adCloseListener.onAdClosed()
            return;
        }
        if (readyToShow) {
            IronSource.showInterstitial()
        } else {
            readyToShow = false
            // Lets the caller continue at once, then starts a load for the next attempt.
            adCloseListener.onAdClosed()
            loadIronInterAds()
        }
    }
}
