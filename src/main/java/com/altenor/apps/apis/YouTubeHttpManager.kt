/*
 * Mirrors YTAppHttpManager for the YouTube Data API. It holds a lazily created singleton Retrofit
 * client with a Gson converter. It also answers OkCacheControl's online check through Helper.
 */
package com.altenor.apps.apis

import com.google.gson.Gson
import com.altenor.apps.AppExtend
import com.altenor.apps.xuefeng.Helper
import com.ncornette.cache.OkCacheControl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YouTubeHttpManager : OkCacheControl.NetworkMonitor {
    var mRetrofit: Retrofit? = null

    override fun isOnline(): Boolean {
        val context = AppExtend.context
        val helper = Helper(context)
        return helper.isNetworkAvailable()
    }

    init {
        val builder = Retrofit.Builder()
        builder.baseUrl(System.getProperty("app.server", "https://www.googleapis.com/") + "youtube/v3/")
        val factory = GsonConverterFactory.create(Gson())
        builder.addConverterFactory(factory)
        mRetrofit = builder.build()
    }

    /**
     * If this instance's mRetrofit has been set to null, the getter falls back to the singleton's
     * client.
     */
    val retrofit: Retrofit get() {
        if (null == mRetrofit) mRetrofit = getInstance()!!.mRetrofit
        return mRetrofit!!
    }

    companion object {
        @JvmField @Volatile var instance: YouTubeHttpManager? = null
        fun getInstance(): YouTubeHttpManager? {
            synchronized(this) {
                if (null == instance) instance = YouTubeHttpManager()
                return instance } }
}}
