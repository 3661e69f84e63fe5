/*
 * Loads a playlist's items while an interstitial ad is on screen and hands them to a listener once
 * both the data and the ad are done. All state sits in the companion, so a new call overwrites the
 * listener, activity and collected items of an earlier one. The fetch runs on an IO thread and its
 * result is observed on the main thread. When region detection is on and the extractor has failed
 * at most once, the items go through a second lookup before delivery. Whichever finishes second,
 * the fetch or the ad-close callback, delivers the items, and adClosed records that the ad closed
 * first.
 */
package com.altenor.apps.xuefeng

import android.app.Activity
import com.altenor.apps.apis.FavApiLambda
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.ToastHelper
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.schabi.newpipe.extractor.exceptions.ExtractionException

class PlayListItems {
    companion object {
        interface ListIdItemsListener {
            fun onGotItems(items: ArrayList<FeedBean>)
            fun onFailedGotItems()
        }

        /**
         * Shared fields set by getDataByListID and read later from the ad and Rx callbacks.
         */
        var listener: ListIdItemsListener? = null
        var aty: Activity? = null
        var regionDetect = true
        var adClosed = false
        var selectedData: ArrayList<FeedBean>? = null
        var dataDisposable: Disposable? = null

        fun getDataByListID(listID: String,
                            activity: Activity,
                            listIDName: String,
                            listener: ListIdItemsListener,
                            regionDetect: Boolean
        ) {
            this.regionDetect = regionDetect
            this.listener = listener
            this.aty = activity

            Common.logEvent("playlistClicked", "listID", listIDName)

            // Region detection stays on only if both the caller and Global.instance() enable it.
            if (this.regionDetect) {
                this.regionDetect = Global.instance().regionDetect
            }

            // Reset on every call so that items or a closed flag left from an earlier playlist are
            // not delivered here.
            selectedData = arrayListOf()
            adClosed = false
            IronInterstitialUtils.instance.showInterstitialAd(object : IronInterstitialUtils.InterAdsListener {
                override fun onShowing() {
                    try {
                        ExtractorHelper.getPlaylistInfo(0, listID, true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                val list = arrayListOf<FeedBean>()
                                for (streamInfoItem in it.relatedItems) {
                                    if (streamInfoItem != null) {
                                        val bean = FeedBean()
                                        // The id is the text after the last "v=", so a URL ending
                                        // "watch?v=abc" gives "abc".
                                        bean.id = streamInfoItem.url.split("v=").last()
                                        bean.title = streamInfoItem.name
                                        val statistics = StatisticsNoShow()
                                        statistics.viewCount = streamInfoItem.viewCount.toDouble()
                                        // Integer division of the seconds, so 150 gives 2.0.
                                        statistics.duration = (streamInfoItem.duration / 60).toDouble()
                                        bean.statisticsNoShow = statistics
                                        list.add(bean)
                                    }
                                    // Only items that were added count, so at most 50 non-null
                                    // items are kept.
                                    if (list.size == 50) break
                                }
                                if (this@Companion.regionDetect) {
                                    // More than one recorded extractor failure skips the lookup
                                    // and uses the raw list.
                                    if (Global.instance().extractorFailedCount <= 1) {
                                        if (Global.instance().reachedQuota) {
                                            // Once the quota flag is set, only the first item is
                                            // kept and there is no lookup.
                                            list.firstOrNull()?.let { first -> selectedData!!.add(first) }
                                            if (adClosed) {
                                                this@Companion.listener?.onGotItems(selectedData!!)
                                            }
                                        } else {
                                            // Any lookup still pending from an earlier call is
                                            // cancelled before a new one starts.
                                            dataDisposable?.dispose()
                                            // request parameters for the video details lookup
                                            val map = HashMap<String, String>()
                                            map["part"] = "contentDetails"
                                            map["key"] = ConfigEntity.apiKey
                                            // The ids are sent as one comma-separated string of at
                                            // most 50.
                                            map["id"] = list.take(50).map { st -> st.id }.joinToString(",")
                                            val activityRef = Ref.ObjectRef<WeakReference<Activity>>()
                                            activityRef.element = WeakReference(aty!!)
                                            SingleCreate(FavApiLambda(map, activityRef, list, 8))
                                                .subscribe({
                                                    // A non-empty result replaces the collected items.
                                                    // An empty result leaves selectedData empty and
                                                    // shows an alert.
                                                    if (it.size > 0) {
                                                        selectedData = it
                                                        if (adClosed) {
                                                            this@Companion.listener?.onGotItems(it)
                                                        }
                                                    } else {
                                                        Common.showOkAlert(aty!!, "List is empty")
                                                    }
                                                }, { err ->
                                                    selectedData = list
                                                    Global.instance().reachedQuota = true
                                                    if (adClosed) {
                                                        this@Companion.listener?.onGotItems(list)
                                                    }
                                                    ToastHelper.showToast(aty!!, "Reached Quota")
                                                    Common.logEvent("Api_ReachedQuota", "apiKey", ConfigEntity.apiKey)
                                                }).apply { dataDisposable = this }
                                        }
                                    } else {
                                        selectedData = list
                                        if (adClosed) {
                                            this@Companion.listener?.onGotItems(list)
                                        }
                                    }
                                } else {
                                    selectedData = list
                                    if (adClosed) {
                                        this@Companion.listener?.onGotItems(list)
                                    }
                                }
                            }, { error ->
                                error.printStackTrace()
                                // Each fetch failure raises extractorFailedCount, and from a count
                                // of two later calls deliver the raw list.
                                Global.instance().extractorFailedCount++
                                this@Companion.listener?.onFailedGotItems()
                            })
                    } catch (e: ExtractionException) {
                        // Exceptions thrown while the request is being built are handled the same
                        // way as errors in the stream.
                        this@Companion.listener?.onFailedGotItems()
                        Global.instance().extractorFailedCount++
                    } catch (e: IOException) {
                        Global.instance().extractorFailedCount++
                        this@Companion.listener?.onFailedGotItems()
                    }
                }

                override fun onAdClosed() {
                    // If items have already arrived they are delivered now. Otherwise adClosed
                    // lets the fetch callback deliver them later. This branch uses the listener
                    // passed to this call, not the shared field.
                    if (selectedData!!.size > 0) {
                        listener.onGotItems(selectedData!!)
                    } else {
                        adClosed = true
                        // An ad that closes before any items arrive also adds to
                        // extractorFailedCount.
                        Global.instance().extractorFailedCount++
                    }
                }
            })
        }
    }
}
