/*
 * Shows a horizontal row of feed cells and decides what happens when one is tapped.
 * onCreateViewHolder picks a layout from the global cell shape and cellType, and onBindViewHolder
 * fills the thumbnail and title and attaches the click handler. A tap stores the item in
 * SelectedBean, shows a loading animation for five seconds, then picks one of several routes: a
 * playlist fetch, a stream-info extraction in getGuessData, the child screen after an interstitial
 * ad, the player, or search. The fetch routes end in onGotItems, which opens the child video
 * screen. The Global counters extractorFailedCount and reachedQuota decide which route is taken.
 */
package com.altenor.apps.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.altenor.apps.apis.YouTubeUtils
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.components.extroctor.RelatedStreamInfo
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.NavigationHelper
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.PlayListItems
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.StreamInfoItem

/**
 * Backs a list that can mix FeedBean rows and other entries; only FeedBean rows are bound, and the
 * adapter is also the listener for PlayListItems playlist results.
 */
class HorizListAdapter(
    val activity: Activity, val data: ArrayList<Any>, val mParent: Fragment?, var mPath: String, var cellType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PlayListItems.Companion.ListIdItemsListener {
    val TYPE_ITEM = 1
    val TYPE_AD = 2
    /**
     * The most recently tapped item, overwritten on each click and read later by getGuessData and
     * onGotItems.
     */
    var SelectedBean = FeedBean()

    inner class DetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.itemThumbnailView)
        val title: TextView = itemView.findViewById(R.id.itemTitleView)
        val lottieAnimation: LottieAnimationView = itemView.findViewById(R.id.lottieAnimation)
        val tvViewCount: TextView = itemView.findViewById(R.id.iv_viewCount)
        val tv_point: TextView = itemView.findViewById(R.id.iv_point)

        init {
            // The loading animation is set once per holder, so a click only has to show and play
            // it.
            lottieAnimation.setAnimation(R.raw.loading)
            val tv_duration: TextView = itemView.findViewById(R.id.tv_duration)
        }
    }

    /**
     * Disposes any earlier extraction first, so only the latest request can reach onGotItems. It
     * then fetches StreamInfo for SelectedBean.url on the io scheduler and handles the result on
     * the main thread.
     */
    fun getGuessData() {
        if (currentWorker != null) {
            currentWorker!!.dispose()
        }

        val observer = ConsumerSingleObserver<StreamInfo>(Consumer<StreamInfo> { info ->
                                        
                val feeds = ArrayList<FeedBean>()
                val feed = FeedBean()
                val noShow = StatisticsNoShow()
                feed.id = info.id
                feed.title = info.name
                // Long division gives whole minutes before the conversion to Double, e.g. 754
                // seconds becomes 12.0.
                noShow.duration = (info.duration / 60).toDouble()
                noShow.viewCount=info.viewCount.toDouble()
               
                       
                var raw:Double = 0.0
                // The score is ten times the like ratio, on a 0 to 10 scale: 900 likes and 100
                // dislikes give 0.1 / 1000 * 900 * 100 = 9.0. With two likes or fewer it stays
                // 0.0.
                if (info.likeCount>2){
                    raw = 0.1 / (info.dislikeCount + info.likeCount) * info.likeCount * 100
                }

                // Rounds half-up to one decimal place, so 8.76 becomes 8.8.
                raw = BigDecimal(raw).setScale(1, RoundingMode.HALF_UP).toDouble()
                       
                noShow.score = raw
                feed.statisticsNoShow = noShow

              
                // The selected stream itself goes first, and its related streams follow.
                feeds.add(feed)
                val relatedInfo = RelatedStreamInfo.getInfo(info)
                
                val items = relatedInfo.relatedItems
                for (item in items) {
                    val feed2 = FeedBean()
                    // The id is the piece after the first "=", so a "watch?v=ID" URL gives ID.
                    // Related items that are not StreamInfoItem are skipped.
                    val vid = item.url.split("=")
                    if (item is StreamInfoItem) {
                        feed2.id = vid[1]
                        feed2.title = item.name
                                        
                        // Statistics are attached only when a view count is present. Otherwise the
                        // related feed keeps whatever statisticsNoShow FeedBean starts with.
                        if (item.viewCount > 0) {
                            val noShow = StatisticsNoShow()
                            noShow.viewCount = item.viewCount.toDouble()
                            noShow.duration = (item.duration / 60).toDouble()
                            feed2.statisticsNoShow = noShow
                        }
                                        
                                        
                        feeds.add(feed2)
                    }

                }
                onGotItems(feeds)
            },
                Consumer<Throwable> {
                    Toast.makeText(activity, R.string.msg_tryagain, Toast.LENGTH_LONG).show()
                    Log.e("ExtractorHelper", "getGuessData failed")
                    Global.instance().extractorFailedCount++
                })

        ExtractorHelper.getStreamInfo(0, SelectedBean.url, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // Kept so the next call and onDetachedFromRecyclerView can dispose the pending request.
        currentWorker = observer
    }

    var currentWorker: ConsumerSingleObserver<StreamInfo>? = null


    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position] is FeedBean) TYPE_ITEM else TYPE_AD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (item is FeedBean) {
            val viewHolder = holder as DetailHolder
            // A thumbnail is loaded only for an 11-character id or an id containing "t=".
            // Otherwise the image is cleared so a recycled view does not keep the previous
            // picture.
            if (!TextUtils.isEmpty(item.id) && ((item.id.length == 11) || item.id.contains("t="))) {
                Glide.get(activity).getRequestManagerRetriever().get(activity).load(item.imgurl).dontAnimate()
                    .skipMemoryCache(true) // 不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 使用自动缓存策略
                    .into(viewHolder.picture)
            } else {
                Log.i("item id", "length not 11")
                Glide.with(activity).clear(viewHolder.picture)
            }
            viewHolder.title.text = (item.title)
        
        
            val tv_point = viewHolder.tv_point
            val tvViewCount = viewHolder.tvViewCount
            // The counter is made visible and then hidden again, so after binding both tv_point
            // and tvViewCount are hidden.
            tv_point.visibility = View.VISIBLE
            tvViewCount.visibility = View.GONE
            tv_point.visibility = View.GONE
        
        
            holder.itemView.setOnClickListener {


                // Without a parent fragment there is nothing to navigate from, so a tap does
                // nothing.
                if (mParent != null) {
                    SelectedBean = item
                    viewHolder.lottieAnimation.visibility = View.VISIBLE
                    viewHolder.lottieAnimation.playAnimation()
                    // The animation is stopped after 5000 ms whatever the outcome of the request
                    // started below.
                    Handler().postDelayed({
                                              
                        viewHolder.lottieAnimation.cancelAnimation()
                        viewHolder.lottieAnimation.visibility = View.GONE
                                          
                    }, 5000)

                    var playListId = SelectedBean.playlistId
                    var context = activity
                    // Playlist route: the id must be longer than 9 characters, and the quota must
                    // not be reached or fewer than 2 extractor failures must have happened. For
                    // example, reachedQuota true with 1 failure still qualifies.
                    if (playListId!= null&& playListId.length > 9 && (!Global.instance().reachedQuota || Global.instance().extractorFailedCount < 2)) {

                      
                        var listUrl = "https://www.youtube.com/watch?list=" + SelectedBean.playlistId
                        var listName = SelectedBean.playlistId + "_" + SelectedBean.title
                        
                        // With no failures the playlist is read through PlayListItems, with this
                        // adapter as listener. After a failure the YouTube Data API playlistItems
                        // call is used instead, asking for up to 50 entries.
                        if (Global.instance().extractorFailedCount < 1) {
                            PlayListItems.getDataByListID(listUrl, context, listName, this, false)
                        } else {
                            
                            val params = HashMap<String, String>()
                            params["part"] = "snippet"
                            params["key"] = ConfigEntity.apiKey
                            params["maxResults"] = "50"
                            params["playlistId"] = playListId

                            // A weak reference lets the request run without keeping the activity
                            // reachable.
                            val contextWR: WeakReference<Context> = WeakReference(context)
                            
                            Single.create<Any?> { emitter: SingleEmitter<Any?> ->
                                YouTubeUtils.getJSonString("playlistItems", params, emitter, contextWR)
                            }
                                                   
                                .subscribe(object : Consumer<Any?> {
                                    override fun accept(t: Any?) {
                                                
                                        // The API result is cast to a FeedBean list and goes
                                        // through the same navigation as the other routes.
                                        onGotItems(t as ArrayList<FeedBean>)
                                    }

                                }
                                ) {
                                    
                                    // Any error from the API call marks the quota as reached. Once
                                    // the failure count is also 2 or more, the playlist route is
                                    // no longer taken.
                                    Global.instance().reachedQuota = true
                                }
                        }
                    } else if (!SelectedBean.search || (Global.instance().extractorFailedCount >= 3)) {
                        // Extraction is used only while nothing has failed, and only for
                        // guess-you-like cells or items with a playlistId (which here failed the
                        // playlist checks above).
                        if (Global.instance().extractorFailedCount < 1 && ((cellType == Common.cellShapeGussYouLike) || SelectedBean.playlistId != null)) {
                            getGuessData()
                        } else {
                            // A childPath of 3 or more characters opens the child screen. A path
                            // starting with "/" is taken as complete, so the current mPath is not
                            // passed.
                            if (SelectedBean.childPath != null && SelectedBean.childPath!!.length >= 3) {
                                var path = mPath
                                if (SelectedBean.childPath!!.indexOf("/",0,false)==0){
                                    path = ""
                                }
                                var bundle = Bundle()
                                bundle.putString("path",path)
                                bundle.putSerializable("bean", item as Serializable);
                                IronInterstitialUtils.instance.showInterstitialAd(object :
                                    IronInterstitialUtils.InterAdsListener {
                                    override fun onShowing() {
                                    
                                    }

                                    // Navigation waits until the interstitial is closed.
                                    override fun onAdClosed() {
                                        mParent.findNavController().navigate(R.id.action_moviehome_to_childvideo, bundle, null)
                                    }

                                })

                            } else {
                                                        
                                // Rebuilds a list of FeedBean rows only and finds the tapped row's
                                // new index in it. For data [A, ad, B], tapping B gives [A, B] and
                                // index 1. If ids repeat, the last match wins.
                                val array = ArrayList<FeedBean>()
                                var selected = data[position] as FeedBean
                                var selectedId = selected.id
                                var newSeleted = 0
                                for (ra in data) {
                                    if (ra is FeedBean) {
                                        array.add(ra)
                                        if (ra.id == selectedId) {
                                            newSeleted = array.size - 1
                                        }
                                    }
                                }
                                NavigationHelper.gotoUGCPlayer(newSeleted, activity, array)
                            }
                        
                        }
                    } else {
                        // Search items, while failures stay below 3, open the search screen with
                        // the title as the keyword.
                        val bundle = Bundle()
                        bundle.putString("keyword", SelectedBean.title)
                        mParent.findNavController().navigate(R.id.action_moviehome_to_search, bundle, null)
                    }
                }

            }
        }
    }

    /**
     * A global big cell shape overrides cellType. Otherwise cellType selects the layout, with the
     * normal home layout as default. Every view type gets a DetailHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (Global.instance().cellShape != Common.cellShapeBig) {
            if (cellType == Common.cellShapeBig) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_big_normal, parent, false)
                return DetailHolder(view)
            } else if (cellType == Common.cellShapeRecent) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_movie_home, parent, false)
                return DetailHolder(view)
            } else if (cellType == Common.cellShapeArtist) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_artist_movie_home, parent, false)
                return DetailHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_normal_movie_home, parent, false)
                return DetailHolder(view)
            }
        
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_big_normal, parent, false)
            return DetailHolder(view)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Disposing here stops a late extraction result from navigating after the adapter has left
        // its RecyclerView.
        currentWorker?.dispose()
        currentWorker = null
    }

    override fun onFailedGotItems() {
        // When the playlist read fails, extraction of the selected stream is tried instead.
        getGuessData()
    }

    override fun onGotItems(list: ArrayList<FeedBean>) {
                  
        // Resets the PlayListItems flag before a new navigation.
        PlayListItems.adClosed = false
        // A bean with a description replaces the first entry, so the list must not be empty in
        // that case.
        if (!TextUtils.isEmpty(SelectedBean.description)) {
            list[0] = SelectedBean
        }
        var bundle = Bundle()
        bundle.putSerializable("result", list);
        // Reached only from clicks that already checked mParent for null.
        mParent!!.findNavController().navigate(R.id.action_moviehome_to_childvideo, bundle, null)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<Any>) {
        this.cellType = cellType
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
