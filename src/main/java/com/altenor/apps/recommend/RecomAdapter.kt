/*
 * Binds a list of recommendation entries to RecyclerView rows. onCreateViewHolder inflates a row
 * layout, chosen by hideDetail, and wraps it in DetailHolder, which finds the row's views once.
 * onBindViewHolder fills those views from a RecomData item and sets a click handler. A click plays
 * a loading animation on the row, reports the row position to the listener, and hides the
 * animation again five seconds later.
 */
package com.altenor.apps.recommend

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.altenor.apps.recommend.model.RecomData
import com.altenor.chinesedrama.R

/**
 * data holds Any, so binding checks each item's type. The adapter reads the list directly, so
 * callers must notify it after changing the list.
 */
class RecomAdapter(
    val context: Context,
    val data: ArrayList<Any>,
    val listener: ListItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val hideDetail: Boolean = true   //是否显示item详情
    val TYPE_ITEM = 1

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every position maps to TYPE_ITEM, so all rows share one holder pool and every holder can be
     * cast to DetailHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item: Any = data[position]
        return TYPE_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item: Any = data[position]
        if (item is RecomData) {
            val holder = viewHolder as DetailHolder
            if (!TextUtils.isEmpty(item.thumbnailUrl)) {
                // Drop the query part of the thumbnail URL
                val splitUrl = item.thumbnailUrl!!.split("?")
                // For example "img.jpg?w=200" loads "img.jpg"; a URL without "?" loads unchanged.
                Glide.with(context).load(splitUrl[0]).into(holder.picture)
            } else {
                // Clearing the request and the drawable keeps a recycled row from showing the
                // previous item's picture.
                Glide.with(context).clear(holder.picture)
                holder.picture.setImageDrawable(null)
            }
            // Empty or null fields clear the views.
            if (!TextUtils.isEmpty(item.name)) {
                holder.title.setText(item.name)
                holder.count.setText(item.name)
            } else {
                holder.title.setText("")
                holder.count.setText("")
            }
            if (!TextUtils.isEmpty(item.uploader)) {
                holder.uploader.setText(item.uploader)
            } else {
                holder.uploader.setText("")
            }
            if (!hideDetail) {
                holder.count.setText("")
            }
            // position is captured at bind time, so the listener gets the index the row had when
            // it was last bound.
            viewHolder.itemView.setOnClickListener {
                holder.lottieAnimation.visibility = View.VISIBLE
                holder.lottieAnimation.playAnimation()
                listener.onListClickListener(position)
                // Handler() uses the looper of the thread that binds the row, and hides the
                // animation after 5000 ms.
                Handler().postDelayed({
                    holder.lottieAnimation.visibility = View.GONE
                    holder.lottieAnimation.pauseAnimation()
                }, 5000)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (hideDetail) {
            val view = LayoutInflater.from(context).inflate(R.layout.list_recom_list_ver, parent, false)
            DetailHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.list_recom_list_hor, parent, false)
            DetailHolder(view)
        }
    }

    inner class DetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.itemThumbnailView)
        val title: TextView = itemView.findViewById(R.id.itemTitleView)
        val uploader: TextView = itemView.findViewById(R.id.tv_uploader_recom)
        val count: TextView = itemView.findViewById(R.id.tv_stream_count_recom)
        val lottieAnimation: LottieAnimationView = itemView.findViewById(R.id.lottieAnimation)

        init {
            // Loading the animation here lets a click only show and play it.
            lottieAnimation.setAnimation(R.raw.loading)
        }
    }
}
