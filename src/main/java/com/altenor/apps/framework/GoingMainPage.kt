/*
 * Moves the first activity on to its main page when the ad closes; onShowing does nothing.
 */
package com.altenor.apps.framework

import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils

class GoingMainPage(private val activity: FirstActivity) : IronInterstitialUtils.InterAdsListener {
    override fun onShowing() {
    }

    override fun onAdClosed() {
        activity.toMainPage()
    }
}
