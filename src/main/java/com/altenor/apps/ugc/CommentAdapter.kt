/*
 * Turns CommentBean entries into rows built from item_comment, with one holder type that holds the
 * avatar, author, text and like count. The activity replaces mData and then calls
 * notifyDataSetChanged. Entries that are not CommentBean are left unbound.
 */
package com.altenor.apps.ugc

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.altenor.apps.model.CommentBean
import com.altenor.chinesedrama.R

class CommentAdapter constructor(
    private val mContext: Context,
    var mData: ArrayList<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The only view type; every position returns it, so onCreateViewHolder ignores viewType.
     */
    private val TYPE_Normal = 5

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_Normal
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bean = mData[position]
        if (bean is CommentBean) {
            // The cast holds because onCreateViewHolder creates only DetailHolder.
            val holder1 = viewHolder as DetailHolder
            // Clears the text first because holders are reused; the text is set again only when
            // commentText is non-empty.
            holder1.desc.text = ""
            // Skips the memory cache and caches every resource on disk.
            Glide.with(mContext)
                .load(bean.authorThumbnail)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder1.picture)
            // The title is written only for a non-empty name; otherwise a reused holder keeps its
            // previous text.
            if (!TextUtils.isEmpty(bean.authorName)) {
                holder1.title.text = bean.authorName
            }
            if (!TextUtils.isEmpty(bean.commentText)) {
                holder1.desc.text = bean.commentText
            }
            // Shows the raw count, for example 42 becomes "42".
            holder1.detail_thumbs_up_count_view.text = bean.likeCount.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false)
        return DetailHolder(view)
    }

    internal inner class DetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.itemThumbnailView)
        val title: TextView = itemView.findViewById(R.id.itemTitleView)
        val desc: TextView = itemView.findViewById(R.id.itemDesc)
        val detail_thumbs_up_count_view: TextView = itemView.findViewById(R.id.detail_thumbs_up_count_view)
    }
}
