/*
 * Shows the comments of one video: it reads the video id and title from the launching intent, sets
 * up the views, and fetches comment info through ExtractorHelper. The fetch runs on the io
 * scheduler and delivers on the main thread, where each CommentsInfoItem becomes a CommentBean
 * placed in a new list for CommentAdapter. The same callback loads the banner image and hides the
 * loading animation. The subscription is kept in currentWorker so that onDestroy can dispose it.
 */
package com.altenor.apps.ugc

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.databinding.ActivityCommentsBinding
import com.altenor.apps.model.CommentBean
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Iron.IronBannerUtils
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import org.schabi.newpipe.extractor.comments.CommentsInfo
import org.schabi.newpipe.extractor.comments.CommentsInfoItem

class CommentActivity : AppCompatActivity() {

    var videoId: String?=null
    var title: String = "No Title"
    lateinit var mBanner: ImageView
    lateinit var mVideoName: TextView
    lateinit var mVideoList: RecyclerView
    lateinit var mAdapter: CommentAdapter
    lateinit var binding: ActivityCommentsBinding
    /**
     * Holds the running comment request so it can be disposed before a new one starts or when the
     * activity is destroyed.
     */
    var currentWorker: ConsumerSingleObserver<CommentsInfo>? = null
    var llAds: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)

        setContentView(binding!!.getRoot())
        binding.lottieAnimation.setAnimation(R.raw.loading)
        binding!!.lottieAnimation.playAnimation()
        videoId = getIntent().getStringExtra("videoId")
        // Returns before any view, adapter or request is set up when the id is empty or shorter
        // than 11 characters. The loading animation keeps playing and the lateinit fields stay
        // unset in that case.
        if(TextUtils.isEmpty(videoId) || videoId!!.length<11){
            return
        }

        val singleTitle = intent.getStringExtra("title")
        if(null != singleTitle){
            title = singleTitle
        }
        mBanner = findViewById(R.id.channel_banner_image)
        mVideoName = findViewById(R.id.title_view)
        mVideoList = findViewById(R.id.rv_comments)
        mVideoList.setLayoutManager(LinearLayoutManager(this))
        mAdapter = CommentAdapter(this, java.util.ArrayList<Any>())
        mVideoList.setAdapter(mAdapter)
        llAds = findViewById(R.id.llAds)
        mVideoName.setText(title)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        IronBannerUtils.loadBanner(this, llAds!!)

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }


        // Disposes any earlier subscription so that only one request at a time can write into the
        // adapter.
        if (currentWorker != null) {
            currentWorker!!.dispose()
        }

        val youTubeUrlWatch = "https://www.youtube.com/watch?v="+videoId
        // The request runs on Schedulers.io(), and observeOn moves both callbacks to the main
        // thread, where they may touch views.
        currentWorker = ExtractorHelper.getCommentsInfo(
            0,
            youTubeUrlWatch,
            true
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val items = java.util.ArrayList<Any>()
                    // Maps each item to a CommentBean. Only the first uploader avatar is used, and
                    // authorThumbnail is left unset when the avatar list is empty.
                    for (i in result.relatedItems as MutableIterable<CommentsInfoItem>) {
                        val bean = CommentBean()
                        bean.authorName = i.uploaderName
                        if (i.uploaderAvatars.size > 0) {
                            bean.authorThumbnail = i.uploaderAvatars[0].url
                        }
                        bean.commentText = i.commentText.content
                        bean.likeCount = i.likeCount
                        items.add(bean)
                    }
                    // Replaces each '#' in the image URL template with the first 11 characters of
                    // the id. A 15-character id therefore contributes only its first 11.
                    val img = Common.youtubeImgURL.replace("#", videoId!!.substring(0,11), ignoreCase = true)
                    Glide.with(this@CommentActivity)
                        .load(img)
                        .into(mBanner)
                    // Swaps in a new list and redraws all rows, so the adapter never shows a mix
                    // of old and new comments.
                    mAdapter.mData = java.util.ArrayList()
                    mAdapter.mData.addAll(items)
                    mAdapter.notifyDataSetChanged()
                    binding!!.lottieAnimation.cancelAnimation()
                    binding!!.lottieAnimation.setVisibility(View.GONE)
                },
                { throwable ->
                    Global.instance().extractorFailedCount++
                    binding.lottieAnimation.cancelAnimation()
                    binding.lottieAnimation.setVisibility(View.GONE)
                    Common.showOkAlert(this@CommentActivity, R.string.error_failedconnect)
                }) as ConsumerSingleObserver<CommentsInfo>

        getSupportActionBar()?.hide()
    }

    override fun onDestroy() {
        // Disposing here keeps a late result from writing to views of a destroyed activity.
        currentWorker?.dispose()
        currentWorker = null
        super.onDestroy()
    }

}
