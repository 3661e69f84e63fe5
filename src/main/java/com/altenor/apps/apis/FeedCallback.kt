/*
 * Bridges a Retrofit callback for a YoutubeFeed request into an RxJava SingleEmitter, so the
 * asynchronous call completes a Single with the feed body or an error. Both callbacks first check
 * the activity reference and its finishing state, and emit nothing once the activity is gone or
 * finishing.
 */
package com.altenor.apps.apis

import android.app.Activity
import android.util.Log
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedCallback(private val weakAty: WeakReference<Activity>,
                   private val aty: Activity,
                   private val emitter: SingleEmitter<YoutubeFeed>
): Callback<YoutubeFeed> {
    override fun onFailure(call: Call<YoutubeFeed>, t: Throwable) {
        if (weakAty.get() == null || aty.isFinishing)
            return
        emitter.onError(Throwable("Get feed data error"))
        Common.logJsonError("YoutubeFeed", call.request().url.toUrl().toString())
    }

    override fun onResponse(
        call: Call<YoutubeFeed>,
        response: Response<YoutubeFeed>

    ) {
        if (weakAty.get() == null || aty.isFinishing)
            return
        // Success needs both a 2xx status and a non-null body; a 2xx response with an empty body
        // still takes the error branch.
        if (response.isSuccessful && response.body()!=null){
            emitter.onSuccess(response.body()!!)
        }else{
            val url = call.request().url.toUrl().toString()
            emitter.onError(Throwable("No feed data "))
            Common.logJsonError("YoutubeFeed", url)
            Log.i("NetUtils", "No feed data "+url)
        }
    }
}
