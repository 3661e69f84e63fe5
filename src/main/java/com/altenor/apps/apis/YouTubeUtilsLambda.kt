package com.altenor.apps.apis

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.altenor.apps.model.FeedBean
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Runs the YouTube Data API request [classId] (as YouTubeSingleSubscriber numbers them: 0 search,
 * 1 related, else playlist items) with [query] on each subscription.
 */
class YouTubeUtilsLambda(
    private val query: HashMap<String, String>,
    private val weakActivity: Ref.ObjectRef<WeakReference<FragmentActivity>>,
    private val classId: Int
) : SingleOnSubscribe<ArrayList<FeedBean>> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<ArrayList<FeedBean>>) {
        YouTubeHttpManager.getInstance()
        // Same map and same weak reference, seen with the types the subscriber takes.
        YouTubeSingleSubscriber(
            query as HashMap<String, Any>,
            weakActivity as Ref.ObjectRef<WeakReference<Context>?>,
            classId
        ).subscribe(emitter)
    }
}
