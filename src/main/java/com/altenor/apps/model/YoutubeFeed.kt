/*
 * Holds a page of FeedBean items and fetches related videos for a given video id. getRelated
 * stores the listener, then picks the source from global state. The extractor is used while
 * Global's extractorFailedCount is below 1. After that the Data API is used unless reachedQuota is
 * set, and if it is, the call fails at once. Both paths build a new YoutubeFeed and hand it to the
 * listener, leaving this object's items unchanged.
 */
package com.altenor.apps.model

import android.app.Activity
import androidx.annotation.Keep
import com.altenor.apps.apis.YouTubeUtils
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.components.extroctor.RelatedStreamInfo
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.StreamInfoItem

@Keep
class YoutubeFeed : Serializable {
    var pageInfo: PageInfoBean? = null
    var items:MutableList<FeedBean> = ArrayList()
    /**
     * Replaced on each getRelated call. Both fetch paths report their result only through it.
     */
    private var listener: RelatedVideoListener?=null
    /**
     * Holds the current extractor subscription. It is disposed before a new one starts, so only
     * one extractor request is active per YoutubeFeed.
     */
    private var searchDisposable: Disposable?=null
    interface  RelatedVideoListener{
        fun onGotRelated(feed:YoutubeFeed)
        fun onFailedRelated(errMsg:String)
    }

    private fun getRelatedByApi(videoId:String, aty:Activity){
        val arguments = HashMap<String, String>()
        arguments["part"] = "snippet"
        arguments["key"] = ConfigEntity.apiKey
        // Asks the API for at most 25 embeddable videos related to videoId in Global's region.
        arguments["maxResults"] = "25"
        arguments["type"] = "video"
        arguments["videoEmbeddable"] = "true"
        arguments["relatedToVideoId"] = videoId
        arguments["regionCode"] = Global.regionCode

        val single: Single<ArrayList<FeedBean>> = YouTubeUtils.relatedSubscriber(arguments, aty)
        single.subscribe(
            Consumer {
                 val feedBeans : ArrayList<FeedBean> = it
                 val feed = YoutubeFeed()
                 feed.items = feedBeans
                 listener?.onGotRelated(feed)
            },
            Consumer {
                // Uses the exception text when it has a message, otherwise its toString.
                listener?.onFailedRelated(it.message ?: it.toString())
            }
        )
    }

    private fun getRelatedByExtractor(s:String){
        searchDisposable?.dispose()
        // Network work runs on the io scheduler and callbacks run on the main thread, so the
        // listener is called on the UI thread.
        val singleAfterUrlChecked = ExtractorHelper.getStreamInfo(0, "https://www.youtube.com/watch?v=$s", true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        searchDisposable = singleAfterUrlChecked.subscribe(
            Consumer<StreamInfo> {
                val feed = YoutubeFeed()
                val video = RelatedStreamInfo.getInfo(it)
                val feedList:java.util.ArrayList<FeedBean> = java.util.ArrayList()
                for (item in video.getRelatedItems()) {
                    // Related items that are not stream items are skipped.
                    if (item !is StreamInfoItem) continue
                    val feedBean = FeedBean()
                    if (item.thumbnails.size>0) {
                        val  imgThumb = item.thumbnails[0]
                        // Takes 11 characters, from index 23 up to 34, of the first thumbnail URL.
                        // That matches the 11-character prefix FeedBean uses. Items without
                        // thumbnails keep the default id.
                        var videoId = imgThumb.url.substring(23, 34)
                        feedBean.id = videoId
                    }
                    feedBean.title = item.getName()
                    feedList.add(feedBean)
                }
                feed.items = feedList
                listener?.onGotRelated(feed)
                this.searchDisposable?.dispose()
            },
            Consumer<Throwable> {
                // A single failure is enough to switch to the API. For example, the count goes
                // from 0 to 1, and every later getRelated call, from any YoutubeFeed, skips the
                // extractor.
                Global.instance().extractorFailedCount++
                this.searchDisposable?.dispose()
                listener?.onFailedRelated(it.message ?: it.toString())
            }
        )
    }


    fun getRelated(videoId:String, context: Activity, myListener: RelatedVideoListener){
        listener = myListener
        // With count 0 the extractor runs. With count 1 or more, the API runs, or the call fails
        // at once when the quota is reached.
        if (Global.instance().extractorFailedCount < 1){
             getRelatedByExtractor(videoId)
        } else {
            if (!(Global.instance().reachedQuota)) getRelatedByApi(videoId,context)
            else listener?.onFailedRelated("Quota reached and extractor failed!")
        }
    }
}
