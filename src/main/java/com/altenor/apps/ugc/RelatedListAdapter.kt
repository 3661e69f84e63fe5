/*
 * Shows each FeedBean in the list as one row with a thumbnail and a title, using a single view
 * type. onCreateViewHolder inflates the row layout, and DetailHolder looks up its two views once.
 * onBindViewHolder then fills those views for the given position and sets a click listener for the
 * row.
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
import com.altenor.apps.model.FeedBean
import com.altenor.apps.recommend.RecomAdapterClickListener
import com.altenor.chinesedrama.R

class RelatedListAdapter(val context: Context, val data: ArrayList<FeedBean>,
                         val listener: RelatedItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The only view type, so every row uses the same layout and holder.
         */
        val TYPE_ITEM = 1

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
            return TYPE_ITEM
        }

        /**
         * The cast to DetailHolder holds because onCreateViewHolder is the only place holders are
         * made.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val singleVideoBean = data[position]
            val holder = viewHolder as DetailHolder
            // Rows whose id is null or empty get no image request, so the thumbnail view keeps
            // whatever it last showed.
            if (!TextUtils.isEmpty(singleVideoBean.id)) {
                // Images skip Glide's memory cache but keep both the source and the transformed
                // result on disk; dontAnimate turns off the fade-in.
                Glide.with(context).load(singleVideoBean.imgurl).dontAnimate()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.picture)
            }
            holder.title.text = singleVideoBean.title
            // The listener is rebuilt on each bind, so it captures the position and bean of the
            // row's latest binding.
            viewHolder.itemView.setOnClickListener(RecomAdapterClickListener(this, position, singleVideoBean))
        }

        override fun onCreateViewHolder( parent: ViewGroup,  viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the view to itself.
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_normal_movie_home, parent, false)
            return DetailHolder(v)
        }


        /**
         * The findViewById casts throw if the layout lacks either id.
         */
        inner class DetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val picture: ImageView = itemView.findViewById<View>(R.id.itemThumbnailView) as ImageView
            val title: TextView = itemView.findViewById<View>(R.id.itemTitleView) as TextView

        }


}
