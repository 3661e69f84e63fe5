/*
 * Waits for an interstitial to close and then opens the player for list[position], passing the
 * whole list. position must still index the list when onAdClosed runs, or the lookup throws.
 * onShowing does nothing.
 */
package com.altenor.apps.utils

import android.content.Context

import com.altenor.apps.model.FeedBean
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils

import java.util.ArrayList

class GotoPlayerAdsListener(private val context: Context, private val position: Int, private val list: ArrayList<FeedBean>) :
    IronInterstitialUtils.InterAdsListener {
        override fun onShowing() {
        }

        override fun onAdClosed() {
            NavigationHelper.openYTPlayerWithId(context, list[position].id, list, position)
        }

}
