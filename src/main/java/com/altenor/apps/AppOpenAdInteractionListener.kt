/*
 * Handles Pangle app-open ad events, logging when shown and replacing the ad after dismissal.
 */
package com.altenor.apps

import android.util.Log

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.altenor.apps.xuefeng.pangle.XFpangle

class AppOpenAdInteractionListener : PAGAppOpenAdInteractionListener {
    override fun onAdClicked() {

    }

    override fun onAdShowed() {
        Log.i("AppExtend", "onAdShowed")
    }

    override fun onAdDismissed() {
        // Clearing openAd first makes onStart load rather than show the used ad.
        XFpangle.instance(AppExtend.context).openAd = null
        XFpangle.instance(AppExtend.context).loadOpenAds()
    }
}
