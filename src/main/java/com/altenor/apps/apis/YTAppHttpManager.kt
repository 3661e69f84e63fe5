/*
 * Lazily builds one process-wide Retrofit client for the app's own API, with a Gson converter. It
 * also reports connectivity to OkCacheControl through Helper.
 */
package com.altenor.apps.apis

import com.google.gson.Gson
import com.altenor.apps.AppExtend
import com.altenor.apps.xuefeng.Helper
import com.ncornette.cache.OkCacheControl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YTAppHttpManager : OkCacheControl.NetworkMonitor {
    var mRetrofit: Retrofit? = null

    override fun isOnline(): Boolean {
        val context = AppExtend.context
        val helper = Helper(context)
        return helper.isNetworkAvailable()
    }

    init {
        val builder = Retrofit.Builder()
        builder.baseUrl(System.getProperty("app.server", "https://api.example/") + "YTApp_Api/api/")
        val factory = GsonConverterFactory.create(Gson())
        builder.addConverterFactory(factory)
        mRetrofit = builder.build()
    }

    companion object {
        @JvmField @Volatile var instance: YTAppHttpManager? = null
        /**
         * Locks on the companion object, so concurrent first calls build only one manager; callers
         * unwrap the nullable result with !!.
         */
        fun getInstance(): YTAppHttpManager? {
            synchronized(this) {
                if (null == instance) instance = YTAppHttpManager()
                return instance } }
}}
