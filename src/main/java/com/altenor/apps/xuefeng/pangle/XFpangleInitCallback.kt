/*
 * Handles the result of Pangle SDK initialisation. On success it requests an app-open ad only if
 * at least one video has been played, then requests an interstitial and stores it on the XFpangle
 * it was given. On failure it only logs.
 */
package com.altenor.apps.xuefeng.pangle

import android.util.Log
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global

class XFpangleInitCallback(private val fpangle: XFpangle): PAGSdk.PAGInitCallback{

    override fun success() {
        Log.d("XFpangle", "PAGSdk init success")

        // Example: with NoOfPlayedVideo at 0 no open ad is requested; at 1 or more loadOpenAds
        // runs.
        if(Global.instance().NoOfPlayedVideo>0){
            fpangle.loadOpenAds()
        }

        val intRequest: PAGInterstitialRequest = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(ConfigEntity.pangleIntersitial, intRequest, object : PAGInterstitialAdLoadListener {
            override fun onAdLoaded(intAd: PAGInterstitialAd) {
                Log.d("XFpangle", "PAGInterstitialAd loadAd success")
                // Replaces any interstitial stored earlier on the shared XFpangle.
                fpangle.interstitialAd = intAd
            }

            override fun onError(code: Int, message: String) {
                Log.d("XFpangle", "PAGInterstitialAd loadAd failed {$code, $message}")
            }
        })
    }

    override fun fail(code: Int, message: String) {
        Log.d("XFpangle", "PAGSdk init failed {$code, $message}")
    }
}
