/*
 * Process-wide setup and app-open ad timing: onCreate stores the application context, configures
 * the NewPipe extractor with a stored or region-overridden locale and country, registers this
 * object for activity and process lifecycle events, then starts the Pangle, Audience Network and
 * AppsFlyer SDKs. Activity callbacks keep curActivity pointing at the latest activity, and each
 * time the process returns to the foreground onStart uses it to decide whether to show or load an
 * open ad.
 */
package com.altenor.apps

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.appsflyer.AppsFlyerLib
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.pangle.XFpangle
import com.altenor.apps.xuefeng.pangle.XFpangleInitCallback
import com.altenor.chinesedrama.R

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.localization.ContentCountry
import org.schabi.newpipe.extractor.localization.Localization
import org.schabi.newpipe.extractor.utils.LocaleCompat

class AppExtend : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    companion object{
        /**
         * Assigned first thing in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    /**
     * Latest activity to be created, started or resumed; nothing here sets it back to null.
     */
    var curActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        curActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        curActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        curActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Example: with an ad loaded, ads enabled, three histories and YtPlayerActivity in front, the
     * ad shows; with two histories nothing shows. Without a loaded ad, one is loaded unless
     * FirstActivity is in front.
     */
    override fun onStart(owner: LifecycleOwner) {
        println("onStart")
        if (XFpangle.instance(this).openAd != null) {
            XFpangle.instance(this).openAd?.setAdInteractionListener(AppOpenAdInteractionListener())
            if (ConfigEntity.isDisableAds) {
                return
            }
            val isStartUpPage = curActivity?.localClassName?.contains("MainActivity") == true
            if (isStartUpPage) {
                XFpangle.instance(this).openAd?.show(curActivity)
            } else if ((Global.instance().histories?.size ?: 0) > 2 && (curActivity?.localClassName?.contains("YtPlayerActivity") == true)) {
                XFpangle.instance(this).openAd?.show(curActivity)
            }
        } else {
            // A null curActivity compares as null, not false, so no load starts.
            if(curActivity?.localClassName?.contains("FirstActivity") == false) {
                XFpangle.instance(this).loadOpenAds()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    /**
     * context must be set before XFpangle.instance(context) and the SDK calls below read it.
     */
    override fun onCreate() {
        super<Application>.onCreate()
        context = this.applicationContext
        val downloader = DownloaderImpl(OkHttpClient.Builder())
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Optional.get throws NoSuchElementException if the stored or default language tag yields
        // no locale.
        val preferredLocalization: Localization = LocaleCompat.forLanguageTag(preferences.getString(getString(R.string.content_language_key), getString(R.string.default_language_value))).map { locale: Locale -> Localization.fromLocale(locale) }.get()
        var countryName = preferences.getString(getString(R.string.content_country_key), getString(R.string.default_country_value))
        // A non-empty Global.regionCode overrides the saved content country.
        if(Global.regionCode.isNotEmpty()) {
            countryName = Global.regionCode
        }
        val preferredCountry = ContentCountry(countryName)
        NewPipe.init(downloader, preferredLocalization, preferredCountry)
        this.registerActivityLifecycleCallbacks(this)
        // Both registrations target this object, feeding curActivity and onStart.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        CoroutineScope(Dispatchers.IO).launch {
        }
        val fpangle = XFpangle.instance(context)
        // The initialization outcome is reported to XFpangleInitCallback, which receives the same
        // XFpangle instance.
        PAGSdk.init(fpangle.myContext, fpangle.pAGInitConfig, XFpangleInitCallback(fpangle))

        AdSettings.setDataProcessingOptions(arrayOf())
        AudienceNetworkAds.initialize(context)

        val appsFlyer = AppsFlyerLib.getInstance()
        // Null means no conversion listener is passed; start must follow init.
        appsFlyer.init(Common.appsflyer, null, this)
        appsFlyer.start(this)
    }
}
