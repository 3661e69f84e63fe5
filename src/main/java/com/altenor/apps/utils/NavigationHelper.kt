/*
 * gotoUGCPlayer shows an interstitial first and opens the player only from the ad's dismiss or
 * close callback. It uses Pangle when an ad is loaded and falls back to IronInterstitialUtils
 * otherwise. openYTPlayerWithId builds the VIEW intent with the video URL, a related list and the
 * current index within that list.
 */
package com.altenor.apps.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.altenor.apps.model.FeedBean
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.pangle.InterstitialLoadListener
import com.altenor.apps.xuefeng.pangle.XFpangle

import java.util.ArrayList

object NavigationHelper {
    fun gotoUGCPlayer(position: Int, context: Activity, list: ArrayList<FeedBean>) {
        // The interaction listener is set before show, so the dismiss callback is in place when
        // the ad closes.
        if(XFpangle.instance(context).interstitialAd != null) {
            XFpangle.instance(context).interstitialAd!!.setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
                override fun onAdShowed() {
                    Log.d("NavigationHelper", "Pangle Inter onAdShowed ")
                }

                override fun onAdClicked() {
                }

                override fun onAdDismissed() {
                    // Clearing the used ad makes the check above fail until something stores a new
                    // one.
                    XFpangle.instance(context).interstitialAd = null
                    Log.d("NavigationHelper", "Pangle Inter onAdDismissed ")
                    openYTPlayerWithId(context, list[position].id, list, position)
                    // preload the next interstitial
                    val pangle = XFpangle.instance(context)
                    // A new Pangle interstitial is requested right after navigation, for the next
                    // call.
                    PAGInterstitialAd.loadAd(ConfigEntity.pangleIntersitial, PAGInterstitialRequest(), InterstitialLoadListener(pangle))
                }

            })
            XFpangle.instance(context).interstitialAd!!.show(context)
            // Returning here keeps the Iron ad from also being shown.
            return
        }
        // On this path navigation happens only in onAdClosed.
        IronInterstitialUtils.instance.showInterstitialAd(object : IronInterstitialUtils.InterAdsListener {

                override fun onAdClosed() {
                    Log.d("NavigationHelper", "onAdClosed")
                    openYTPlayerWithId(context, list[position].id, list, position)
                }
                override fun onShowing() {
                }

        })
    }
    fun openYTPlayerWithId(context: Context, videoId: String, relatedList: ArrayList<FeedBean>, position: Int) {
        // The URI is the package name followed by one of two scheme strings, chosen by Global's
        // ytPlayer flag.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(context.packageName + if (Global.instance().ytPlayer) "exampleapp://ytplayer" else "altenor://ugcplayer"))
        i.putExtra("url", "https://www.youtube.com/watch?v=" + videoId)
        val cur = relatedList[position]
        // Lists over 30 items are cut to a window from position-10 up to position+10, exclusive,
        // clamped to the list. With size 50 and position 45 the window is 35..50, 15 items, and
        // the new index is 10. With position 3 the window is 0..13 and the index stays 3.
        if(relatedList.size > 30) {
            val subList = ArrayList<FeedBean>()
            var endIdx = position + 10
            var startIdx = position - 10
            if(endIdx >= relatedList.size) endIdx = relatedList.size
            if(startIdx <= 0) startIdx = 0
            subList.addAll(relatedList.subList(startIdx, endIdx))
            // indexOf finds the first item in the window equal to cur; this local shadows the
            // parameter position.
            val position = subList.indexOf(cur)
            i.putExtra("relatedList", subList)
            i.putExtra("position", position)
        }
        else {
            i.putExtra("relatedList", relatedList)
            i.putExtra("position", position)
        }
        context.startActivity(i)
    }
}
