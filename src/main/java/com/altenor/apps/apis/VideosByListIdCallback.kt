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

/**
 * Maps playlist items to beans. Signals nothing once the context is collected, and the error's
 * message is the request URL.
 */
class VideosByListIdCallback(private val weakApp: Ref.ObjectRef<WeakReference<Context>?>, private val downstream: SingleEmitter<ArrayList<FeedBean>>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (weakApp.element!!.get() == null) return
        downstream.onError(Throwable(call.request().url.toUrl().toString()))

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (weakApp.element!!.get() == null) return
        if (response.isSuccessful && response.body() != null) {
            val m = response.body() as LinkedTreeMap<*, *>?
            val o: ArrayList<LinkedTreeMap<String, LinkedTreeMap<String, Any>>> = m!!["items"]!! as ArrayList<LinkedTreeMap<String, LinkedTreeMap<String, Any>>>
            val emAr = ArrayList<FeedBean>()
            for (a in o) {
                val x = FeedBean()
                val oo =  a["snippet"]!!
                val o0 = oo as LinkedTreeMap<String, Any>
                x.title = o0["title"] as String
                val s = (o0["resourceId"]!! as MutableMap<String, String>)

                // video id from the playlist item's resource
                x.id = s["videoId"]!!

                // Skips the placeholder entries listed for private or deleted videos.
                if (x.title!!.equals("Private video", ignoreCase = true) || x.title!!.equals("Deleted video", ignoreCase = true)) continue
                emAr.add(x)

            }
            downstream.onSuccess(emAr)
        } else {
            downstream.onError(Throwable(call.request().url.toUrl().toString()))
        }

    }


}
