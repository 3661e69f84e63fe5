/*
 * Plays one video at a time in an ExoPlayer instance, fetching its stream details with
 * ExtractorHelper on an IO thread and filling in the uploader, title, comment count, subtitle
 * picker and related-video grid on the main thread. onCreate wires the views, buttons and player,
 * then calls loadStreamInfo; choosing a related item, returning from a list screen with a result,
 * and playNext each call loadStreamInfo again with a new video id. The activity's own intent holds
 * shared state: onPause writes the playback position, pause flag and related-list index into it,
 * and onResume and onNewIntent read them back through dealWithIntents. Favorites, watch history
 * and recommendations are stored through three Historyservice instances. A pause timestamp saved
 * in onPause lets onResume send the user back to the main screen after an hour away.
 */
package com.altenor.apps.ugc

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.ironsource.mediationsdk.IronSource
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.components.extroctor.RelatedStreamInfo
import com.altenor.apps.exoplayer.BasePlayerActivity
import com.altenor.apps.exoplayer.BasePlayerClickListener
import com.altenor.apps.exoplayer.BasePlayerTextOutput
import com.altenor.apps.exoplayer.MyExoPlayer
import com.altenor.apps.exoplayer.listener.MyPlayerControlViewEvent
import com.altenor.apps.exoplayer.listener.MyPlayerEventListener
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.model.SubBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Config
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.LocalNotify
import com.altenor.apps.xuefeng.MarketUtils
import com.altenor.chinesedrama.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.StreamInfoItem
import org.schabi.newpipe.extractor.stream.SubtitlesStream

/**
 * Player screen that also acts as the click listener for the related-video grid, so a tapped item
 * comes back through onRItemClickListener.
 */
class UgcActivity : BasePlayerActivity(), RelatedItemClickListener {
    /**
     * Rebuilt two seconds after each successful load from the video's related items; tvList1 sends
     * it to the list screen and tvList3 uses it when the global guess list is empty.
     */
    private var recomStreamVideos: ArrayList<FeedBean>? = null
    /**
     * Mirrors the favorite button state set by favButtonStatus and decides whether a tap on mAddTo
     * removes or saves the video.
     */
    private var hasSave = false
    /**
     * Set to "" at the start of each load and to the chosen related id by playNext.
     */
    var mNextId: String? = null
    /**
     * Related stream info for the current video; loadStreamInfo sets it to null so the delayed
     * task builds it again for each video.
     */
    private var mRecomStream: RelatedStreamInfo? = null
    private lateinit var spLang: Spinner
    /**
     * Index into langList of the subtitle to preselect; it is one higher than the subtitle's index
     * in StreamInfo because langList[0] is the no-subtitle entry.
     */
    var subIndex: Int = -1
    private lateinit var mAddTo: TextView

    lateinit var mRecomContainer: LinearLayout
    lateinit var mRelateContainer: RecyclerView
    lateinit var mAuthorImageView: ImageView
    lateinit var mAuthorName: TextView
    lateinit var mVideoName: TextView
    lateinit var mRecomLine: View
    lateinit var mRecomTitle: View
    lateinit var mRelateLine: View
    lateinit var mRelateTitle: View

    /**
     * Exposed as a plain field for Java callers; holds the watch history store written by
     * saveToHistory.
     */
    @JvmField
    var myHistoryservice: Historyservice? = null
    private var myFavService: Historyservice? = null
    private var myGuessService: Historyservice? = null
    private var myHelper: Helper? = null
    /**
     * Wall-clock milliseconds of the last pause, saved under "pauseTimeAt" and read back in
     * onResume.
     */
    var pauseTimeAt: Long? = null

    /**
     * Playlist read from the "relatedList" extra; indexInRelated points into it and playNext walks
     * through it.
     */
    private var relatedVideos: ArrayList<FeedBean>? = null

    /**
     * Consecutive extraction failures for loads from the intent URL; reset to 0 when retries stop
     * and in onCreate.
     */
    var retryCount: Int = 0
    var subItem: FeedBean = FeedBean()

    private lateinit var statePanel: View
    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var emptyView: View
    private lateinit var retryView: View

    /**
     * Position of the current video in relatedVideos, taken from the "position" extra, a grid tap
     * or playNext.
     */
    private var indexInRelated = 0

    /**
     * Restores playback from the extras written by onPause or loadStreamInfo: "POSITION" is a
     * millisecond offset and "position" the related-list index, two keys that differ only in case.
     * Both branches need player to be set.
     */
    fun dealWithIntents() {
        val resumePosition: Int = getIntent().getIntExtra("POSITION", 0)
        indexInRelated = getIntent().getIntExtra("position", 0)
        val isVDPlyerPause = getIntent().getBooleanExtra("VIDEO_PLAYER_PAUSE", false)

        if (isVDPlyerPause) {
            // Here the flag is true, so this is playerWork(false) before seeking to the stored
            // offset.
            playerWork(!isVDPlyerPause)
            player!!.seekTo(resumePosition.toLong())
        } else {
            mPlayerView.setUseController(true)
            mPlayerView.showController()
            player!!.playWhenReady = true
            player!!.seekTo(resumePosition.toLong())
        }
    }

    fun favButtonStatus(isFavorite: Boolean) {
        if (isFavorite) {
            hasSave = true
            val drawable = getDrawable(R.mipmap.ic_selection)
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to the drawable's minimum size first.
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            ) //设置边界
            mAddTo.setCompoundDrawables(null, drawable, null, null) //画在上边
            mAddTo.text = getString(R.string.text_cancel)
            // Only the saved state is tinted; the add state keeps the drawable's own colors.
            Helper.setTextViewDrawableColor(mAddTo, this)
        } else {
            hasSave = false
            val drawable = getDrawable(R.mipmap.ic_add_love)
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            ) //设置边界
            mAddTo.setCompoundDrawables(null, drawable, null, null) //画在上边
            mAddTo.text = getString(R.string.text_AddTo)
        }
    }

    /**
     * Does nothing until a StreamInfo has loaded. Request code 100 makes onActivityResult load any
     * "VideoId" the author page returns.
     */
    fun gotoAuthorPage() {
        if (currentInfo == null) return
        val friendIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                applicationContext.packageName + "altenor://author"
            )
        )
        currentInfo?.let {
            // String.replace swaps the avatar size token, so "…=s48-c" becomes "…=s200-c"; a URL
            // without "=s48" is passed unchanged.
            friendIntent.putExtra("mUploaderUrl", it.uploaderUrl.replace("=s48", "=s200"))
        }

        startActivityForResult(friendIntent, 100)
    }

    /**
     * Resets the per-video state, picks the URL (an explicit id, otherwise the intent's "url"
     * extra), fetches StreamInfo in the background and, on success, prepares the player, fills the
     * page, builds the related grid and subtitle picker, and schedules the recommendation save. A
     * failure either schedules a retry or shows the error panel.
     */
    fun loadStreamInfo(videoIdIn: String?) {
        var videoId = videoIdIn
        // Clearing currentInfo and disposing the previous subscription means a result from an
        // earlier load can no longer reach the views or the player.
        currentInfo = null
        mRecomStream = null
        mNextId = ""
        currentWorker?.let {
            it.dispose()
        }
        val gotList = getIntent().getSerializableExtra("relatedList")
        // The safe cast gives null when the extra is missing or of another type, and the related
        // grid is then skipped.
        relatedVideos = gotList as? ArrayList<FeedBean>
        var url = getIntent().getStringExtra("url")

        if (videoId != null && videoId != "") {
            url = "https://www.youtube.com/watch?v=" + videoId
        }
        // The leading digits after "&t=" are the start time in seconds. In milliseconds it becomes
        // the "POSITION" extra that dealWithIntents seeks to, and it is applied again once prepared.
        var startAt: Int? = null
        if (url != null && url.contains("&t=")) {
            val urlAndTime = url.split("&t=")
            url = urlAndTime[0]
            // For "…watch?v=x&t=75s" the split keeps "…watch?v=x", takeWhile yields "75" and the
            // result is 75000; text with no leading digits yields null and leaves POSITION as it
            // was.
            val timeStamp = urlAndTime[1].takeWhile { it.isDigit() }.toIntOrNull()?.times(1000)
            if (timeStamp != null) {
                getIntent().putExtra("POSITION", timeStamp)
                startAt = timeStamp
            }
        }
        showLoading(true)

        // The subscription is kept in currentWorker so the next load or onDestroy can dispose it;
        // results are delivered on the main thread because the handlers touch views.
        currentWorker = ExtractorHelper.getStreamInfo(0, url, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: StreamInfo ->
                showLoading(false)
                currentInfo = result

                mediaSource = sourceOf(result)
                if (mediaSource != null) {
                    // prepare with resetPosition true starts the new source at zero, so the "&t="
                    // offset has to be applied again right after it.
                    player!!.prepare(mediaSource!!, true, true)
                    if (startAt != null) player!!.seekTo(startAt!!.toLong())
                }

                if (currentInfo != null) {
                    // The first avatar is loaded at a larger size by swapping "=s48" for "=s160"
                    // in its URL.
                    if (result.getUploaderAvatars().size > 0) {
                        Glide.with(this@UgcActivity).load(
                            result.uploaderAvatars[0].url.replace("=s48", "=s160")
                        ).into(mAuthorImageView)
                    }
                    mAuthorName.text = result.uploaderName
                    mVideoName.text = result.name
                    tvVideoTitle?.text = result.name
                    // The event value is the video id and name joined by "_".
                    Common.logEvent("PlayedVideos", "Video", result.id + "_" + result.name)

                    val VideoId = result.id
                    Log.d("VideoId", VideoId)

                    // A stored favorite with a non-empty title counts as saved; the button state
                    // is updated when getItem emits.
                    myFavService!!.getItem(VideoId).subscribe { item -> favButtonStatus(!item.title.isNullOrEmpty()) }
                    // indexInRelated must be a valid index into relatedVideos here, since it is
                    // read without a bounds check.
                    val feedBean: FeedBean? = if (relatedVideos != null) {
                        relatedVideos!![indexInRelated]
                    } else null
                    if (feedBean != null) {
                        if (feedBean.title != null) {
                            binding.tvVideoName!!.text = feedBean.title
                        } else {
                            binding.tvVideoName!!.text = result.name
                        }
                        // The comment count appears only above 2; with 2 or fewer, or no
                        // statistics, the generic "comments" label is shown, while 3 shows "3".
                        if (feedBean.statisticsNoShow != null && feedBean.statisticsNoShow!!.commentCount > 2) {
                            val text = feedBean.statisticsNoShow!!
                                .commentCount.toInt().toString()
                            binding.tvComments!!.text = text
                        } else {
                            binding.tvComments!!.text = getString(R.string.comments)
                        }
                    }
                }

                playerWork(true)
                val replyList: ArrayList<FeedBean>? = gotList as? ArrayList<FeedBean>

                if (Global.instance().openAppFromNotify) { //clear notification params:
                    Global.instance().notifyBean = null
                    val adsContain = findViewById<LinearLayout>(R.id.llAds)
                }

                // Lays the list out as a horizontal grid with two rows and scrolls to the current
                // video; taps come back to onRItemClickListener.
                if (replyList != null) {
                    relatedVideos = replyList
                    mRelateLine.visibility = View.VISIBLE
                    mRelateContainer.visibility = View.VISIBLE
                    val replayLayoutManager =
                        GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
                    mRelateContainer.layoutManager = replayLayoutManager
                    mRelateContainer.adapter =
                        RelatedListAdapter(this, relatedVideos!!, this)
                    mRelateContainer.scrollToPosition(indexInRelated)
                }

                if (currentInfo == null) return@subscribe
                // langList is rebuilt for each video with the "nosub" entry first, so real
                // subtitles start at index 1 and subIndex -1 means no match yet.
                langList = ArrayList()
                subIndex = -1
                var sub = SubBean()
                sub.langValue = "nosub"
                sub.langName = getString(R.string.option_nosubtitle)
                langList.add(sub)

                val handler = Handler()
                // Runs 2 s after the result arrives. The null check covers loads that were
                // replaced and onDestroy, which clears currentInfo. mRecomStream is built only
                // while it is null; loadStreamInfo resets it for each video.
                handler.postDelayed({
                    if (currentInfo == null) {
                        return@postDelayed
                    }
                    if (myGuessService == null) {
                        return@postDelayed
                    }
                    if (mRecomStream == null) {
                        mRecomStream =
                            RelatedStreamInfo.getInfo(currentInfo)
                    }
                    recomStreamVideos = ArrayList()
                    var index = 0
                    for (infoItem in mRecomStream!!.relatedItems) {
                        val feedBean = FeedBean()
                        val urlAndId: List<String> = infoItem.url.split("=")
                        // Only stream items become FeedBeans; other related items are skipped and
                        // do not advance index.
                        if (infoItem is StreamInfoItem) {
                            feedBean.id = urlAndId[1]
                            feedBean.title = infoItem.name
                            recomStreamVideos!!.add(feedBean)

                            val numbers = StatisticsNoShow()
                            numbers.viewCount = infoItem.viewCount.toDouble()
                            // Long division drops the remainder before conversion, so a duration
                            // of 125 becomes 2.0.
                            numbers.duration = (infoItem.duration / 60).toDouble()
                            feedBean.statisticsNoShow = numbers
                            // With no guesses stored yet, every stream item is saved; otherwise
                            // only the first stream item is, since index counts stream items only.
                            if (Global.instance().guessULikes != null &&
                                Global.instance().guessULikes!!.size != 0
                            ) {
                                if (index == 0) {
                                    //guess list already filled: only save the first item
                                    myGuessService!!.saveItemToJson(feedBean, 0, null).subscribe { }
                                }
                            } else {
                                myGuessService!!.saveItemToJson(feedBean, 0, null).subscribe { }
                            }
                            index++
                        }
                    }
                }, 2000)

                // Each subtitle becomes a picker entry; when several match the user's language,
                // the last one found sets subIndex.
                for (i in 0 until currentInfo!!.subtitles.size) {
                    val subtitleStream = currentInfo!!
                        .subtitles[i] as SubtitlesStream
                    sub = SubBean()
                    sub.langName = (subtitleStream.displayLanguageName)
                    sub.langValue = (subtitleStream.locale.language)
                    // Example: subtitles [en, es] with myGlobal.lang "es" give subIndex 2, which
                    // is the position of "es" after the "nosub" entry.
                    if (sub.langValue == myGlobal.lang) { //found user subtitle
                        subIndex = i + 1 //preselect this subtitle in spLang
                    }
                    langList.add(sub)
                }
                if (langList.size == 1) {//still "NO Subtitle"
                    spLang.visibility = View.GONE
                    binding.tvShareApp.visibility = View.VISIBLE //set spLang gone and show share app.
                } else {
                    spLang.visibility = View.VISIBLE
                    binding.tvShareApp.visibility = View.GONE
                    val mySpinner =
                        ArrayAdapter(this, R.layout.optionitem, langList)
                    spLang.adapter = mySpinner
                    spLang.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            arg0: AdapterView<*>?, arg1: View?, arg2: Int,
                            arg3: Long,
                        ) {
                            if (currentInfo == null || player == null) {
                                return
                            }
                            // The picker position maps straight onto langList, so position 0
                            // stores "nosub" as the global language.
                            val bean = langList[arg2]
                            val langValue = bean.langValue
                            Global.instance().lang = langValue!!
                            // The source is rebuilt for the newly stored language and prepared
                            // with both reset flags false, so playback keeps its position and
                            // state.
                            mediaSource = sourceOf(currentInfo)
                            if (mediaSource != null) {
                                player!!.prepare(mediaSource!!, false, false)
                            }
                        }

                        override fun onNothingSelected(arg0: AdapterView<*>?) {}
                    }
                    // Applies the preselection worked out in the subtitle loop above.
                    spLang.setSelection(subIndex)
                }
            }, { throwable: Throwable ->
                retryCount++
                Log.e("LoadStreamInfo", "Extraction failed: $videoId", throwable)

                showLoading(false)

                // Only loads from the intent URL (null or "" id) are retried, each after 1 s and
                // again with "": failures 1 to 4 retry, the fifth shows the error. A load with an
                // explicit id shows the error on its first failure.
                if (retryCount < 5 && videoId.isNullOrEmpty()) {
                    Handler().postDelayed({
                        loadStreamInfo("")
                        Log.d(
                            "LoadStreamInfo",
                            "Extraction retry :$retryCount"
                        )
                    }, 1000L)
                } else {
                    // Resetting here gives the next load a full retry budget; the message reads
                    // "ClassName: message".
                    retryCount = 0
                    (findViewById<View>(R.id.error_message_view) as TextView).text =
                        throwable.javaClass.simpleName + ": " + throwable.message
                    emptyView.visibility = View.VISIBLE
                    retryView.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Codes 100 to 104 are the author page and the four list screens. A result without data or
     * with a code other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100, 101, 102, 103, 104 -> {
                if (data == null || resultCode != RESULT_OK) return
                // The returned intent becomes the activity's intent, so the "relatedList", "url"
                // and "position" extras that loadStreamInfo and dealWithIntents read now come from
                // it; "VideoId" must be present.
                setIntent(data)
                val videoId = getIntent().getStringExtra("VideoId")
                indexInRelated = getIntent().getIntExtra("position", 0)
                loadStreamInfo(videoId!!)
            }

            else -> {}
        }
    }

    /**
     * Order matters: the services, views and player are all created before loadStreamInfo runs,
     * because its result handler uses every one of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Three separate stores (favorites, guesses, history), each bound to its own Common key.
        myHelper = Helper(applicationContext)
        myFavService = Historyservice(this, Common.localFavorite)
        myGuessService = Historyservice(this, Common.localGuessLike)
        myHistoryservice = Historyservice(this, Common.localHistory)

        mImageBtnPlay = findViewById(R.id.image_btn_play)
        mRLPlayerTitle = findViewById(R.id.rl_title)
        val imageBtnZoom = findViewById<ImageView>(R.id.image_btn_zoom)
        imageBtnZoom.setOnClickListener(BasePlayerClickListener(this, 0))
        tvVideoTitle = findViewById(R.id.text_title)

        mPlayerView = findViewById<PlayerView>(R.id.player_view) //使用这个视图来承载播放控件

        playback_binding!!.shareVideo.setOnClickListener(this)
        mImageBtnPlay.setOnClickListener(BasePlayerClickListener(this, 1))
        playback_binding!!.youtubelogo.setOnClickListener(this)
        playback_binding!!.exoPause.setOnClickListener(this)
        //set share button color:
        val color_idk: Int = ContextCompat.getColor(this, R.color.color_white)
        playback_binding!!.shareVideo
            .setColorFilter(color_idk)

        // The logo button stays visible unless the global flag hides it.
        if (myGlobal.hideYTLogo) playback_binding!!.youtubelogo.visibility = View.GONE

        spLang = findViewById(R.id.spSub)

        statePanel = findViewById(R.id.fl_main_loading)
        lottieAnimationView = findViewById(R.id.lottieAnimation)
        lottieAnimationView.setAnimation(R.raw.loading)
        emptyView = findViewById(R.id.ll_message_panel)
        retryView = findViewById(R.id.error_button_retry)
        val messageView: TextView = findViewById(R.id.error_message_view)
        // The retry button closes the screen rather than loading the video again.
        retryView.setOnClickListener {
            finish()
        }

        val mAdContain = ImageView(this)
        mRecomContainer = findViewById(R.id.ll_recom_container)
        mRelateContainer = findViewById(R.id.rcv_relate_container)
        mAuthorImageView = findViewById(R.id.civ_author_image)
        mAuthorName = findViewById(R.id.tv_author_name)
        mVideoName = findViewById(R.id.tv_video_name)
        mRecomLine = findViewById(R.id.view_recom_line)
        mRecomTitle = findViewById(R.id.tv_recom_title)
        mRelateLine = findViewById(R.id.view_relate_line)
        mRelateTitle = findViewById(R.id.tv_relate_title)

        //region share
        findViewById<View>(R.id.tv_share_app).setOnClickListener {
            MarketUtils.gotoShareApp(this)
            Common.logEvent("ButtonClicked", "Action", "ShareApp")
        }

        mAddTo = findViewById(R.id.tv_add_to)
        // When the video is saved, a tap asks for confirmation and removes it; otherwise it saves
        // curBean. Both paths do nothing until currentInfo has loaded.
        mAddTo.setOnClickListener {
            if (hasSave) {
                if (currentInfo == null) {
                    return@setOnClickListener
                }
                val dlg = AlertDialog.Builder(this)
                dlg.setTitle("Warning")
                dlg.setMessage(getString(R.string.text_cancelfavorite))
                // removeItem emits true when the item is removed, so favButtonStatus(false)
                // switches the button back to "add".
                dlg.setPositiveButton("Yes") { dialog, which ->
                    myFavService!!.removeItem(currentInfo!!.id).subscribe { aBoolean ->
                        favButtonStatus(!aBoolean)
                    }
                }
                dlg.setNegativeButton(getString(R.string.text_no)) { dialog, which ->
                    dialog.dismiss()
                }
                dlg.create().show()
            } else {
                if (currentInfo == null) {
                    return@setOnClickListener
                }
                val curBean = curBean
                if (curBean != null) {
                    // A result of 0 counts as saved and switches the button to its saved state;
                    // any other value shows the cancelled toast and leaves it unsaved.
                    myFavService!!.saveItemToJson(curBean, 0, null).subscribe { integer ->
                        if (integer == 0) {
                            Toast.makeText(
                                this,
                                getString(R.string.text_favsuccess),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                this,
                                getString(R.string.text_favcancelled),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        favButtonStatus(integer == 0)
                    }
                }
            }
        }

        // The author image and name link to the author page only when ads are not disabled; or-ing
        // the flag keeps the paint's existing flags.
        if (!ConfigEntity.isDisableAds) {
            mAuthorImageView.setOnClickListener { gotoAuthorPage() }

            mAuthorName.setOnClickListener { gotoAuthorPage() }
            mAuthorName.setPaintFlags(mAuthorName.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        }
        // Opens the comments screen through a deep link, passing the current video's id and title.
        binding.tvComments!!.setOnClickListener {
            if (currentInfo == null) return@setOnClickListener
            val comment = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    applicationContext.packageName + "altenor://comment"
                )
            )
            currentInfo?.let {
                comment.putExtra("videoId", it.id)
                comment.putExtra("title", it.name)
            }

            startActivity(comment)
        }
        //分享&收藏逻辑结束

        //点赞逻辑
        if (myGlobal.histories != null && myGlobal.histories!!.size < 2) {
            // Hidden only when a history list exists with fewer than two entries; a null list
            // leaves the button visible.
            binding.tvComments!!.visibility = View.GONE
        }
        val tvZan = findViewById<TextView>(R.id.tv_zan)
        tvZan.setOnClickListener {
            MarketUtils.openApplicationMarket(this)
        }

        // The rating button shows only when Helper says ads should load.
        if (Helper(this).shouldLoadAds()) {
            tvZan.visibility = View.VISIBLE
        } else {
            tvZan.visibility = View.GONE
        }

        retryCount = 0

        // In fullscreen the back icon leaves fullscreen by clicking the zoom button; otherwise it
        // saves history, releases the player and sets it to null, then closes the screen.
        // KEYCODE_BACK in onKeyDown does the same.
        playback_binding!!.ivBack.setOnClickListener {
            if (fullscreen) {
                playback_binding!!.imageBtnZoom.performClick()
            } else {
                saveToHistory()

                if (player != null) {
                    player!!.stop()
                    player!!.release()
                    player = null
                }

                onBackPressed()
                finish()
            }
        }

        //region play & read list
        binding.tvList1.setOnClickListener {
            // Opens the related list built by the delayed task, with request code 101; an empty or
            // missing list only shows an alert.
            if (recomStreamVideos != null && recomStreamVideos!!.size != 0) {
                if (recomStreamVideos == null || recomStreamVideos!!.size == 0) {
                    Common.showOkAlert(this, R.string.text_listisempty)
                }
                val ulrListIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        applicationContext.packageName + "altenor://videolist"
                    )
                )
                ulrListIntent.putExtra("relatedList", recomStreamVideos)
                ulrListIntent.putExtra("PageTitle", getString(R.string.text_relatedvideo))
                startActivityForResult(ulrListIntent, 101)
            } else {
                Common.showOkAlert(this, R.string.text_listisempty)
            }
        }

        // Opens watch history with request code 102.
        binding.tvHistorylist.setOnClickListener {
            if (myGlobal.histories != null && myGlobal.histories!!.size != 0) {
                val urlListIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        applicationContext.packageName + "altenor://videolist"
                    )
                )
                val tempV = ArrayList<FeedBean>()
                // More than 50 entries are cut to the first 50, and the shorter list is written
                // back to myGlobal.histories, so the trim persists after the screen closes.
                if (myGlobal.histories!!.size > 50) {
                    tempV.addAll(myGlobal.histories!!.subList(0, 50))
                    myGlobal.histories = tempV
                }
                urlListIntent.putExtra("relatedList", myGlobal.histories)
                urlListIntent.putExtra("PageTitle", getString(R.string.text_history))
                startActivityForResult(urlListIntent, 102)
            } else {
                Common.showOkAlert(this, R.string.text_listisempty)
            }
        }

        // Favorites are read asynchronously, and the list screen opens with request code 103 only
        // once the stored list arrives non-empty.
        binding.tvFavlist.setOnClickListener {
            var feedBeans = ArrayList<FeedBean>()

            val urlListIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    applicationContext.packageName + "altenor://videolist"
                )
            )
            // The stored items are cast to ArrayList so they can be put into the intent as a
            // Serializable extra.
            myFavService!!.history.subscribe { bean: YoutubeFeed ->
                feedBeans = bean.items as ArrayList<FeedBean>
                if (feedBeans.size == 0) {
                    Common.showOkAlert(this@UgcActivity, R.string.text_favIsEmpty)
                } else {
                    urlListIntent.putExtra("relatedList", feedBeans)
                    urlListIntent.putExtra("PageTitle", getString(R.string.text_savedlist))
                    startActivityForResult(urlListIntent, 103)
                }
            }
        }

        // Opens the recommendation list with request code 104.
        binding.tvList3.setOnClickListener {
            if (myGlobal.guessULikes == null || myGlobal.guessULikes!!
                    .size == 0
            ) {
                // An empty or missing global guess list is replaced by the current related videos,
                // so both names then refer to the same list object.
                myGlobal.guessULikes = recomStreamVideos
            }
            if (myGlobal.guessULikes != null && myGlobal.guessULikes!!
                    .size != 0
            ) {
                val tempV = ArrayList<FeedBean>()
                // As with history, the list is cut to its first 50 entries and that shorter copy
                // replaces the global list.
                if (myGlobal.guessULikes!!.size > 50) {
                    tempV.addAll(myGlobal.guessULikes!!.subList(0, 50))
                    myGlobal.guessULikes = tempV
                }

                val guessListInten = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        applicationContext.packageName + "altenor://videolist"
                    )
                )
                guessListInten.putExtra("PageTitle", getString(R.string.text_recommandList))
                guessListInten.putExtra("relatedList", myGlobal.guessULikes)
                startActivityForResult(guessListInten, 104)
            } else {
                Common.showOkAlert(this, R.string.text_listisempty)
            }
        }

        //endregion


        //initialize the exoplayer player instance
        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )

        // The player view, controller timeout and subtitle styling are set up only when the player
        // and the views exist.
        if (player != null && mPlayerView != null && tvVideoTitle != null) {
            tvVideoTitle!!.text = ""
            mPlayerView.setPlayer(player)
            // Controls hide after 3000 ms without interaction.
            mPlayerView.controllerShowTimeoutMs = 3000
            val subtitleView = mPlayerView.subtitleView
            val SubtitleSize = resources.getDimension(R.dimen.dp_subtitle_text_size)
            // The dimension resource is already in pixels, so it is applied with COMPLEX_UNIT_PX.
            subtitleView!!.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, SubtitleSize)
            player!!.addTextOutput(BasePlayerTextOutput(subtitleView))
        }

        animationEnter = AnimationUtils.loadAnimation(this, R.anim.enter_top)
        val exitBottom = AnimationUtils.loadAnimation(this, R.anim.exit_bottom)

        // A local copy of the mutable player property lets Kotlin smart-cast it to non-null in the
        // block below.
        val player = player
        if (player != null && mPlayerView != null) {
            val myExoPlayer = MyExoPlayer(player, mPlayerView, mImageBtnPlay)
            player.addListener(
                MyPlayerEventListener(
                    myExoPlayer,
                    mHandler
                )
            )
            // The title bar is passed in with the enter and exit animations; exitBottom exists
            // only for this listener.
            mPlayerView.setControllerVisibilityListener(
                MyPlayerControlViewEvent(
                    mRLPlayerTitle, animationEnter, exitBottom
                )
            )
        }
        val onError = { throwable: Throwable ->
            myGlobal.extractorFailedCount = 1
        }

        // "" makes loadStreamInfo use the intent's "url" extra, and only such loads are retried on
        // failure.
        loadStreamInfo("")

        supportActionBar?.hide()
    }

    /**
     * Clearing currentInfo makes the pending 2-second recommendation task and the 120-second
     * notification return without doing anything.
     */
    override fun onDestroy() {
        super.onDestroy()

        // With the subscription disposed, a late extraction result cannot touch views that are
        // being torn down.
        currentInfo = null
        if (currentWorker != null) currentWorker!!.dispose()
        mRelateContainer.removeAllViews()
        mRecomContainer.removeAllViews()
        if (currentWorker != null) currentWorker!!.dispose()
    }

    /**
     * Back behaves like the back icon. Volume keys are passed to onKeyUp, and all other keys
     * return true without reaching super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (fullscreen) {
                    playback_binding!!.imageBtnZoom.performClick()
                } else {
                    saveToHistory()

                    if (player != null) {
                        player!!.stop()
                        player!!.release()
                        player = null
                    }

                    onBackPressed()
                    finish()
                }

                return true
            }

            // Volume keys return whatever onKeyUp returns.
            KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP -> return onKeyUp(keyCode, event)
        }
        return true
    }

    /**
     * Applies the stored position and pause state again through dealWithIntents.
     */
    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dealWithIntents()
    }

    /**
     * Saves enough state for dealWithIntents to restore playback, pauses, records history, and
     * schedules a local notification. onResume cancels that notification if the user returns
     * within 120 s.
     */
    override fun onPause() {
        super.onPause()

        Global.instance().isPlaying = false

        if (player != null) {
            // The position is stored in milliseconds as an Int. VIDEO_PLAYER_PAUSE records whether
            // playback was already stopped before the pause.
            getIntent().putExtra("POSITION", player!!.currentPosition.toInt())
            getIntent().putExtra("VIDEO_PLAYER_PAUSE", !player!!.isPlaying)
            getIntent().putExtra("position", indexInRelated)
            player!!.playWhenReady = false //pause
            saveToHistory()
            if (Common.notifyHandler != null) {
                Common.notifyHandler!!.removeCallbacksAndMessages(null)
            }
            // Any earlier pending notification is removed and a new handler posts one after 120 ×
            // 1000 = 120000 ms, two minutes.
            Common.notifyHandler = Handler()
            Common.notifyHandler!!.postDelayed(
                {
                    if (currentInfo != null) LocalNotify().sendLocalNotify(this)
                },
                120 * 1000.toLong()
            )
        }

        // The pause time is also saved through Helper so onResume can read it back under
        // "pauseTimeAt".
        pauseTimeAt = Date().time
        if (myHelper != null) myHelper!!.saveLongData(pauseTimeAt!!, "pauseTimeAt")
    }

    /**
     * A grid tap makes the tapped item current; relatedRBean must not be null.
     */
    override fun onRItemClickListener(position: Int, relatedRBean: FeedBean?) {
        indexInRelated = position
        loadStreamInfo(relatedRBean!!.id)
    }

    /**
     * Checks how long the app was paused first. After an hour away it opens the main screen
     * instead, and otherwise resumes playback and the ad SDK.
     */
    override fun onResume() {
        pauseTimeAt = null
        if (myHelper != null) pauseTimeAt = myHelper!!.loadlongData("pauseTimeAt")

        // A stored value of 0 marks a timestamp that was already used, so that case resumes
        // normally.
        if (pauseTimeAt != null && pauseTimeAt!! > 0) {
            val maxTimeInterval = 3600000L
            val hour = 1 * 1.0
            // 3600000 ms × 1.0 is one hour. For example, paused at 10:00 and resumed at 11:05 is
            // 65 minutes, so the timestamp is cleared and the main screen opens with CLEAR_TOP.
            if (Date().time - pauseTimeAt!! >= maxTimeInterval * hour) {
                if (myHelper != null) myHelper!!.saveLongData(0, "pauseTimeAt")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(applicationContext.packageName + "altenor://main"))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // super.onResume still runs before the early return, as every Activity.onResume
                // override must call it.
                super.onResume()
                return
            }
        }

        Global.instance().isPlaying = true

        dealWithIntents()
        //cancel scheduled notification.
        if (Common.notifyHandler != null) Common.notifyHandler!!.removeCallbacksAndMessages(null)
        // When regionCode is empty, the app config and IronSource are initialized before
        // IronSource.onResume; otherwise an interstitial is loaded after it.
        if(Global.regionCode=="") {
            Config()
            Config.appInit(this)
            Config()
            Config.initIronAdsSDK(this)
            
            IronSource.onResume(this)
        }else{
            IronSource.onResume(this)
            IronInterstitialUtils.instance.loadIronInterAds()
        }

        super.onResume()
    }

    /**
     * Counts the video as played, then loads the next item in relatedVideos, or the intent URL
     * when there is no list.
     */
    fun playNext() {
        val myHelper = Helper(this)
        val numberOfPlayed = myHelper.loadIntData(Common.NoOfPlayedVideo)
        myHelper.saveIntData(numberOfPlayed + 1, Common.NoOfPlayedVideo)

        // Sets the stored offset to 0 so a later dealWithIntents does not seek into the next video
        // at the old position.
        getIntent().putExtra("POSITION", 0)

        var nextID: String? = null
        if (relatedVideos == null || relatedVideos!!.isEmpty()) {
            nextID = ""
        } else {
            // Auto-advance wraps after the last index, size - 1. With 5 items the index goes
            // 0→1→2→3→4 and then back to 0. An empty or missing list passes "", so the intent URL
            // is loaded again.
            if (indexInRelated < relatedVideos!!.size - 1) {
                indexInRelated++
                mNextId = relatedVideos!![indexInRelated].id
            } else {
                mNextId = relatedVideos!![0].id
                indexInRelated = 0
            }
            nextID = mNextId
        }

        loadStreamInfo(nextID!!)
    }

    /**
     * Returns early without a history service, player or loaded video, so it does nothing after
     * the back path has released the player.
     */
    fun saveToHistory() {
        if (myHistoryservice == null) {
            return
        }
        if (player == null) {
            return
        }
        if (currentInfo == null) {
            return
        }

        // The position in whole seconds: 0.001 × 195400 ms gives 195.
        var resumePosition = (0.001 * player!!.currentPosition).toLong()
        // Watching past 120 s also records this video as "lastPlayedVideoId".
        if (resumePosition > 120) {
            if (currentInfo != null) {
                if (myHelper != null)
                    myHelper!!.saveStringData("lastPlayedVideoId", currentInfo!!.id)
            }
        }

        // Positions under 30 s or within the last 120 s are saved as a restart. With a 600000 ms
        // video, 500 s is past 480 and becomes 0, while 200 s is kept.
        if (resumePosition < 30
            || resumePosition > 0.001 * player!!.duration - 120
        ) resumePosition = 0

        val curBean = curBean ?: return
        curBean.statisticsNoShow = null
        // The saved value is 3 s before the position, so 200 is stored as 197 and a reset position
        // as -3; the entry is saved without its statistics.
        myHistoryservice!!.saveItemToJson(curBean, resumePosition - 3, null).subscribe { }
    }

    /**
     * Showing the spinner also hides the error panel; hiding it stops the animation first and
     * leaves the error panel as it is.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            emptyView.visibility = View.GONE
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
        } else {
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.visibility = View.GONE
        }
    }
}
