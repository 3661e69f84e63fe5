package com.altenor.apps.xuefeng.pangle

import android.util.Log
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener

/**
 * Keeps a loaded interstitial on the shared XFpangle; a failure only logs and leaves the previous
 * value.
 */
class InterstitialLoadListener(private val fpangle: XFpangle) : PAGInterstitialAdLoadListener {
    override fun onAdLoaded(intAd: PAGInterstitialAd) {
        Log.d("XFpangle", "PAGInterstitialAd loadAd success")
        fpangle.interstitialAd = intAd
    }

    override fun onError(code: Int, message: String) {
        Log.d("XFpangle", "PAGInterstitialAd loadAd failed {$code, $message}")
    }
}
