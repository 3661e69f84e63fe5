/*
 * Converts a playlist items response, decoded by Gson into nested maps, into FeedBeans carrying
 * each entry's title and video id and passes them to an RxJava Single emitter. When the weakly
 * held Context has been cleared, both callbacks return without signalling the emitter. Failed
 * calls and unsuccessful or bodyless responses become an error whose message is the request URL.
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

class VideosByListIdCallback(private val weakApp: Ref.ObjectRef<WeakReference<Context>?>, private val downstream: SingleEmitter<ArrayList<FeedBean>>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (weakApp.element!!.get() == null) return
        downstream.onError(Throwable(call.request().url.toUrl().toString()))

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (weakApp.element!!.get() == null) return
        if (response.isSuccessful && response.body() != null) {
            val body = response.body() as LinkedTreeMap<*, *>?
            val items: ArrayList<LinkedTreeMap<String, LinkedTreeMap<String, Any>>> = body!!["items"]!! as ArrayList<LinkedTreeMap<String, LinkedTreeMap<String, Any>>>
            val result = ArrayList<FeedBean>()
            // No exception handling wraps this loop, so an item missing snippet, title or
            // resourceId.videoId throws out of onResponse before any result is emitted.
            for (item in items) {
                val bean = FeedBean()
                val snippet = item["snippet"]!! as LinkedTreeMap<String, Any>
                bean.title = snippet["title"] as String
                val resourceId = (snippet["resourceId"]!! as MutableMap<String, String>)

                // video id from the playlist item's resource
                bean.id = resourceId["videoId"]!!

                // Skips the placeholder entries listed for private or deleted videos.
                if (bean.title!!.equals("Private video", ignoreCase = true) || bean.title!!.equals("Deleted video", ignoreCase = true)) continue
                result.add(bean)

            }
            // The emitted list keeps the playlist order, minus the skipped entries.
            downstream.onSuccess(result)
        } else {
            downstream.onError(Throwable(call.request().url.toUrl().toString()))
        }

    }


}
