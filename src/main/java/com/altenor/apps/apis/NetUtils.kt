/*
 * Builds lazy RxJava Singles that fetch a YouTube feed and the home menu configuration through
 * Retrofit. Nothing is requested until a Single is subscribed; each subscription looks up the
 * client by its key, creates the Apis service and enqueues one call whose callback completes the
 * emitter. getFeed hands the result to FeedCallback, while getHomeConfig parses the menu inline,
 * filters entries with Common.shouldShow and writes the ytPlayer and cellShape values into
 * Global.instance(). Both callbacks stop without signalling once the activity is gone or
 * finishing.
 */
package com.altenor.apps.apis

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Global
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetUtils {
    companion object {

        /**
         * The same path string both selects the DefaultHttpJsonManager instance and is passed as
         * the request path; a null instance makes !! throw inside subscribe, which SingleCreate
         * reports to the subscriber as an error.
         */
        fun getFeed(aty:Activity, path: String): SingleCreate<YoutubeFeed> {
            // weakAty and aty are handed on together, so the callback can test both the cleared
            // reference and isFinishing.
            val weakAty = WeakReference(aty)
            return SingleCreate(SingleOnSubscribe<YoutubeFeed> { emitter ->
                DefaultHttpJsonManager.getInstance(path)!!
                    .retrofit
                    .create(Apis::class.java)
                    .getFeed(path)
                    .enqueue(FeedCallback(weakAty, aty, emitter))
            })
        }

        /**
         * bakServer picks the client and menuSuffix is the request path; the Single yields the
         * menu entries that pass the filters, in JSON key order.
         */
        fun getHomeConfig(aty: Activity, bakServer: String, menuSuffix: String): SingleCreate<ArrayList<MenuEntity>> {
            var weakAty = WeakReference(aty)
            return SingleCreate(object :SingleOnSubscribe<ArrayList<MenuEntity>>{
                override fun subscribe(emitter: SingleEmitter<ArrayList<MenuEntity>>) {
                    DefaultHttpJsonManager.getInstance(bakServer)!!
                        .retrofit
                        .create(Apis::class.java)
                        .getMenu(menuSuffix)
                        .enqueue(object : Callback<Any> {
                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            if (weakAty.get() == null || aty.isFinishing)
                                return
                            // Errors from this Single carry only the request URL as their message;
                            // the transport exception t is not passed on.
                            emitter.onError(Throwable(call.request().url.toUrl().toString()))
                        }

                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            if (weakAty.get() == null || aty.isFinishing)
                                return
                            val menuItems = arrayListOf<MenuEntity>()
                            // Returns false when the menu JSON could not be parsed
                            fun parseMenu(body: Any): Boolean{
                                // Entries appended to menuItems before an exception stay in the
                                // list, since the catch only reports false.
                                try {
                                    Log.e("NetUtils", "获取到menu, 准备解析")
                                    val bodyJson = Gson().toJson(body)
                                    val jobj = JsonParser().parse(bodyJson).asJsonObject
                                        ?: return true
                                    for (cName in jobj.keySet()) {
                                        var allowed: List<String>? = null
                                        var blocked: List<String>? = null
                                        var allowedLang: List<String>? = null
                                        var blockedLang: List<String>? = null
                                        var showInDays = 0
                                        // As in the category config, only the first object of each
                                        // key's array is read; an empty array keeps null filters
                                        // and 0 days, and a value that is not an array throws into
                                        // the catch.
                                        if (jobj.getAsJsonArray(cName).size()>0) {
                                            val type = object : TypeToken<List<String>>() {}.type
                                            val gson = Gson()
                                            val obj = jobj.getAsJsonArray(cName).get(0)
                                            allowed = if (obj.asJsonObject.has("allowed"))
                                                gson.fromJson<List<String>>(
                                                    gson.toJson(obj.asJsonObject.get("allowed")),
                                                    type
                                                ) else null
                                            blocked = if (obj.asJsonObject.has("blocked"))
                                                gson.fromJson<List<String>>(
                                                    gson.toJson(obj.asJsonObject.get("blocked")),
                                                    type
                                                ) else null
                                            blockedLang = if (obj.asJsonObject.has("blockedLang"))
                                                gson.fromJson<List<String>>(
                                                    gson.toJson(obj.asJsonObject.get("blockedLang")),
                                                    type
                                                ) else null
                                            allowedLang = if (obj.asJsonObject.has("allowedLang"))
                                                gson.fromJson<List<String>>(
                                                    gson.toJson(obj.asJsonObject.get("allowedLang")),
                                                    type
                                                ) else null
                                            showInDays = if (obj.asJsonObject.has("showInDays"))
                                                obj.asJsonObject.get("showInDays").asInt else 0
                                            // These two globals are overwritten by each key that
                                            // sets them, so the last such key wins; when a key is
                                            // absent, the previous value stays, including one left
                                            // by an earlier call.
                                            Global.instance().ytPlayer = if (obj.asJsonObject.has("ytPlayer"))
                                                obj.asJsonObject.get("ytPlayer").asBoolean else Global.instance().ytPlayer
                                            Global.instance().cellShape = if (obj.asJsonObject.has("cellShape"))
                                                obj.asJsonObject.get("cellShape").asString else Global.instance().cellShape
                                        }
                                        // catArr[1] is read only for entries that pass shouldShow,
                                        // so a key without "|" throws only when it would be shown.
                                        // "News|" yields MenuEntity("News", "News") and "News|n1"
                                        // yields MenuEntity("News", "n1").
                                        val catArr = cName.split("|")
                                        if (Common.shouldShow(
                                                allowed,
                                                blocked,
                                                showInDays,
                                                allowedLang,
                                                blockedLang
                                            )) {
                                            val categoryName = catArr[0]
                                            val category = catArr[1]
                                            menuItems.add(
                                                MenuEntity(
                                                    categoryName,
                                                    if (category.isNotEmpty()) category
                                                    else categoryName
                                                )
                                            )
                                        }
                                    }
                                    // Returning true means the whole object was walked without an
                                    // exception, even if no entry passed the filters and menuItems
                                    // is empty.
                                    return true
                                } catch (e:Exception){
                                    return false
                                }
                            }
                            // This branch needs a 2xx status with a non-null body, and then
                            // exactly 200; any other 2xx status reaches the onError below with the
                            // URL.
                            if (response.isSuccessful && response.body()!=null){
                                if (response.raw().code == 200) {
                                    // After a parse failure, onError has already terminated the
                                    // Single, so the onSuccess that follows is not delivered to
                                    // the subscriber.
                                    if (!parseMenu(response.body()!!)){
                                        emitter.onError(Throwable(call.request().url.toUrl().toString()))
                                    }
                                    Log.e("NetUtils", "获取到menu, 解析完成")
                                    emitter.onSuccess(menuItems)
                                } else {
                                    emitter.onError(Throwable(call.request().url.toUrl().toString()))
                                }
                            }else{
                                emitter.onError(Throwable(call.request().url.toUrl().toString()))
                                // Concatenating a Throwable logs its toString, which is the class
                                // name followed by the URL.
                                Log.i("NetUtils", "No menu data "+Throwable(call.request().url.toUrl().toString()))
                            }
                        }
                    })
                }
            })

        }
    }
}
