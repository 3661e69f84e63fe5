/*
 * Binds the channel's items to rows: every position uses one row layout, and only StreamInfoItem
 * entries are filled with thumbnail, title, formatted duration and upload date. Clicks pass the
 * bound position to the ListItemClickListener, which reads the same mData list the activity
 * appends to.
 */
package com.altenor.apps.author

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.altenor.apps.recommend.ListItemClickListener
import com.altenor.chinesedrama.R
import java.util.Locale
import org.schabi.newpipe.extractor.stream.StreamInfoItem

class AuthorAdapter(private val mContext: Context, val mData: ArrayList<Any>, private val mListener: ListItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val TYPE_Normal:Int = 5

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Every position reports the same view type, and onCreateViewHolder ignores viewType anyway.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = mData[position]
        return TYPE_Normal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.list_stream_mini_item, parent, false)
        return DetailHolder(view)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tempBean = mData[position]
        // Entries of other types leave the recycled holder exactly as it was.
        if (tempBean is StreamInfoItem){
            val item  = holder as DetailHolder
            val bean = tempBean as StreamInfoItem
            if (bean.thumbnails.size>0){
                Glide.with(mContext).load(bean.thumbnails[0].url).into(item.picture)
            } else {
                // Clearing stops a recycled row from keeping the previous item's thumbnail.
                Glide.with(mContext).clear(item.picture)
            }
            item.title.text = bean.name
            // Negative durations show as an empty label; otherwise 3725 seconds gives "1:02:05",
            // 125 gives "2:05" and 90061 gives "1:01:01:01" with days first.
            item.during.text = if (bean.duration>=0){
                var seconds: Long = bean.duration
                var result = ""
                if (seconds < 0) seconds = 0
                val days = seconds / (24 * 3600)
                seconds %= (24 * 3600)
                val hours = seconds / 3600
                seconds %= 3600
                val minutes = seconds / 60
                seconds %= 60
                result += if (days > 0) {
                    java.lang.String.format(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, seconds)
                } else if (hours > 0) {
                    java.lang.String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                } else {
                    java.lang.String.format(Locale.US, "%d:%02d", minutes, seconds)
                }
                result
            }else ""
            item.during.visibility = View.VISIBLE
            item.detail.text = "Upload Date:"+bean.textualUploadDate
            // The listener captures the position at bind time, and the activity uses it to index
            // mData directly.
            item.itemClick.setOnClickListener(View.OnClickListener {
                mListener.onItemClickListener(position)
            })
        }
    }

    inner class DetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.itemThumbnailView)
        val title: TextView = itemView.findViewById(R.id.itemTitleView)
        val during: TextView = itemView.findViewById(R.id.itemDurationView)
        val detail: TextView = itemView.findViewById(R.id.itemDesc)
        val itemClick: View = itemView.findViewById(R.id.itemRoot)
    }


}
