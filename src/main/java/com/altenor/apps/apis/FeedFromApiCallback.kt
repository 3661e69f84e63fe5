/*
 * Receives the details response for a batch of videos, builds a FeedBean per item with its id and
 * region restriction lists, and delivers the filtered list to an RxJava Single emitter. The beans
 * list passed in by the caller supplies the titles, because this response is read only for ids and
 * contentDetails. A cleared Context reference makes either callback return without signalling the
 * emitter. Failures and unsuccessful or bodyless responses become an error carrying the request
 * URL.
 */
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

class FeedFromApiCallback(private val weakApp: Ref.ObjectRef<WeakReference<Context>?>, private val downstream: SingleEmitter<ArrayList<FeedBean>>, private val beans: ArrayList<FeedBean>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (weakApp.element!!.get() == null)  return
        downstream.onError(Throwable(call.request().url.toUrl().toString()))

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (weakApp.element!!.get() == null)  return
        if (response.isSuccessful && response.body() != null) {
            val body = response.body() as LinkedTreeMap<*, *>?
            val items: ArrayList<LinkedTreeMap<String, Any>> = body!!["items"]!! as ArrayList<LinkedTreeMap<String, Any>>
            val result = ArrayList<FeedBean>()
            for (item in items) {
                val contentDetails = item["contentDetails"]!! as LinkedTreeMap<String, Any>
                val bean = FeedBean()
                // video id of the item
                bean.id = item["id"]!! as String
                // The blocked and allowed lists are each copied only when present, so an
                // unrestricted video leaves those fields as FeedBean sets them.
                if (contentDetails["regionRestriction"] != null) {
                    val regionRestriction = contentDetails["regionRestriction"]!! as LinkedTreeMap<String, Any>
                    if (regionRestriction["blocked"] != null) {
                        bean.blocked = regionRestriction["blocked"]!! as ArrayList<String>
                    }
                    if (regionRestriction["allowed"] != null) {
                        bean.allowed = regionRestriction["allowed"]!! as ArrayList<String>
                    }
                }
                // Matches by id against the requested beans; with duplicate ids the last match's
                // title wins, and an item with no match gets no title here.
                for (requested in beans){
                    if (requested.id == bean.id) {
                        bean.title = requested.title
                    }
                }
                if (Common.shouldShow(bean.allowed, bean.blocked)) {
                    result.add(bean)
                }
            }
            downstream.onSuccess(result)
        } else {
            downstream.onError(Throwable(call.request().url.toUrl().toString()))
        }

    }


}
