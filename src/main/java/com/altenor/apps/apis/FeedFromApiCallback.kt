package com.altenor.apps.apis

import android.content.Context
import com.google.gson.internal.LinkedTreeMap
import com.altenor.apps.model.FeedBean
import com.altenor.apps.utils.Common
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds beans from a video-details response and takes each title from [beans], matched by id.
 * Signals nothing once the context is collected. weakApp.element must be non-null.
 */
class FeedFromApiCallback(private val weakApp: Ref.ObjectRef<WeakReference<Context>?>, private val downstream: SingleEmitter<ArrayList<FeedBean>>, private val beans: ArrayList<FeedBean>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (weakApp.element!!.get() == null)  return
        downstream.onError(Throwable(call.request().url.toUrl().toString()))

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (weakApp.element!!.get() == null)  return
        if (response.isSuccessful && response.body() != null) {
            val m = response.body() as LinkedTreeMap<*, *>?
            val o: ArrayList<LinkedTreeMap<String, Any>> = m!!["items"]!! as ArrayList<LinkedTreeMap<String, Any>>
            val emAr = ArrayList<FeedBean>()
            for (a in o) {
                // Every item must carry contentDetails and id, or parsing throws.
                val o0 =  a["contentDetails"]!!
                val o0m = o0 as LinkedTreeMap<String, Any>
                val x = FeedBean()
                // video id of the item
                x.id = a["id"]!! as String
                // Region restrictions are optional; lists that are absent keep FeedBean's
                // defaults.
                if (o0m["regionRestriction"] != null) {
                    val o1m = o0m["regionRestriction"]!! as LinkedTreeMap<String, Any>
                    if (o1m["blocked"] != null) {
                        x.blocked = o1m["blocked"]!! as ArrayList<String>
                    }
                    if (o1m["allowed"] != null) {
                        x.allowed = o1m["allowed"]!! as ArrayList<String>
                    }
                }
                // If several beans share the id, the last one's title wins. With no match, the
                // title stays unset.
                for (xbean in beans){
                    if (xbean.id == x.id) {
                        x.title = xbean.title
                    }
                }
                // Output keeps the response order, minus items that Common.shouldShow rejects.
                if (Common.shouldShow(x.allowed, x.blocked)) {
                    emAr.add(x)
                }
            }
            downstream.onSuccess(emAr)
        } else {
            downstream.onError(Throwable(call.request().url.toUrl().toString()))
        }

    }


}
