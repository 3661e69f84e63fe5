/*
 * Builds a home-screen list of sections in a RecyclerView, where each entry in data is a banner
 * placeholder (String) or a MovieConfig section. getItemViewType maps each entry to a view type,
 * onCreateViewHolder inflates a holder for it, and onBindViewHolder fills it. Most sections become
 * a DetailHolder that hosts a nested horizontal HorizListAdapter. Feed sections load their videos
 * through NetUtils.getFeed and cache the result per position in cateData. The pending requests are
 * disposed when the parent fragment is destroyed.
 */
package com.altenor.apps.home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.apis.MovieConfig
import com.altenor.apps.apis.NetUtils
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.PageInfoBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import com.altenor.apps.utils.ToastHelper
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.decrypt
import com.altenor.apps.xuefeng.decryptID
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Suppress("LocalVariableName")
class MainListAdapter(
    private val context: Context,
    activity: FragmentActivity,
    val data: ArrayList<Any>,
    private val listener: MainPageEventListener,
    private val parentFrag: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type constants returned by getItemViewType and matched in onCreateViewHolder; the
     * search cell uses the literal 0 instead of a named constant.
     */
    private val TYPE_Recent = 1
    private val TYPE_GussYouLike = 3
    private val TYPE_Circle = 4
    private val TYPE_Normal = 5
    private val TYPE_Big = 6

    private val TYPE_RectBanner = 7

    private val myActivity: Activity = activity
    /**
     * Prefix joined with "/" to each relative section path in onBindViewHolder, and handed to
     * every HorizListAdapter as the holder is created.
     */
    var mPath = ""

    /**
     * Loaded feeds keyed by adapter position, so a rebound section reuses its items instead of
     * fetching again; an entry is only written when the response had items.
     */
    private val cateData: MutableMap<Int, YoutubeFeed> = mutableMapOf()
    private val pendingRequests = CompositeDisposable()

    init {
        // Disposing the pending feed requests on fragment destruction stops their callbacks from
        // touching holders and toasts after the screen is gone.
        parentFrag.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) pendingRequests.clear()
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Strings map to the banner type, and MovieConfig entries map by their type field. Any other
     * type, including the history shape, and any other object falls back to TYPE_Normal.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        if (item is String) {
            return TYPE_RectBanner
        }
        return if (item is MovieConfig) {
            if (item.type == Common.cellShapeSearch) {
                0
            } else if (item.type == Common.cellShapeRecent) {
                TYPE_Recent
            } else if (item.type == Common.cellShapeArtist) {
                TYPE_Circle
            } else if (item.type == Common.cellShapeBig) {
                TYPE_Big
            } else if (item.type == Common.cellShapeGussYouLike) {
                TYPE_GussYouLike
            } else TYPE_Normal
        } else TYPE_Normal
    }

    inner class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView

        init {
            title = itemView.findViewById(R.id.itemTitleView) as TextView
        }
    }

    inner class RectBannerHolder(myItemView: View) : RecyclerView.ViewHolder(myItemView) {
        init {
            val mBannerContainer = myItemView.findViewById<LinearLayout>(R.id.llAds)
        }
    }

    /**
     * cType is the cell shape passed on to the nested HorizListAdapter, so each section type can
     * lay out its items differently.
     */
    inner class DetailHolder(itemView: View, cType: String) : RecyclerView.ViewHolder(itemView) {
        val seeAll: TextView
        val title: TextView
        val mAdapter: HorizListAdapter
        val layoutManager: GridLayoutManager

        /**
         * Hiding also shrinks the layout params to 0×0, so a failed section leaves no gap in the
         * list; showing restores wrap-height and full-width.
         */
        fun setVisibility(hasValue: Boolean) {
            val param = itemView.layoutParams as RecyclerView.LayoutParams

            if (hasValue) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
                param.height = 0
                param.width = 0
            }
            itemView.layoutParams = param
        }

        init {
            seeAll = itemView.findViewById(R.id.tv_see_all_movie_home) as TextView
            title = itemView.findViewById(R.id.tv_cell_title_movie_home) as TextView
            val rcv = itemView.findViewById(R.id.rcv_video_container) as RecyclerView
            // The nested adapter captures mPath as it is when the holder is created; binding later
            // overwrites its mPath with the section's menuPath.
            mAdapter = HorizListAdapter(myActivity, ArrayList(), parentFrag, mPath, cType)
            rcv.adapter = mAdapter
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            rcv.layoutManager = layoutManager
        }
    }

    /**
     * Ensures the version check below runs at most once per adapter instance, even when the root
     * section is bound several times.
     */
    var alertShowed = false

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        if (getItemViewType(position) == TYPE_RectBanner) {
            viewHolder as RectBannerHolder
        } else if (item is MovieConfig) {
            if (item.type == Common.cellShapeSearch) {
                if (viewHolder is SearchHolder) {
                    viewHolder.title.setOnClickListener {
                        parentFrag.findNavController().navigate(R.id.action_moviehome_to_search)
                    }
                }
            } else {
                val holder = viewHolder as DetailHolder
                holder.title.text = item.title
                // A relative path is appended to mPath. With mPath "" and path "drama", selPath is
                // "/drama" and menuPath stays "". A path starting with "/" is used as is, and its
                // first segment becomes menuPath: "/kr/top" gives "kr".
                var selPath = mPath + "/" + item.path
                var menuPath = mPath
                if (item.path.indexOf("/") == 0) {
                    selPath = item.path
                    menuPath = item.path.split("/")[1]
                }

                var myItems: ArrayList<Any>? = null
                var myPage: PageInfoBean? = null

                holder.seeAll.visibility = View.VISIBLE
                // Holders are recycled, so a row hidden earlier by a failed load is made visible
                // again before it is refilled.
                holder.setVisibility(true)
                if (item.type == Common.cellShapeHistory) {
                    val list = Global.instance().histories as ArrayList<Any>
                    holder.mAdapter.setData(list)
                    holder.seeAll.visibility = View.GONE
                } else if (item.type == Common.cellShapeGussYouLike) {
                    val list = Global.instance().guessULikes as ArrayList<Any>
                    holder.mAdapter.setData(list)
                    holder.seeAll.visibility = View.GONE
                    // With a horizontal GridLayoutManager, spanCount is the number of rows the
                    // section shows.
                    holder.layoutManager.spanCount = item.columns
                } else {
                    holder.layoutManager.spanCount = item.columns
                    if (cateData.get(position) != null) {
                        myItems = cateData.get(position)?.items as ArrayList<Any>
                        myPage = cateData.get(position)?.pageInfo
                    }
                    // A section is fetched again whenever nothing is cached for its position or
                    // the cached list is empty. This includes a previous response that had no
                    // items.
                    if (myItems == null || myItems.isEmpty()) {
                        myItems = ArrayList()
                        // The callbacks assign to the captured myItems and myPage variables. The
                        // "see all" listener set below therefore sees the loaded, and possibly
                        // shuffled, list once the response arrives, and an empty list before that.
                        val request = NetUtils.getFeed(myActivity, selPath).subscribe({
                            val newFeed = YoutubeFeed()
                            if (it.items != null && it.items!!.size > 0) {
                                val pageInfo = it.pageInfo!!
                                myPage = pageInfo
                                val mRandomTake = it.pageInfo!!.randomTake
                                newFeed.pageInfo = pageInfo
                                for (aVideo in it.items!!) {
                                    if (Common.shouldShow(
                                            aVideo.allowed,
                                            aVideo.blocked
                                        )
                                    ) {
                                        myItems!!.add(aVideo)
                                        // An id is left unchanged when it has exactly 11
                                        // characters or contains "&t="; every other kept item has
                                        // its id and title converted in place before display.
                                        if (aVideo.id.length != 11 && !aVideo.id.contains("&t=")) {   //换解密id 和title
                                            aVideo.id = aVideo.id.decryptID()
                                            aVideo.title = aVideo.title.decrypt()
                                        }
                                    }
                                }
                                if (Global.instance().installedDays > 1 && mRandomTake > 0) {  //安装天数大于1才打乱
                                    myItems = myItems!!.shuffled() as ArrayList<Any>
                                }
                                // Only the section with an empty path triggers the check. It is
                                // also skipped once Global reports that the update alert was
                                // already shown.
                                if (item.path.length == 0 && !alertShowed && !Global.instance().updateAlertShowed) { //首页检查版本更新
                                    alertShowed = true
                                    val pageInfo = it.pageInfo
                                    if (pageInfo != null) {
                                        Common.doVersionCheck(pageInfo, myActivity)
                                    }
                                }
                                newFeed.items = myItems as ArrayList<FeedBean>
                                // Caches the filtered list under this position, so later binds
                                // take the else branch and skip the network call.
                                cateData.put(position, newFeed)
                            }
                            // The holder may have been recycled to another row while the request
                            // ran; data is applied only if it still sits at the position that
                            // started the request.
                            if (holder.adapterPosition == position) {
                                (holder.mAdapter).mPath = menuPath
                                // This runs even when the response had no items, so the nested
                                // list is cleared to the empty myItems.
                                holder.mAdapter.setData(myItems!!)
                            }
                        }, {
                            ToastHelper.showToast(
                                context, it.message ?: "Get normal data error"
                            )
                            // On failure the section collapses through setVisibility(false), but
                            // only if the holder still shows the same row.
                            if (holder.adapterPosition == position) {
                                holder.setVisibility(false)
                            }
                        })
                        pendingRequests.add(request)
                    } else {
                        holder.mAdapter.mPath = menuPath
                        holder.mAdapter.setData(myItems)
                    }
                    holder.seeAll.setOnClickListener {
                        Common.logEvent("MoreCliced", "Category", menuPath + "_" + item.title)
                        val beans = ArrayList<FeedBean>()
                        // Only FeedBean entries are passed on, so any other objects in the list
                        // are dropped before the listener gets them.
                        myItems!!.forEach { aitem ->
                            if (aitem is FeedBean) beans.add(aitem)
                        }
                        listener.onMoreClickListener(beans, menuPath, item.title)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Search entries get the search cell only when the region code is not "KR". Otherwise they
        // fall through to a DetailHolder, and onBindViewHolder leaves that holder untouched
        // because it is not a SearchHolder.
        if (viewType == 0 && Global.regionCode != "KR") {
            return SearchHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_search_movie_home, parent, false
                )
            )
        } else if (viewType == TYPE_Recent) {
            // Recent, circle, "guess you like" and every remaining type share the same section
            // layout and differ only in the cell shape given to the nested adapter.
            return DetailHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_base_movie_home, parent, false
                ), Common.cellShapeRecent
            )
        } else if (viewType == TYPE_RectBanner) {
            return RectBannerHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.banner_rectangle, parent, false
                )
            )
        } else if (viewType == TYPE_Circle) {
            return DetailHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_base_movie_home, parent, false
                ), Common.cellShapeArtist
            )
        } else if (viewType == TYPE_GussYouLike) {
            return DetailHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_base_movie_home, parent, false
                ), Common.cellShapeGussYouLike
            )
        } else {
            return DetailHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_base_movie_home, parent, false
                ), Common.cellShapeNormal
            )
        }
    }


}
