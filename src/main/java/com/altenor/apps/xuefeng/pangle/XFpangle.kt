/*
 * Holds the Pangle state for the whole process: a singleton created on first use, a Pangle SDK
 * config built from ConfigEntity, and the most recently loaded open and interstitial ads that
 * other code reads. loadOpenAds requests an app-open ad and stores it on success; on error it only
 * logs, and openAd keeps its previous value.
 */
package com.altenor.apps.xuefeng.pangle

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.chinesedrama.R

/**
 * myContext is the context passed to the first instance() call; contexts passed in later calls are
 * ignored.
 */
class XFpangle(val myContext: Context) {


    var openAd: PAGAppOpenAd? = null
    var interstitialAd: PAGInterstitialAd? = null

    companion object {
        @Volatile
        private var priv_instance: XFpangle? = null

        /**
         * Synchronized so that two threads cannot both see null and each create an instance.
         */
        @Synchronized
        fun instance(context: Context): XFpangle {
            if (priv_instance == null) {
                priv_instance = XFpangle(context)
            }
            return priv_instance!!
        }
    }

    /**
     * Built once, when the instance is constructed, from the Pangle app id in ConfigEntity and the
     * launcher icon.
     */
    val pAGInitConfig = PAGConfig.Builder()
        .appId(ConfigEntity.pangleAppId)
        .appIcon(R.mipmap.ic_launcher)
        .setChildDirected(0)
        .setGDPRConsent(1)
        .setDoNotSell(0)
        .debugLog(true)
        .build()

    fun loadOpenAds() {
        var openRequest: PAGAppOpenRequest = PAGAppOpenRequest()

        PAGAppOpenAd.loadAd( ConfigEntity.pangleOpenAd, openRequest, object : PAGAppOpenAdLoadListener {
            override fun onError(code: Int, message: String) {
                Log.i("XFpangle", "PAGAppOpenAd loadAd failed {$code, $message}")
            }

            override fun onAdLoaded(appOpenAd: PAGAppOpenAd) {
                Log.i("XFpangle", "PAGAppOpenAd loadAd success")
                // Overwrites any open ad stored earlier.
                openAd = appOpenAd
            }
        })
    }
}
