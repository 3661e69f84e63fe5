/*
 * Acts as the source of an RxJava Single: on each subscription it builds the Apis service from the
 * shared YouTubeHttpManager Retrofit instance, enqueues one call with the request parameters in
 * data, and hands the emitter to the matching callback, which later emits success or error.
 */
package com.altenor.apps.apis

import android.content.Context
import com.altenor.apps.model.FeedBean
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

/**
 * Starts the YouTube API request chosen by [classId] and passes the emitter to its callback:
 * 0 = keyword search, 1 = related videos, anything else = playlist items.
 **/
class YouTubeSingleSubscriber(private val data: HashMap<String, Any>, private val weakApp: Ref.ObjectRef<WeakReference<Context>?>, private val classId: Int) : SingleOnSubscribe<ArrayList<FeedBean>> {
    override fun subscribe(emitter: SingleEmitter<ArrayList<FeedBean>>) {
        when (classId) {
            0 -> YouTubeHttpManager.instance!!.retrofit.create(Apis::class.java).doSearch(data).enqueue(DoSearchCallback(weakApp, emitter))
            // This callback receives the WeakReference itself, read from the Ref at subscribe
            // time, rather than the Ref holder.
            1 -> YouTubeHttpManager.instance!!.retrofit.create(Apis::class.java).getRelatedFromApi(data)
                    .enqueue(RelatedByVideoIdCallback(weakApp.element!!, emitter))
            else -> {
                YouTubeHttpManager.instance!!.retrofit.create(Apis::class.java).getVideosByListID(data)
                        .enqueue(VideosByListIdCallback(weakApp, emitter))
            }
        }
    }
}
