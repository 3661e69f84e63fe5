/*
 * Shows a mixed list of search results, turning String entries into rectangle banner rows and
 * FeedBean entries into rows with a thumbnail, title and description. getItemViewType picks a type
 * code for each entry, onCreateViewHolder turns that code plus the global cell shape into a layout
 * and holder, and onBindViewHolder fills FeedBean rows and reports clicks to the listener by
 * position. setData swaps the contents of the same list the adapter was built with and then
 * redraws everything.
 */
package com.altenor.apps.search

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.altenor.apps.model.FeedBean
import com.altenor.apps.recommend.ListItemClickListener
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R

class SearchResultAdapter(
    private val context: Activity,
    val data: ArrayList<Any>,
    private val listener: ListItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType; TYPE_AD_VER has no layout branch of its own, so
     * it falls through to list_playlist_item_new unless the big cell shape applies.
     */
    private val TYPE_ITEM = 1
    private val TYPE_NORMAL_VER = 3
    private val TYPE_AD_VER = 4
    private val TYPE_RectBanner = 7
    private var columns = 1

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (getItemViewType(position) == TYPE_RectBanner && holder is RectBannerHolder) {

        } else if (item is FeedBean) {
            // This cast holds because onCreateViewHolder builds a DetailHolder for every type
            // except TYPE_RectBanner.
            val h = holder as DetailHolder
            h.detail.text = ""
            // The image loads only when id is non-empty and is exactly 11 characters long or
            // contains "t=". For example, an 11-character id loads, while "abc" clears the pending
            // request and the drawable so a recycled row never keeps the previous picture.
            if (!TextUtils.isEmpty(item.id)
                && (item.id.length == 11 || item.id.contains("t="))
            )
                // The memory cache is skipped, so repeat loads come from the disk cache, which
                // stores all variants.
                Glide.with(context).load(item.imgurl).dontAnimate().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(h.picture)
            else {
                Glide.with(context).clear(h.picture)
                h.picture.setImageDrawable(null)
            }

            // Both text fields are reset before the optional set so a recycled holder does not
            // show stale text when the new value is empty.
            h.title.text = ""
            if (!TextUtils.isEmpty(item.title))
                h.title.text = item.title
            if (!TextUtils.isEmpty(item.description))
                h.detail.text = item.description

            h.tv_point.visibility = View.VISIBLE
            h.tvViewCount.visibility = View.VISIBLE
            h.tv_point.visibility = View.GONE
            h.tvViewCount.visibility = View.GONE

            // The listener receives the position captured at bind time.
            holder.itemView.setOnClickListener { view -> listener.onItemClickListener(position) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item: Any = data[position]
        if (item is String)
            return TYPE_RectBanner
        else if (item is FeedBean) {
            if (columns > 1) //2排以上
                return TYPE_NORMAL_VER
            // A description over 25 characters, or a non-empty childPath, selects the vertical
            // layout. For example, a 30-character description gives TYPE_NORMAL_VER, and a
            // 10-character one with a null childPath gives TYPE_ITEM.
            if (item.description != null && item.description!!.isNotEmpty() && item.description!!.length > 25
                || item.childPath != null && item.childPath!!.isNotEmpty()
            )
                return TYPE_NORMAL_VER
            return TYPE_ITEM
        }

        // Entries that are neither String nor FeedBean reach here. data[0] is safe to read because
        // a valid position means the list is non-empty.
        if (columns > 1)
            return TYPE_AD_VER

        // A non-null but empty childPath on the first entry still counts here.
        if (data[0] is FeedBean && (data[0] as FeedBean).childPath != null)
            return TYPE_AD_VER

        return TYPE_ITEM


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The big cell shape overrides the view type: banners keep banner_rectangle and every
        // other type uses item_big_normal.
        if (Global.instance().cellShape == Common.cellShapeBig && viewType == TYPE_RectBanner) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_rectangle, parent, false)
            return RectBannerHolder(view)
        } else if (Global.instance().cellShape == Common.cellShapeBig) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_big_normal, parent, false)
            return DetailHolder(view)

        } else if (viewType == TYPE_NORMAL_VER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_stream_item_vertical, parent, false)
            return DetailHolder(view)
        } else if (viewType == TYPE_RectBanner) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_rectangle, parent, false)
            return RectBannerHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_playlist_item_new, parent, false)
            return DetailHolder(view)
        }
    }


    /**
     * The list is changed in place, so any other code holding the data reference sees the new
     * contents.
     */
    fun setData(list: ArrayList<Any>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each layout used with this holder must contain all six ids, since a missing view assigned to
     * these non-null fields throws while the holder is being built.
     */
    inner class DetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.itemThumbnailView)
        val title: TextView = itemView.findViewById(R.id.itemTitleView)
        val detail: TextView = itemView.findViewById(R.id.itemDesc)
        val tvViewCount: TextView = itemView.findViewById(R.id.iv_viewCount)
        val tv_point: TextView = itemView.findViewById(R.id.iv_point)
        val tv_duration: TextView = itemView.findViewById(R.id.tv_duration)


    }

    inner class RectBannerHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val llAds: LinearLayout = itemView.findViewById(R.id.llAds)
    }

}
