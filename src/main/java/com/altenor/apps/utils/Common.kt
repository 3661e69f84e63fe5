/*
 * Holds app-wide constants and helpers in a companion object: Firebase event logging, a check on
 * whether something may be shown, simple alerts and an update prompt. Analytics events are dropped
 * while mFirebaseAnalytics is null, so it must be set before logging matters. doVersionCheck joins
 * AlertChoiceListener, AlertDismissListener and DoVersionCheckListener into a single dialog.
 */
package com.altenor.apps.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler

import com.google.firebase.analytics.FirebaseAnalytics
import com.altenor.apps.model.PageInfoBean
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.MarketUtils
import com.altenor.apps.xuefeng.decryptName
import com.altenor.chinesedrama.R

import java.net.URLDecoder

import kotlin.jvm.internal.Ref

class Common<T> {
    companion object {
        public val idkey: String = ("".decryptName())
        public val titlekey: String = ("".decryptName())
        public val youtubeVideoURL: String = "https://www.youtube.com/watch?v=#"
        public val youtubeImgURL: String = ""
        public val NoOfPlayedVideo: String = "NoOfPlayedVideo"
        public val rootfolder: String = (
            ""
        ).decryptName()
        public val localHistory: String = "History.json"
        public val localFavorite: String = "Fav.json"
        public val localGuessLike: String = "Guess.json"
        public val releaseDate: String = "2020/10/16"
        /**
         * 24*60 = 1440; it is a var, so it can be changed at runtime.
         */
        public var cacheTime: Long = 24*60
        public val cellShapeRecent: String = "Recent"
        public val cellShapeBig: String = "Big"
        public val cellShapeSearch: String = "Search"
        public val cellShapeNormal: String = "Normal"
        public val cellShapeArtist: String = "Circle"
        public val cellShapeHistory: String = "History"
        public val cellShapeGussYouLike: String = "GussYouLike"
        val appsflyer = ""
        var mFirebaseAnalytics: FirebaseAnalytics? = null
        var notifyHandler: Handler?= null

        /**
         * URL-decodes the value and falls back to the raw text if decoding throws. Anything over
         * 80 characters is cut to its first 79, so a 100-character value is logged as 79.
         */
        fun logEvent(name: String, key: String, p: String) {
            var item = p
            try {
                item = URLDecoder.decode(p, "UTF-8")
            } catch (e: java.lang.Exception) {
                // keep the raw value when it can't be decoded
            }
            if (item.length > 80) item = item.substring(0, 79)
            val bundle = Bundle()
            bundle.putString(key, item)
            mFirebaseAnalytics?.logEvent(name, bundle)
        }

        fun logJsonError(name: String, p: String) {
            var dst = p
            val bundle = Bundle()
            if(p.contains("http")) {
                try {
                    dst = URLDecoder.decode(p, "UTF-8")
                    dst = dst.substring(8, dst.length)
                } catch (e: java.lang.Exception) {
                }
            }
            if (dst.length > 80) dst = dst.substring(0, 79)
            bundle.putString("JsonUrl", dst)
            mFirebaseAnalytics?.logEvent("JsonError_" + name, bundle)
            Global.instance().invalidUrls.add(dst+"\n\n")
        }
        /**
         * Every filter must pass, and a null or empty list skips its filter. With minDayInstalled
         * 3, five played videos but two installed days, the check fails. For example, region
         * ["US"] passes only when regionCode is "US", while regionNot ["US"] fails in that case.
         * lang and langNot are checked against Global's lang in the same way. When nothing
         * rejects, the result is true.
         */
        fun shouldShow(region: List<String>?, regionNot: List<String>?, minDayInstalled: Int = 0, lang: List<String>? = null, langNot: List<String>? = null): Boolean {
            val myC = Global.instance()
            var shouldShow = true
            if (minDayInstalled > 0) {
                if (myC.NoOfPlayedVideo < minDayInstalled || myC.installedDays < minDayInstalled) {
                    return false
                }
            }
            if(!region.isNullOrEmpty()) {
                var matchResult = false
                for(code in region) {
                    if(code == com.altenor.apps.xuefeng.Global.regionCode) {
                        matchResult = true
                    }
                }
                if(!matchResult) {
                    return false
                }
            }

            if(!regionNot.isNullOrEmpty()) {
                var matchResult = false
                for(code in regionNot) {
                    if(code == com.altenor.apps.xuefeng.Global.regionCode) {
                        matchResult = true
                    }
                }
                if(matchResult) {
                    return false
                }
            }

            //----------lang match-----------------
            if(!lang.isNullOrEmpty()) {
                var matchResult = false
                for(code in lang) {
                    if(code == myC.lang) {
                        matchResult = true
                    }
                }
                if(!matchResult) {
                    return false
                }
            }
            if(!langNot.isNullOrEmpty()) {
                var matchResult = false
                for(code in langNot) {
                    if(code == myC.lang) {
                        matchResult = true
                    }
                }
                if(matchResult) {
                    return false
                }
            }
            return shouldShow
        }


        fun showOkAlert(context: Context, msg: String): Unit {
            val dialogBuilder = AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.text_hint))
            dialogBuilder.setMessage(msg).setPositiveButton("OK") { _, _ -> }.show()
        }
        /**
         * msg must not be null, because the !! throws on null. In both overloads the OK button
         * only closes the dialog.
         */
        fun showOkAlert(context: Context, msg: Int?): Unit {
            val dialogBuilder = AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.text_hint))
            dialogBuilder.setMessage(msg!!).setPositiveButton("OK") { _, _ -> }.show()
        }

        /**
         * Offers an update when the feed's page info names a newer version code than this build.
         * With indicator 0 the update is forced (the other button closes the app); with any other
         * value it can be cancelled, and DoVersionCheckListener decides from the indicator whether
         * the alert comes again.
         */
        fun doVersionCheck(pageInfo: PageInfoBean, activity: Activity) {
            // There is no prompt when the indicator is null or the feed's versionCode is not above
            // the installed one; for example, 12 against 12 returns here.
            if (pageInfo.indicator == null || pageInfo.versionCode <= MarketUtils.getVersionCode(activity)) return
            // The URL goes into an ObjectRef that the listener reads when OK is pressed.
            val newMarketUrl = Ref.ObjectRef<String>()
            newMarketUrl.element = pageInfo.newMarketUrl
            val listener = DoVersionCheckListener(pageInfo.indicator, newMarketUrl, activity)
            // The dialog can't be cancelled, so only its buttons close it.
            val builder = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.text_hint))
                .setMessage(pageInfo.updateMsg)
                .setCancelable(false)
                .setPositiveButton("OK", AlertChoiceListener(listener, 0))
            if (pageInfo.indicator == 0) {
                builder.setNegativeButton(R.string.exit_App, AlertDismissListener(0))
            } else {
                // Kind 2 falls into AlertChoiceListener's else branch, so it reaches onCancel.
                builder.setNegativeButton(R.string.text_cancel, AlertChoiceListener(listener, 2))
            }
            builder.show()
        }

        /**
         * Callbacks for the positive and negative choices; AlertChoiceListener routes a button to
         * one of them.
         */
        interface AlertClickListener {
            fun onOk()
            fun onCancel()
        }

    }
}
