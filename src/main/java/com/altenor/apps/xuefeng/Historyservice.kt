/*
 * Keeps a list of feed entries as JSON through Helper under one file name and offers reads and
 * edits as Rx streams. Every stream starts from readFile, which parses the whole stored feed.
 * getItem and history only read it, while removeItem and saveItemToJson change the parsed feed in
 * memory, serialise it with the shared Gson and write the whole text back. Reads subscribe on io,
 * writes on single, and all results arrive on the Android main thread.
 */
package com.altenor.apps.xuefeng

import android.content.Context
import com.google.gson.Gson
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.PageInfoBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Stores a YoutubeFeed as JSON under the file name passed in. Each stream reads or writes on the
 * io scheduler and emits on the main thread; saves and removals run one after another, so none
 * overwrites another's read-modify-write.
 */
class Historyservice(private val context: Context, name: String) {
    private val myHelper = Helper(context)
    private val gson: Gson
    private val fileName: String

    /**
     * Each subscription reads the file once and emits one feed without ever completing, so
     * subscribers get a single value and no completion signal.
     */
    val history: Flowable<YoutubeFeed> get() {
        return Flowable.create({ emitter: FlowableEmitter<YoutubeFeed> ->
            emitter.onNext(readFile())
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Falls back to an empty feed when nothing is stored or the stored JSON can't be parsed
    fun readFile(): YoutubeFeed {
        val text = myHelper.loadStringData(fileName)
        var result: Any? = null
        if (text != null) {
            val gson = Gson()
            try {
                result = gson.fromJson(text, YoutubeFeed::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                print(Unit)
            }
        }
        return if (result == null) YoutubeFeed() else result as YoutubeFeed
    }

    /**
     * Emits the stored entry whose id matches exactly, or an empty FeedBean when none does; an
     * entry saved as "abc&t=45" only matches when that full id is passed.
     */
    fun getItem(id: String): Observable<FeedBean> {
        return Observable.create { emitter: ObservableEmitter<FeedBean> ->
            val list = readFile()
            var b: FeedBean? = FeedBean()
            for (feed in list.items) {
                if (feed.id == id) {
                    b = feed
                    break
                }
            }
            emitter.onNext(b!!)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits true after removing the first matching entry and rewriting the file, or false when
     * nothing matches; the loop breaks right after remove, so the list is not iterated again once
     * it has changed.
     */
    fun removeItem(id: String): Observable<Boolean> {
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            val lst = readFile()
            var result = false
            for (feed in lst.items) {
                if (feed.id == id) {
                    lst.items.remove(feed)
                    val json = gson.toJson(lst)
                    myHelper.saveStringData(fileName, json)
                    result = true
                    break
                }
            }
            emitter.onNext(result)
        }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Puts a copy of item holding only its id, title and statisticsNoShow at the front of the
     * stored feed, then appends list. It emits what Helper.saveStringData returns, or 0 when
     * saving throws; for example id "abc" with startTime 45 is stored as "abc&t=45", and with 30
     * as "abc".
     */
    fun saveItemToJson(item: FeedBean, startTime: Long, list: ArrayList<FeedBean>?): Observable<Int> {
        return Observable.create { emitter: ObservableEmitter<Int> ->
            val lst = readFile()
            val feeds = lst.items
            val fb = FeedBean()
            // pageInfo is replaced with a new PageInfoBean on every save, so paging data read from
            // the file is not kept.
            lst.pageInfo = PageInfoBean()
            // Start times over 30 seconds are kept in the id as a "&t=" parameter
            if (startTime > 30) {
                fb.id = item.id + ("&t=" + startTime)
            } else {
                fb.id = item.id
            }
            fb.title = item.title
            fb.statisticsNoShow = item.statisticsNoShow
            var result = 0
            feeds.add(0, fb)
            if (list != null && list.size > 0) {
                feeds.addAll(list)
            }
            // Drop duplicates while keeping the order
            val set = LinkedHashSet(feeds)
            lst.items = ArrayList(set)
            // Global gets the same list object that is serialised, so the in-memory history or
            // suggestions match what was written for those two file names.
            if (fileName == Common.localHistory) {
                Global.instance().histories = lst.items as ArrayList<FeedBean>
            } else if (fileName == Common.localGuessLike) {
                Global.instance().guessULikes = lst.items as ArrayList<FeedBean>
            }
            val json = gson.toJson(lst)
            try {
                result = myHelper.saveStringData(fileName, json)
            } catch (e: Exception) {
            }
            emitter.onNext(result)
        }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
    }

    init {
        gson = Gson()
        fileName = name
    }
}
