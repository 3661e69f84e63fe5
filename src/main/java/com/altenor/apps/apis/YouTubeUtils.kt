package com.altenor.apps.apis

import android.app.Activity
import android.content.Context
import com.altenor.apps.model.FeedBean
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Entry points to the YouTube Data API requests; each hands on to YouTubeSingleSubscriber.
 */
class YouTubeUtils {
    companion object {
        /**
         * Videos related to the one in arguments["relatedToVideoId"], as a cold Single.
         */
        @Suppress("UNCHECKED_CAST")
        fun relatedSubscriber(arguments: HashMap<String, String>, aty: Activity): Single<ArrayList<FeedBean>> {
            val weakApp = Ref.ObjectRef<WeakReference<Context>?>()
            weakApp.element = WeakReference(aty)
            YouTubeHttpManager.getInstance()
            return Single.create(YouTubeSingleSubscriber(arguments as HashMap<String, Any>, weakApp, 1))
        }

        /**
         * Runs the Data API request named by apiName ("search", otherwise "playlistItems") with
         * params and signals emitter with the list of FeedBean it yields.
         */
        @Suppress("UNCHECKED_CAST")
        fun getJSonString(apiName: String, params: HashMap<String, String>, emitter: SingleEmitter<Any?>, contextWR: WeakReference<Context>) {
            val weakApp = Ref.ObjectRef<WeakReference<Context>?>()
            weakApp.element = contextWR
            val classId = if (apiName == "search") 0 else 2
            YouTubeHttpManager.getInstance()
            YouTubeSingleSubscriber(params as HashMap<String, Any>, weakApp, classId)
                .subscribe(emitter as SingleEmitter<ArrayList<FeedBean>>)
        }
    }
}
