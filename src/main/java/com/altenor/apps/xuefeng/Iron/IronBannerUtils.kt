/*
 * Places one ironSource banner in a container supplied by the caller and, if that banner fails to
 * load, shows a 320x50 Pangle banner there instead. The object keeps the last activity, container
 * and ironSource banner in shared fields, so each loadBanner call replaces them. Control runs from
 * the disabled-ads check to creating the banner, adding it to the container and attaching the
 * listener, and only then starts the load. The listener callbacks later either show the container
 * or fill it with the fallback view.
 */
package com.altenor.apps.xuefeng.Iron

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.pangle.XFpangle

object IronBannerUtils {
    /**
     * Set at the start of every loadBanner call and read later by the listener callbacks, so they
     * always refer to the most recent call's activity and container.
     */
    private lateinit var context : Activity
    private lateinit var llAds: LinearLayout
    /**
     * Null until the first load with ads enabled, then kept so the next call can destroy it before
     * creating a replacement.
     */
    private var banner: IronSourceBannerLayout? = null

    public fun loadBanner(context: Activity, llAds: LinearLayout) {
        this.context = context
        this.llAds = llAds

        // The container is hidden and the early return means no banner is created or loaded.
        if (ConfigEntity.isDisableAds) {
            this.llAds.visibility = View.GONE
            return
        }
        // Destroying the previous banner keeps a single ironSource banner alive across repeated
        // calls.
        if (banner != null) {
            IronSource.destroyBanner(banner);
        }

        banner =
            IronSource.createBanner(this.context, ISBannerSize.BANNER)

        // Clears whatever the container held before, including an earlier Pangle fallback view, so
        // it shows only the new banner.
        this.llAds.removeAllViews()
        this.llAds.addView(banner)

        // The listener is attached before IronSource.loadBanner is called at the end of the
        // method, so it is in place before the load starts.
        banner!!.levelPlayBannerListener = object : LevelPlayBannerListener {
            override fun onAdLoaded(adInfo: AdInfo?) {
                Log.d("Iron", "Banner loaded")
                // runOnUiThread performs the visibility change on the activity's main thread,
                // where view changes are made.
                this@IronBannerUtils.context.runOnUiThread(Runnable {
                    val show = true
                    if (show) {
                        this@IronBannerUtils.llAds.visibility = View.VISIBLE
                    } else {
                        this@IronBannerUtils.llAds.visibility = View.GONE
                        this@IronBannerUtils.llAds.removeAllViews()
                    }
                })
            }

            override fun onAdLoadFailed(error: IronSourceError?) {
                Log.d("Iron", "Banner failed:" + error?.errorMessage + " error code:" + error?.errorCode)
                // Falls back to a Pangle banner; makes sure the Pangle singleton exists
                XFpangle.instance(context)
                var bannerRequest: PAGBannerRequest = PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50)
                PAGBannerAd.loadAd(ConfigEntity.pangleBanner, bannerRequest, object : PAGBannerAdLoadListener {
                    override fun onError(code: Int, message: String) {
                        Log.d("XFpangle", "PAGBannerAd loadAd failed {$code, $message}")
                    }

                    override fun onAdLoaded(pagBannerAd: PAGBannerAd) {
                        Log.d("XFpangle", "PAGBannerAd loadAd success")
                        // Removes the failed ironSource banner view first so the container holds
                        // only the Pangle view; the ironSource banner object stays in banner until
                        // the next loadBanner call destroys it.
                        llAds.removeAllViews()
                        llAds.addView(pagBannerAd.bannerView)
                    }
                })
            }

            override fun onAdClicked(adInfo: AdInfo?) {

            }

            override fun onAdScreenPresented(adInfo: AdInfo?) {

            }

            override fun onAdScreenDismissed(adInfo: AdInfo?) {

            }

            override fun onAdLeftApplication(adInfo: AdInfo?) {
            }
        }
        // Starts the load; success or failure is reported through the listener set above.
        IronSource.loadBanner(banner);
    }

}
