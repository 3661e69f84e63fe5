/*
 * Turns a category-configuration response into an ordered map of MovieConfig entries and delivers
 * it through an RxJava SingleEmitter. Only a transport failure in onFailure emits an error; once
 * past the activity check, onResponse emits success, with an empty or partial map when the status
 * is not 200 or parsing throws. Each top-level JSON key is a "name|category" string whose array's
 * first object carries display options and filters, and Common.shouldShow decides from those
 * filters whether the entry is kept. Parsing also writes Global.instance().ytPlayer, so the shared
 * player flag changes as a side effect.
 */
package com.altenor.apps.apis

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Global
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MovieConfigCallback(private val weakAty: WeakReference<Activity>,
                          private val aty: Activity,
                          private val emitter: SingleEmitter<HashMap<String, MovieConfig>>
):Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (weakAty.get() == null || aty.isFinishing)
            return
        emitter.onError(Throwable("Get Category data error"))
        Common.logJsonError("Category", call.request().url.toUrl().toString())
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (weakAty.get() == null || aty.isFinishing)
            return
        // LinkedHashMap keeps the JSON key order; a repeated category name overwrites the earlier
        // value but keeps its first position.
        val configMap = LinkedHashMap<String, MovieConfig>()
        val body = response.body()
        try {
            if (response.raw().code == 200 && body!=null) {
                // The body arrives as an untyped object, so it is written back to JSON text and
                // re-parsed into a JsonObject so its keys can be walked; a root that is not an
                // object throws and lands in the catch.
                val bodyJson = Gson().toJson(body)
                val jobj = JsonParser().parse(bodyJson).asJsonObject
                if (jobj != null) {
                    for (cName in jobj.keySet()) {
                        var cellShape = Common.cellShapeNormal
                        var columns = 1
                        var showInDays = 0
                        var allowedVal: List<String>? = null
                        var blockedVal: List<String>? = null
                        var blockedLang: List<String>? = null
                        var allowedLang: List<String>? = null
                        // Only the first element of each key's array is read. An empty array
                        // leaves every default in place: normal cell shape, 1 column, 0 days and
                        // no filters. A value that is not an array throws.
                        if (jobj.getAsJsonArray(cName).size() > 0) {
                            val type = object : TypeToken<List<String>>() {}.type
                            val gson = Gson()
                            val obj = jobj.getAsJsonArray(cName).get(0)
                            allowedVal = if(obj.asJsonObject.has("allowed"))
                                gson.fromJson<List<String>>(
                                    gson.toJson(obj.asJsonObject.get("allowed")),
                                    type
                                )
                            else
                                null
                            blockedVal = if(obj.asJsonObject.has("blocked"))
                                gson.fromJson<List<String>>(
                                    gson.toJson(obj.asJsonObject.get("blocked")),
                                    type
                                )
                            else
                                null
                            if (obj.asJsonObject.has("cellShape"))
                                cellShape = obj.asJsonObject.get("cellShape").asString
                            columns = if (obj.asJsonObject.has("columns"))
                                obj.asJsonObject.get("columns").asInt
                            else
                                columns
                            blockedLang = if (obj.asJsonObject.has("blockedLang"))
                                gson.fromJson<List<String>>(
                                    gson.toJson(obj.asJsonObject.get("blockedLang")),
                                    type
                                )
                            else
                                null
                            allowedLang = if (obj.asJsonObject.has("allowedLang"))
                                gson.fromJson<List<String>>(
                                    gson.toJson(obj.asJsonObject.get("allowedLang")),
                                    type
                                )
                            else
                                null
                            showInDays = if (obj.asJsonObject.has("showInDays"))
                                obj.asJsonObject.get("showInDays").asInt
                            else
                                0
                            // Overwritten for every key that has ytPlayer, so the last such key in
                            // the object decides the global value.
                            Global.instance().ytPlayer = if (obj.asJsonObject.has("ytPlayer"))
                                obj.asJsonObject.get("ytPlayer").asBoolean
                            else
                                Global.instance().ytPlayer
                        }
                        // For "Movies|films" the name is "Movies" and the category is "films"; for
                        // "Movies|" the category falls back to "Movies". A key with no "|" makes
                        // catArr[1] throw, which ends the loop with the entries collected so far.
                        val catArr = cName.split("|")
                        val category = if (catArr[1].isNotEmpty()) catArr[1] else catArr[0]
                        val categoryName = catArr[0]
                        val config = MovieConfig(cellShape, category, categoryName, columns)
                        if(Common.shouldShow(allowedVal, blockedVal, showInDays, allowedLang,blockedLang)) {
                            configMap[categoryName] = config
                        }
                    }
                }
            } else {
                Common.logJsonError("Category", call.request().url.toUrl().toString())
            }
        }catch (e:Exception){
            Common.logJsonError("Category", call.request().url.toUrl().toString())
        }
        emitter.onSuccess(configMap)
    }
}
