package com.altenor.apps.apis

import android.content.Context
import com.google.gson.internal.LinkedTreeMap
import com.altenor.apps.model.FeedBean
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RelatedByVideoIdCallback(private val weakApp: WeakReference<Context>,
                                private val emitter: SingleEmitter<ArrayList<FeedBean>>) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // With the context gone, the emitter is left unsignalled.
        if (weakApp.get() == null) return
        if (!response.isSuccessful) return emitter.onError(Throwable(call.request().url.toUrl().toString()))
        val body = response.body() ?: return emitter.onError(Throwable(call.request().url.toUrl().toString()))
        // For an Any target, Gson decodes a JSON object into a LinkedTreeMap.
        val jsonMap = body as LinkedTreeMap<String, Any>
        val relatedList = ArrayList<FeedBean>()
        // A missing or mistyped field stops the loop. Items added before that point are still
        // emitted as a success.
        try {
            (jsonMap["items"] as ArrayList<LinkedTreeMap<String, Any>>).forEach {
                val snippet = it["snippet"] as LinkedTreeMap<String, String>
                val feed = FeedBean()
                feed.title = snippet["title"]!!
                feed.id = (it["id"] as LinkedTreeMap<String, String>)["videoId"]!!
                // Skip private or deleted videos
                if (feed.title!!.equals("Private video", ignoreCase = true) || feed.title!!.equals("Deleted video", ignoreCase = true)) return@forEach
                relatedList.add(feed) }
        } catch (e: Exception) { Throwable(e.message) }
        // Once a body is present, this always succeeds, possibly with an empty list.
        emitter.onSuccess(relatedList)
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        if (weakApp.get() == null) return
        emitter.onError(Throwable(call.request().url.toUrl().toString())) }
}
