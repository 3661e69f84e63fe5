/*
 * Runs start-up setup for the app. appInit fills the shared Global singleton with the server,
 * language, region, install age and played-video count, taking these from preferences and the
 * device. initIronAdsSDK starts the IronSource SDK and then asks the interstitial helper to load
 * an ad. menuConfig parses a JSON menu list into Global, and menuSuffix picks a suffix for each
 * package. appInit reads and writes SharedPreferences through Helper, so it should run before code
 * that reads Global.lang, Global.regionCode or installedDays.
 */
package com.altenor.apps.xuefeng

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.altenor.apps.apis.MenuEntity
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.chinesedrama.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Config {

    init {
        val drawerList = ArrayList<MovieGroupSetting>()
    }

    constructor() {

    }

    companion object {


        public fun appInit(context: Context) {
            val instance: Global = Global.instance()

            val curPack = context.packageName
            // Only the testing package appends a subfolder to ConfigEntity.app and switches
            // curServer to the https server. The subfolder is the stored SubFolder value, or
            // SampleVideos when that preference is unset and loads as empty.
            if (curPack == "com.altenor.testing") {
                val helper = Helper(context)
                var subFolder: String? = helper.loadStringData("SubFolder")
                if (subFolder == "") subFolder = "SampleVideos"
                ConfigEntity.app = ConfigEntity.app + subFolder + "/"
                instance.curServer = "https://www.server-a.example/"
            }


            val sha = com.altenor.apps.utils.Common.idkey


            com.altenor.apps.utils.Common.mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(context)


            instance.adSource = "iron"

            val loadHelper = Helper(context)
            instance.NoOfPlayedVideo =
                loadHelper.loadIntData(com.altenor.apps.utils.Common.NoOfPlayedVideo)
            val releaseDate = com.altenor.apps.utils.Common.releaseDate
            var rlsDate: Date = Date()
            // If the release date fails to parse, rlsDate stays at now and diffDay comes out 0.
            // For example, a release 10 days ago gives 864000000 ms / 86400000 = 10.
            val sdf: DateFormat = SimpleDateFormat("yyyy/MM/dd")
            try {
                rlsDate = sdf.parse(releaseDate)!!
            } catch (e: ParseException) {
            }
            val curDate: Date = Date()
            var diffDay = 0L
            if (rlsDate != null) {
                val diff: Long = curDate.getTime() - rlsDate!!.getTime()
                diffDay = diff / (1000 * 60 * 60 * 24)
            }

            // readFirstRunDate stores the current time on its first call, so installedDays starts
            // at 0 and counts whole 24-hour periods since then, truncated.
            val date2 = loadHelper.readFirstRunDate()
            val diff2 = Date().time - date2.time
            instance.installedDays = (diff2 / (1000 * 60 * 60 * 24)).toInt()

            val tz = TimeZone.getDefault()
            val timeZones = context.resources.getStringArray(R.array.timezone_countrycode)
            // Each entry holds a timezone id and a country code split by ':', and the code is
            // taken from index 1. The first entry containing the device zone id wins, and
            // regionCode keeps its previous value if no entry matches.
            for (timezone in timeZones) {
                if (timezone.contains(tz.id)) {
                    val country = timezone.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    Global.regionCode = country
                    break
                }
            }

            //note: zh_TR 是港台
            var lang: String = if (Locale.getDefault().language == "zh" && Locale.getDefault().country in arrayOf("TW", "HK")) {
                "zh_TR";
            } else if (Locale.getDefault().toLanguageTag().contains("Hant")) {
                "zh_TR"
            } else {
                Locale.getDefault().language
            }


            instance.lang = lang

            // Every appInit call resets the stored MaxShowedCount to 0.
            loadHelper.saveIntData(0, "MaxShowedCount")
        }

        public fun initIronAdsSDK(activity: Activity) {
            val appKey: String = ConfigEntity.ironSourceKey;

            // Interstitial loading starts only from the completion callback, so ads are requested
            // only after the SDK reports it is ready.
            IronSource.init(activity, appKey, object : InitializationListener {
                override fun onInitializationComplete() {
                    System.out.print("IronSouce init success");
                    IronInterstitialUtils.instance.loadIronInterAds();
                }
            })
        }


        fun menuConfig(menuConfigStr: String) {
            // A parsing failure is only logged and leaves the previous menuConfig unchanged.
            try {
                val type = object : TypeToken<java.util.ArrayList<MenuEntity>>() {}.type

                val gson = Gson()
                Global.instance().menuConfig =
                    gson.fromJson<java.util.ArrayList<MenuEntity>>(menuConfigStr, type)
                Log.i("Config", "解析到Menu")
            } catch (e: Exception) {
                Log.i("Config", "解析Menu失败")
            }
        }

        //根据不同应用名，返回不同后缀
        fun menuSuffix(context: Activity): String {
            // Only the chinesedrama package gets _ZhuiJu. Every other package, including testing,
            // gets an empty suffix.
            val packageName = context.packageName;
            if (packageName == "com.altenor.chinesedrama") return "_ZhuiJu";
            if (packageName == "com.altenor.testing") return "";
            return "";
        }
    }

}
