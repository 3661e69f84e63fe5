/*
 * Builds and holds the Retrofit client for the JSON APIs. The base URL is the current server plus
 * the root folder plus the app name, with Gson conversion, a disk cache under cacheDir/HttpCache
 * and a 5-second connect timeout. The class also acts as OkCacheControl's network monitor, so
 * cached responses serve requests while offline. Callers get the shared instance through
 * getInstance and then read retrofit.
 */
package com.altenor.apps.apis

import android.content.Context

import com.google.gson.Gson
import com.altenor.apps.AppExtend
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.ncornette.cache.OkCacheControl

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DefaultHttpJsonManager : OkCacheControl.NetworkMonitor {
    private var mRetrofit: Retrofit? = null

    companion object {
        @Volatile
        private var instance: DefaultHttpJsonManager? = null

        @Synchronized
        fun getInstance(url:String): DefaultHttpJsonManager? {
            // Only whether url is empty matters. A non-empty value builds a fresh instance, which
            // re-reads Global's current server.
            if (instance == null || url.isNotEmpty()) {
                instance = DefaultHttpJsonManager()
            }
            return instance
        }
    }


    constructor() {
        val baUrl=Global.instance().curServer+ Common.rootfolder+ConfigEntity.app
        // AppExtend.context must be set before the first instance is built.
        val context: Context = AppExtend.context!!
        val cacheDir: File = context.cacheDir
        val cF= File(cacheDir,"HttpCache")
        // 100L*1024*1024 is 104,857,600 bytes of disk cache.
        val cache: Cache=Cache(cF,100L*1024*1024)
        val builder: OkHttpClient.Builder= OkHttpClient.Builder()
        val cacheControl: OkCacheControl = OkCacheControl.on(builder)
            .overrideServerCachePolicy(Common.cacheTime, TimeUnit.MINUTES)
            .forceCacheWhenOffline(this)//无网络的时候使用缓存
        val okHttpClient:OkHttpClient=cacheControl
            .apply()
            .cache(cache)
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()

        val g = Gson()
        val sb = Retrofit.Builder().apply {
            baseUrl(baUrl)
            client(okHttpClient)
            addConverterFactory(GsonConverterFactory.create(g))
        }.build()
        mRetrofit=sb
    }

    val retrofit: Retrofit get() {
        if (mRetrofit == null){
            mRetrofit = getInstance("")!!.mRetrofit
        }
        return mRetrofit!!
    }

    /**
     * OkCacheControl calls this. A false result forces responses from the cache.
     */
    override fun isOnline(): Boolean {
        val context: Context? = AppExtend.context
        val active = Helper(context).isNetworkAvailable()
        return active
    }
}
