/*
 * Turns a Retrofit search response, decoded by Gson into nested LinkedTreeMaps, into a list of
 * FeedBean titles and video ids and delivers it to an RxJava Single emitter. Both callbacks first
 * check the weakly held Context and return without signalling the emitter when it has been
 * cleared. Failures and unsuccessful or bodyless responses become an error whose message is the
 * request URL.
 */
package com.altenor.apps.apis

import android.content.Context
import com.google.gson.internal.LinkedTreeMap
import com.altenor.apps.model.FeedBean
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoSearchCallback(private val weakApp: Ref.ObjectRef<WeakReference<Context>?>, private val downstream: SingleEmitter<ArrayList<FeedBean>>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (weakApp.element!!.get() == null) return
        downstream.onError(Throwable(call.request().url.toUrl().toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (weakApp.element!!.get() == null) return
        if (response.isSuccessful && response.body() != null) {
            val body = response.body() as LinkedTreeMap<*, *>?
            val result = ArrayList<FeedBean>()
            // A failed cast or missing key inside the loop ends it, and the beans collected before
            // that point are still emitted.
            try {
                for (item in body!!["items"]!! as ArrayList<*>) {
                    val member = item as LinkedTreeMap<String, LinkedTreeMap<String, String>>
                    val snippet = member["snippet"]!! as LinkedTreeMap<String, String>
                    val bean = FeedBean()
                    bean.title = snippet["title"] as String
                    // The id comes from the videoId entry of the item's nested id map, as search
                    // results nest it there.
                    bean.id = (member["id"] as LinkedTreeMap<String, String>?)!!["videoId"]!!
                    // Skips the placeholder entries listed for private or deleted videos.
                    if (bean.title!!.equals("Private video", ignoreCase = true) || bean.title!!.equals("Deleted video", ignoreCase = true)) continue
                    result.add(bean)
                }
            } catch (e: Exception) {
                Throwable(e.message)
            }
            downstream.onSuccess(result)
        } else {
            downstream.onError(Throwable(call.request().url.toUrl().toString()))
        }

    }

}
