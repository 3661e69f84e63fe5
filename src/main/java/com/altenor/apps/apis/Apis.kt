package com.altenor.apps.apis

import com.altenor.apps.model.User
import com.altenor.apps.model.YoutubeFeed
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Requests of the content server (DefaultHttpJsonManager), the account API (YTAppHttpManager) and
 * the YouTube Data API (YouTubeHttpManager), all relative to the manager's base URL.
 */
interface Apis {
    // content server: the menu for the app's suffix, e.g. "Menu_ZhuiJu"
    @GET("Menu{suffix}")
    fun getMenu(@Path(value = "suffix", encoded = true) suffix: String): Call<Any>

    // content server: the feed of a folder path, e.g. "ZhuiJu/DramaEng/Hot"
    @GET("{path}")
    fun getFeed(@Path(value = "path", encoded = true) path: String): Call<YoutubeFeed>

    // content server: the categories of a menu path
    @GET("{path}/Category")
    fun getCategory(@Path(value = "path", encoded = true) path: String): Call<Any>

    // account API: favourites sync for an e-mail
    @POST("favs")
    fun putFavs(@Query("email") email: String, @Body feed: YoutubeFeed): Call<Any>

    // account API: register or log in, as user.action says
    @POST("user")
    fun updateUser(@Body user: User): Call<Any>

    // YouTube Data API
    @GET("search")
    fun doSearch(@QueryMap data: HashMap<String, Any>): Call<Any>

    @GET("search")
    fun getRelatedFromApi(@QueryMap data: HashMap<String, Any>): Call<Any>

    @GET("playlistItems")
    fun getVideosByListID(@QueryMap data: HashMap<String, Any>): Call<Any>

    // video details (part=contentDetails, id=comma-joined ids), answered through FeedFromApiCallback
    @GET("videos")
    fun getFeedFromApi(@QueryMap data: Map<String, @JvmSuppressWildcards Any>): Call<Any>
}
