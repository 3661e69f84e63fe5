/*
 * Shows a recommendation list: a feed is fetched over Retrofit, its entries are decoded and
 * filtered, and the rest go into a RecyclerView through SearchResultAdapter. A tap on an entry
 * takes one of three paths. It can navigate to the child-video screen with a path, load a playlist
 * through PlayListItems, or extract stream info and build a related-video list. mData backs the
 * adapter and is indexed by click position, and selectedData holds the same filtered feed entries
 * for the fallback player. onItemClickListener must set currentUrl before getGuessData reads it.
 */
package com.altenor.apps.recommend

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altenor.apps.apis.Apis
import com.altenor.apps.apis.DefaultHttpJsonManager
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.components.extroctor.RelatedStreamInfo
import com.altenor.apps.framework.base.BaseMainFragment
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.search.SearchResultAdapter
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.NavigationHelper
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.PlayListItems
import com.altenor.apps.xuefeng.decrypt
import com.altenor.apps.xuefeng.decryptID
import com.altenor.chinesedrama.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.StreamInfoItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * PlayListItems calls back into onGotItems or onFailedGotItems because getDataByListID is passed
 * this fragment; getGuessData also calls onGotItems directly.
 */
class RecommendFragment : BaseMainFragment(), ListItemClickListener, PlayListItems.Companion.ListIdItemsListener {

    /**
     * The cached root view means that inflation and the feed request happen only on the first
     * onCreateView of this instance; later calls return the same view.
     */
    var mRootView: View? = null
    lateinit var mAdapter: SearchResultAdapter
    lateinit var mData: ArrayList<Any>
    var selectedData: ArrayList<FeedBean>? = null
    /**
     * Holds the running extraction subscription so that a new request or onDestroy can dispose it.
     */
    var currentWorker: ConsumerSingleObserver<StreamInfo>? = null
    lateinit var mItemList: RecyclerView
    var currentUrl = ""
    /**
     * Holds the feed directory name before any prefix is added; onItemClickListener passes it on
     * as the child path.
     */
    var mPath = ""

    init {
        Global.instance()
    }

    /**
     * Extracts stream info for currentUrl on the io scheduler and handles the result on the main
     * thread. It builds a list with the tapped video first and its related stream items after it,
     * then hands the list to onGotItems, which navigates away.
     */
    @SuppressLint("CheckResult")
    fun getGuessData() {
        // first, clean up last running tasks
        if (currentWorker != null) {
            currentWorker!!.dispose()
        }
        var itemStreamInfo: StreamInfo? = null

        // then initialize new task
        currentWorker = ExtractorHelper.getStreamInfo(0, currentUrl, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info: StreamInfo ->
                    itemStreamInfo = info
                    var data = ArrayList<FeedBean>()
                    var bean1 = FeedBean()
                    bean1.id = info.id
                    bean1.title = info.name
                    val statis = StatisticsNoShow()
                    statis.viewCount = info.viewCount.toDouble()
                    // The integer division happens before the conversion to double, so 125 becomes
                    // 2.0, not about 2.08.
                    statis.duration = (info.duration / 60).toDouble()
                    bean1.statisticsNoShow = statis
                    data.add(bean1)
                    val relatedVideos = RelatedStreamInfo.getInfo(itemStreamInfo!!)
                    for (related in relatedVideos.relatedItems) {
                        var bean = FeedBean()
                        // The id is the text after the first "=", so a URL ending in "?v=abc"
                        // gives "abc"; related items that are not StreamInfoItem are skipped.
                        var split = related.url.split("=")
                        if (related is StreamInfoItem) {
                            bean.id = split[1]
                            bean.title = related.name
                            data.add(bean)
                        }
                    }
                    onGotItems(data)
                },
                { error: Throwable ->
                    Toast.makeText(
                        context, "video not available",
                        Toast.LENGTH_LONG
                    ).show()
                    // The log falls back to a fixed message when the error has no message.
                    Log.e("getGuessData", error.message?: "失败")
                }) as ConsumerSingleObserver<StreamInfo>
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_recomment_list, null)
            val mTitles = (mRootView!!.findViewById(R.id.tv_title_name) as TextView)
            mTitles.text = getString(R.string.text_recommandList)
            mItemList = mRootView!!.findViewById(R.id.items_list) as RecyclerView
            mAdapter = SearchResultAdapter(requireActivity(), ArrayList(), this)
            mItemList.layoutManager= LinearLayoutManager(context)
            mItemList.adapter = mAdapter
            mData = ArrayList<Any>()
            var packageName = this.context?.packageName
            // The feed request is skipped only when the region is CN and the package is one of the
            // three listed names; in that case the list stays empty.
            if (Global.regionCode!="CN" || ("com.altenor.yinshi"!=packageName && "com.tvprogram.linlitv"!=packageName && "com.altenor.chinesedrama"!=packageName)){
                var dir = "Recommand"
                // Any language that does not contain "zh" uses the _EN directory.
                if (!Global.instance().lang.contains("zh"))
                    dir="Recommand_EN"
                mPath=dir
                // Only one package gets a subfolder prefix on the request path, while mPath keeps
                // the unprefixed name.
                dir = if (packageName=="com.altenor.chinesedrama"){
                    "ZhuiJu/$dir"
                } else{
                    dir
                }
                val api = DefaultHttpJsonManager.getInstance("")!!.retrofit.create(Apis::class.java)
                val feed = api.getFeed(dir)
                feed.enqueue(object : Callback<YoutubeFeed> {
                    override fun onFailure(call: Call<YoutubeFeed>, t: Throwable) {
                        mItemList.visibility = View.GONE
                        Common.logJsonError("Recom", call.request().url.toUrl().toString())
                    }

                    override fun onResponse(call: Call<YoutubeFeed>, response: Response<YoutubeFeed>) {
                        mItemList.visibility = View.VISIBLE
                        val json: YoutubeFeed
                        // A response counts as success only with HTTP 200 and a non-null body;
                        // anything else hides the list and logs the same way onFailure does.
                        if (response.raw().code==200 && response.body() !== null){
                            json = response.body()!!
                            // The loop walks backwards so that removeAt(i) never shifts indices it
                            // has not visited yet.
                            for (i in json.items.indices.reversed()){
                                val item = json.items[i]
                                if (item is FeedBean){
                                    // Ids of length 11, or ids that contain "&t=", are used as
                                    // they are; every other entry has its id and title decoded.
                                    if (item.id.length==11 ||item.id.contains("&t=")){
                                        //id is not encrypt
                                    }else{
                                        item.id = item.id.decryptID()
                                        item.title = item.title.decrypt()
                                    }
                                    // Entries that Common.shouldShow rejects for their allowed and
                                    // blocked values are removed from the list.
                                    if (Common.shouldShow(item.allowed, item.blocked)){}
                                    else{
                                        json.items.removeAt(i)
                                    }
                                }
                            }
                            selectedData = json.items as ArrayList<FeedBean>
                            // The items are appended to mData rather than replacing it, and the
                            // adapter is given that same list.
                            mData.addAll(json.items)
                            mAdapter.setData(mData)
                        } else {
                            mItemList.visibility = View.GONE
                            Common.logJsonError("Recom", call.request().url.toUrl().toString())
                        }
                    }
                })
            }
        }
        return mRootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a late extraction result from calling onGotItems and navigating
        // after the fragment is gone.
        currentWorker?.dispose()
        currentWorker = null
    }

    override fun onListClickListener(position: Int) {
    }

    /**
     * When playlist loading fails, this falls back to related-video extraction for the current
     * URL.
     */
    override fun onFailedGotItems() {
        getGuessData()
    }

    /**
     * Resets PlayListItems.adClosed and passes the list under "result" to the child-video
     * destination.
     */
    override fun onGotItems(list: ArrayList<FeedBean>) {
        PlayListItems.adClosed = false
        val bundle = Bundle()
        bundle.putSerializable("result",list)
        NavHostFragment.findNavController(this).navigate(R.id.action_rec_to_childvideo,bundle,null)
    }

    /**
     * Chooses between child-path navigation, stream extraction and playlist loading for the tapped
     * entry.
     */
    override fun onItemClickListener(position: Int) {
        val data = mData[position] as FeedBean
        val index = selectedData?.indexOf(data)
        val listID = (mData[position] as FeedBean).playlistId
        currentUrl = "https://www.youtube.com/watch?v=${data.id}"
        val itemName = data.title +"_"+listID
        var childPath = data.childPath
        // A childPath longer than 3 characters opens the child screen. For example, "/a/b" sends
        // an empty path, while "a/b" sends mPath.
        if (childPath != null && childPath.length>3) {
            if (childPath.indexOf("/")==0)
                childPath = ""
            else
                childPath = mPath
            val bundle = Bundle()
            bundle.putString("path", childPath)
            bundle.putSerializable("bean",data)
            NavHostFragment.findNavController(this).navigate(R.id.action_rec_to_childvideo,bundle,null)
        }else if (listID=="12345678" || listID == null || listID.length<9){
            // Extraction is tried only while the quota is not reached and the extractor has failed
            // fewer than 2 times; otherwise the UGC player opens at the entry's index in
            // selectedData.
            if (!Global.instance().reachedQuota && Global.instance().extractorFailedCount<2){
                getGuessData()
            }else {
                if (selectedData != null) NavigationHelper.gotoUGCPlayer(index!!, requireActivity(),selectedData!!)
                else
                    Toast.makeText(activity, "no data", Toast.LENGTH_LONG).show()
            }
        }else{
            // The playlist id is appended to the watch URL, and itemName is the title and list id
            // joined by "_".
            val list = "${currentUrl}&list=${listID}"
            PlayListItems.getDataByListID(list, requireActivity(), itemName, this, false)
        }
    }
}
