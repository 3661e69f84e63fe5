package com.altenor.apps.apis

import android.app.Activity
import android.content.Context
import com.altenor.apps.model.FeedBean
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Looks up the videos of [map] (part=contentDetails, id=comma-joined ids) in the YouTube Data API
 * and emits them through FeedFromApiCallback, titled from [list]. [kind] 8 is this videos lookup,
 * the only kind there is.
 */
class FavApiLambda(
    private val map: HashMap<String, String>,
    private val activityRef: Ref.ObjectRef<WeakReference<Activity>>,
    private val list: ArrayList<FeedBean>,
    private val kind: Int
) : SingleOnSubscribe<ArrayList<FeedBean>> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<ArrayList<FeedBean>>) {
        // The callback holds the same weak reference; an Activity is a Context.
        val weakApp = activityRef as Ref.ObjectRef<WeakReference<Context>?>
        YouTubeHttpManager.getInstance()!!.retrofit.create(Apis::class.java).getFeedFromApi(map)
            .enqueue(FeedFromApiCallback(weakApp, emitter, list))
    }
}
