/*
 * Plays a chosen video from a list of FeedBean entries in an embedded YouTube player, using
 * relatedVideos as the queue and indexInRelated as its cursor. Entry comes through handleIntent
 * (from onCreate or onNewIntent) or onActivityResult, which call playYouTubeVideo; that method
 * splits any start time off the id, rebuilds the related strip and, once a player exists, loads
 * the video and calls onVideoLoaded. onVideoLoaded matches the id back to a FeedBean and fetches
 * stream details on a background thread, then fills in the author, comments, favourite state and a
 * recommended row whose taps replace the queue. The end of playback, the next button and the back
 * key advance the queue or record history through Historyservice. onPause and onResume handle a
 * delayed reminder, the pause timestamp and interstitial timing.
 */
package com.altenor.apps.playerYT

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ironsource.mediationsdk.IronSource
import com.altenor.apps.components.extroctor.ExtractorHelper
import com.altenor.apps.components.extroctor.RelatedStreamInfo
import com.altenor.apps.databinding.FragmentsPlayerBinding
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.ugc.RelatedItemClickListener
import com.altenor.apps.ugc.RelatedListAdapter
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Config
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.DoubleClickUtil
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.apps.xuefeng.Iron.IronInterstitialUtils
import com.altenor.apps.xuefeng.MarketUtils
import com.altenor.apps.xuefeng.pangle.XFpangle
import com.altenor.chinesedrama.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.StreamInfoItem

/**
 * Serves as the click target for the related strip through RelatedItemClickListener, because
 * playYouTubeVideo passes this activity to the RelatedListAdapter it builds.
 */
class YtPlayerActivity : AppCompatActivity(), RelatedItemClickListener {

    /**
     * Assigned first in onCreate, before handleIntent runs, because playYouTubeVideo already reads
     * views through it.
     */
    lateinit var binding: FragmentsPlayerBinding

    /**
     * Holds the id last chosen by getNextID; onVideoLoaded resets it to "" each time it starts a
     * new details fetch.
     */
    var mNextId: String = "GHux_fZGp-M"

    /**
     * Rebuilt by playYouTubeVideo with every item's id in list order, with any "&t=" suffix
     * removed.
     */
    var videoList = arrayListOf<String>()

    /**
     * The entry now playing. playYouTubeVideo and onVideoLoaded set it, and the ENDED state and
     * saveToHistory write it to history.
     */
    var curFeedBean: FeedBean? = null

    /**
     * Subscription for the pending stream-details request. onVideoLoaded disposes the previous one
     * before starting another, and onDestroy disposes it.
     */
    var currentWorker: ConsumerSingleObserver<StreamInfo>? = null

    /**
     * Bare id of the loaded video, with no start-time suffix; onReady loads it only when it is
     * exactly 11 characters long.
     */
    var curVideoId = ""
    /**
     * Playback position in seconds. It is seeded from an "&t=" suffix, kept current by
     * onCurrentSecond, used as the start position in onReady, and read by saveToHistory.
     */
    var curTimePos: Float = 0.0f
    /**
     * Stays 0 until the player reports a duration, and saveToHistory's end-of-video check depends
     * on it.
     */
    var videoDuration = 0.0f

    /**
     * Set in onReady. While it is null, playYouTubeVideo only prepares state and saveToHistory
     * returns early.
     */
    var youTubePlayer: YouTubePlayer? = null

    /**
     * Trades visibility with playerUiContainer when the player enters or leaves fullscreen.
     */
    lateinit var fullscreenViewContainer: ViewGroup
    lateinit var playerUiContainer: View
    lateinit var youTubePlayerView: YouTubePlayerView
    /**
     * Its click handler is attached only in onReady, so the button does nothing before the player
     * is ready.
     */
    lateinit var playNextVideoButton: Button

    /**
     * Persists counters, ids and timestamps under string keys.
     */
    lateinit var myHelper: Helper

    /**
     * Mirrors the favourite state as last set by favButtonStatus, and decides which branch the
     * add-to button takes.
     */
    var hasSave = false

    /**
     * Three stores over different Common keys (history, favourites and recommendations), all
     * created in onCreate.
     */
    var historySrv: Historyservice? = null
    var myFavService: Historyservice? = null
    var myGuessService: Historyservice? = null

    /**
     * Raised at the end of each onResume and lowered before leaving for some other screens;
     * onResume shows an interstitial only when it equals 3.
     */
    var resumeCount = 0
    val myGlobal = Global.instance()

    /**
     * The latest launch intent; onNewIntent replaces it before handleIntent reads it.
     */
    lateinit var mIntent: Intent
    /**
     * The play queue. Being lateinit, it must be assigned from the intent's relatedList extra
     * before getNextID, onVideoLoaded or playYouTubeVideo reads it.
     */
    lateinit var relatedVideos: ArrayList<FeedBean>
    var indexInRelated = 0

    /**
     * Entries built from the recommended row. A tap on that row makes this list relatedVideos, and
     * playYouTubeVideo then hides the related strip because the two lists are the same.
     */
    var recomStreamVideos: ArrayList<FeedBean>? = null

    /**
     * Filled from the first successful details fetch; while it is non-null the recommended row is
     * not rebuilt for later videos.
     */
    var mRecomStream: RelatedStreamInfo? = null

    /**
     * Details of the shown video. onVideoLoaded clears it before each fetch and sets it when the
     * fetch completes, so the author and comment actions do nothing in between.
     */
    var currentInfo: StreamInfo? = null

    /**
     * Syncs hasSave and the add-to button: a saved item gets the selection icon and cancel text,
     * otherwise the add icon and add text. The bounds are set to the drawable's minimum size
     * because setCompoundDrawables draws with whatever bounds the drawable already has.
     */
    fun favButtonStatus(isYes: Boolean) {
        if (isYes) {
            hasSave = true
            val mdrawableTop1 = getDrawable(R.mipmap.ic_selection)
            mdrawableTop1?.setBounds(
                0, 0,
                mdrawableTop1.minimumWidth, mdrawableTop1.minimumHeight
            )

            binding.tvAddTo.setCompoundDrawables(null, mdrawableTop1, null, null)
            binding.tvAddTo.text = getString(R.string.text_cancel)
            // The tint is applied only in the saved branch.
            Helper.setTextViewDrawableColor(binding.tvAddTo, this)

        } else {
            hasSave = false
            val mdrawableTop1 = getDrawable(R.mipmap.ic_add_love)
            mdrawableTop1?.setBounds(
                0, 0,
                mdrawableTop1.minimumWidth, mdrawableTop1.minimumHeight
            )

            binding.tvAddTo.setCompoundDrawables(null, mdrawableTop1, null, null)
            binding.tvAddTo.text = getString(R.string.text_AddTo)
        }
    }

    /**
     * Moves indexInRelated forward by one and returns that entry's id, also storing it in mNextId.
     * The argument is used only for the end check, and every caller passes indexInRelated itself.
     */
    fun getNextID(next: Int): String {
        if (relatedVideos.isEmpty())
            return ""
        // Advancing stops at the last index, size - 1, and then wraps to 0. With 5 items, next = 3
        // gives index 4, and next = 4 gives index 0. An empty list yields "".
        if (next < relatedVideos.size - 1) {
            indexInRelated += 1
            mNextId = relatedVideos[indexInRelated].id

        } else {
            mNextId = relatedVideos[0].id
            indexInRelated = 0
        }
        return mNextId
    }

    /**
     * Opens the uploader screen with an implicit VIEW intent whose URI is the package name
     * followed by the author scheme, and passes the uploader URL. It waits for a result with
     * request code 100, which onActivityResult handles, and lowers resumeCount so that returning
     * is not counted.
     */
    fun gotoAuthorPage() {
        if (currentInfo == null)
            return
        val intent = Intent(
            Intent.ACTION_VIEW
            , (Uri.parse(applicationContext.packageName + "altenor://author"))
        )

        intent.putExtra("mUploaderUrl", currentInfo?.uploaderUrl)
        startActivityForResult(intent, 100)
        resumeCount--
    }

    /**
     * Reads the queue and start position from mIntent and starts playback; the position extra is
     * cast to Int, so it must be present. A missing relatedList keeps the current queue. From
     * onCreate the player is not ready, so only curVideoId and curTimePos are prepared for
     * onReady; from onNewIntent the video loads at once if the player exists.
     */
    fun handleIntent() {

        val relatedIds = mIntent.getSerializableExtra("relatedList")
        val mPosition = mIntent.getSerializableExtra("position") as Int
        if (null != relatedIds) {
            @Suppress("UNCHECKED_CAST")
            relatedVideos = relatedIds as ArrayList<FeedBean>
        }
        indexInRelated = mPosition
        playYouTubeVideo(relatedVideos, mPosition, youTubePlayer != null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && data != null && resultCode == Activity.RESULT_OK) {
            val relatedList = data.getSerializableExtra("relatedList")
            @Suppress("UNCHECKED_CAST")
            relatedVideos = relatedList as ArrayList<FeedBean>
            indexInRelated = data.getIntExtra("position", 0)
            playYouTubeVideo(relatedVideos, indexInRelated, true)
        }
    }

    /**
     * Order matters here. The binding and services come first; handleIntent then sets curVideoId
     * before initialize, so onReady finds it; and automatic initialization is turned off before
     * initialize applies the custom options.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentsPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myHelper = Helper(applicationContext)
        historySrv = Historyservice(this, Common.localHistory)
        myFavService = Historyservice(this, Common.localFavorite)
        myGuessService = Historyservice(this, Common.localGuessLike)

        youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        mIntent = intent
        handleIntent()
        fullscreenViewContainer = findViewById(R.id.full_screen_view_container)
        playerUiContainer = findViewById(R.id.player_ui_container)
        playNextVideoButton = findViewById(R.id.next_video_button)

        // Lets the player view follow this activity's lifecycle events.
        lifecycle.addObserver(youTubePlayerView)

        youTubePlayerView.addFullscreenListener(object : FullscreenListener {
            // Moves the player's fullscreen view into its container, hides the normal UI and
            // forces a sensor-driven landscape orientation unless fixed landscape is already set.
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                playerUiContainer.visibility = View.GONE
                fullscreenViewContainer.visibility = View.VISIBLE
                fullscreenViewContainer.addView(fullscreenView)

                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

            }

            // Reverses the fullscreen swap, empties the container and hands orientation back to
            // the sensor.
            override fun onExitFullscreen() {

                playerUiContainer.visibility = View.VISIBLE
                fullscreenViewContainer.visibility = View.GONE
                fullscreenViewContainer.removeAllViews()

                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        })
        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {

            // Keeps curTimePos current so that saveToHistory records where playback stopped.
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                curTimePos = second
            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
            ) {
            }

            // Stores the ready player and loads the prepared video at its saved start time, then
            // resets curTimePos until onCurrentSecond reports again. The next button is wired here
            // because it needs this player instance.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YtPlayerActivity.youTubePlayer = youTubePlayer

                // With any other id length, nothing loads and the next button stays unwired.
                if (curVideoId.length == 11) {
                    youTubePlayer.loadOrCueVideo(
                        lifecycle,
                        curVideoId,
                        curTimePos
                    )
                    curTimePos = 0.0F

                    onVideoLoaded(curVideoId)
                    onVideoStarted()
                    playNextVideoButton.setOnClickListener {
                        // Example: with 5 entries and indexInRelated at 4, a tap wraps to entry 0
                        // and loads it from the start.
                        curVideoId = getNextID(indexInRelated)
                        youTubePlayer.loadOrCueVideo(
                            lifecycle,
                            curVideoId,
                            0f
                        )
                        onVideoLoaded(curVideoId)
                    }

                }

            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                // When a video ends, the stored play counter rises by one, the finished entry is
                // saved to history at position 0, and the next queue entry loads from its start;
                // onVideoLoaded then refreshes the title and details.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    val playedVideoNo = myHelper.loadIntData(Common.NoOfPlayedVideo)
                    myHelper.saveIntData(playedVideoNo + 1, Common.NoOfPlayedVideo)
                    if (curFeedBean != null) {
                        // The empty subscriber only starts the save; its result is ignored.
                        historySrv?.saveItemToJson(curFeedBean!!, 0L, null)
                            ?.subscribe { }
                    }
                    val nextID = getNextID(indexInRelated)
                    curVideoId = nextID
                    youTubePlayer.loadOrCueVideo(
                        lifecycle,
                        nextID,
                        0f
                    )
                    onVideoLoaded(curVideoId)
                }
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                videoDuration = duration
            }
        }

        // Initialized by hand so the player options below are applied
        youTubePlayerView.enableAutomaticInitialization = false
        // controls(1) shows the player's own controls and fullscreen(1) shows its fullscreen
        // button, which drives the listener above.
        val options = IFramePlayerOptions.Builder().controls(1).fullscreen(1).build()
        youTubePlayerView.initialize(listener, true, options)

        findViewById<View>(R.id.tv_share_app).setOnClickListener {
            // Lowered before leaving so that the return through onResume is not counted.
            resumeCount--
            MarketUtils.gotoShareApp(this)
        }

        // When the item is saved, a confirmation dialog comes before removal. Otherwise the item
        // is saved to favourites and the returned code picks the toast, where 0 means saved.
        binding.tvAddTo.setOnClickListener {
            if (hasSave) {
                if (curFeedBean != null) {
                    val dialog = AlertDialog.Builder(this)
                    dialog.setTitle("Warning")
                    dialog.setMessage(getString(R.string.text_cancelfavorite))
                    dialog.setPositiveButton(
                        "Yes"
                    ) { _, _ ->
                        myFavService!!.removeItem(curFeedBean!!.id).subscribe { b ->
                            val isUnFav = !b
                            favButtonStatus(isYes = isUnFav)
                        }
                    }
                    dialog.setNegativeButton(getString(R.string.text_no), KeepFavoriteListener())
                    dialog.create().show()
                }
            } else {
                if (curFeedBean != null)
                    myFavService!!.saveItemToJson(curFeedBean!!, 0L, null)
                        .subscribe { integer: Int ->
                            if (integer == 0)
                                Toast.makeText(
                                    this,
                                    getString(R.string.text_favsuccess),
                                    Toast.LENGTH_SHORT
                                ).show()
                            else
                                Toast.makeText(
                                    this,
                                    getString(R.string.text_favcancelled),
                                    Toast.LENGTH_SHORT
                                ).show()
                            // Example: code 0 shows the saved state; any other code leaves the
                            // button unsaved.
                            favButtonStatus(isYes = (integer == 0))
                        }
            }
        }

        // The author image and name open the uploader page only when ConfigEntity.isDisableAds is
        // false; the underline marks the name as tappable.
        if (!ConfigEntity.isDisableAds) {
            binding.civAuthorImage.setOnClickListener {
                gotoAuthorPage()
            }
            binding.tvAuthorName.setOnClickListener {
                gotoAuthorPage()
            }
            binding.tvAuthorName.setPaintFlags(binding.tvAuthorName.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        }

        // The comments button is hidden while the global history list exists with fewer than 2
        // entries; a null list leaves it visible.
        if (Global.instance().histories != null && Global.instance().histories!!.size < 2)
            binding.tvComments.visibility = View.GONE
        // The decrement before launch and the increment after it leave resumeCount unchanged when
        // a screen opens; with currentInfo null, the tap raises it by one.
        binding.tvComments.setOnClickListener {
            if (currentInfo != null) {
                resumeCount--
                val intent = Intent(
                    Intent.ACTION_VIEW
                    , (Uri.parse(applicationContext.packageName + "altenor://comment"))
                )
                if (currentInfo != null) {
                    intent.putExtra("videoId", currentInfo!!.id)
                    intent.putExtra("title", currentInfo?.name)
                }
                startActivity(intent)
            }
            resumeCount++
        }

        // Opens the app's market listing, and is shown only when shouldLoadAds returns true.
        val tvZan = findViewById<TextView>(R.id.tv_zan)
        tvZan.setOnClickListener {
            MarketUtils.openApplicationMarket(this)
        }

        if (Helper(this).shouldLoadAds())
            tvZan.visibility = View.VISIBLE
        else
            tvZan.visibility = View.GONE

        supportActionBar?.hide()

        // Stamps the time that onResume measures its one-hour gap from, so the first resume after
        // creation does not pass that check.
        DoubleClickUtil.mLastTime = System.currentTimeMillis()

        // Back saves the position to history and finishes. After more than one played video, and
        // with no open ad held by XFpangle, it also requests an interstitial whose close handler
        // calls finish.
        onBackPressedDispatcher.addCallback(this) {
            saveToHistory()
            finish()
            if (myGlobal.NoOfPlayedVideo > 1
                && XFpangle.instance(this@YtPlayerActivity).openAd == null
            ) {
                IronInterstitialUtils.instance.showInterstitialAd(object :
                    IronInterstitialUtils.InterAdsListener {
                    override fun onAdClosed() {
                        finish()
                    }

                    override fun onShowing() {

                    }

                })
            } else {
                finish()
            }
            finish()
        }
    }

    /**
     * Disposes the pending details request so that its callback does not reach these views, and
     * empties both rows.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentInfo = null
        if (currentWorker != null)
            currentWorker!!.dispose()
        binding.llRecomContainer.removeAllViews()
        binding.llRelated.removeAllViews()

    }

    /**
     * A new launch request reuses this instance: the stored intent is replaced and playback
     * switches using the player already created.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mIntent = intent
        handleIntent()
    }

    /**
     * Marks playback as stopped, saves the position and schedules a reminder 120000 ms (two
     * minutes) later on a fresh main-thread handler kept in Common, which onResume cancels. The
     * pause time goes under pauseTimeAt.
     */
    override fun onPause() {
        super.onPause()
        myGlobal.isPlaying = false
        saveToHistory()

        // Any earlier reminder is dropped before the handler is replaced, so only one reminder is
        // pending at a time.
        Common.notifyHandler?.removeCallbacksAndMessages(null)
        Common.notifyHandler = Handler(Looper.getMainLooper())
        Common.notifyHandler?.postDelayed({
            // Rechecked when the reminder runs, because the global flag may have been set true in
            // the meantime.
            if (!myGlobal.isPlaying)
                notifyChannel(
                    this, "Hey, Buddy", "I am waiting for you!",
                )
        }, 120000)
        val currentTime = Date()
        myHelper.saveLongData(currentTime.time, "pauseTimeAt")
    }

    /**
     * Plays the tapped entry from the current queue; the position alone indexes relatedVideos.
     */
    override fun onRItemClickListener(position: Int, feedBean: FeedBean) {
        indexInRelated = position
        playYouTubeVideo(relatedVideos, position, true)
    }

    override fun onResume() {
        super.onResume()
        myHelper.loadlongData("pauseTimeAt")
        myGlobal.isPlaying = true
        Common.notifyHandler?.removeCallbacksAndMessages(null)
        // With an empty region code, config and the ad SDK are set up before resuming; otherwise
        // the SDK resumes and an interstitial is preloaded.
        if (Global.regionCode == "") {
            Config.appInit(this)
            Config.initIronAdsSDK(this)
            IronSource.onResume(this)
        } else {
            IronSource.onResume(this)
            IronInterstitialUtils.instance.loadIronInterAds()
        }

        // True when more than an hour passed since the last recorded time
        val currentTimeMillis = System.currentTimeMillis()
        val isOverInterval = currentTimeMillis - DoubleClickUtil.mLastTime > 3600000L
        Log.d(
            "ZKAliPhoneProtocol",
            "flag--->:" + isOverInterval + " INTERVAL_TIME:" + (currentTimeMillis - DoubleClickUtil.mLastTime)
        )
        DoubleClickUtil.mLastTime = currentTimeMillis
        // The stamp is refreshed on every resume, so the gap is measured from the previous resume.
        // Example: a 2-hour gap with resumeCount 3 and no open ad shows an interstitial, while a
        // 30-minute gap shows nothing.
        if (isOverInterval && resumeCount == 3 && XFpangle.instance(this).openAd == null) {
            IronInterstitialUtils.instance.showInterstitialAd(object :
                IronInterstitialUtils.InterAdsListener {
                override fun onAdClosed() {
                }

                override fun onShowing() {
                }
            })
        }
        resumeCount++
    }

    /**
     * Finds the queue entry for videoId, makes it curFeedBean and moves indexInRelated to it.
     * Unless the details for this id are already loaded, it shows the title and fetches stream
     * details off the main thread. The result fills in the author, comment count, any missing
     * title and the favourite state, and on the first success it also builds the recommended row.
     */
    fun onVideoLoaded(videoId: String) {
        var videoNo = 0

        for (aRelatedVideo in relatedVideos) {
            // Uses contains rather than equals, so an entry stored as "<id>&t=<seconds>" still
            // matches; its id is then trimmed to the bare id.
            if (aRelatedVideo.id.contains(videoId)) {
                curFeedBean = aRelatedVideo
                curFeedBean!!.id = videoId
                indexInRelated = videoNo
                break
            }
            videoNo += 1
        }
        // A placeholder is made only when no entry matched and none was set before; without a
        // match, an earlier curFeedBean is kept.
        if (curFeedBean == null) {
            curFeedBean = FeedBean()
            curFeedBean!!.id = videoId
            curFeedBean!!.title = "_whynotitle"
        }
        // Skips the fetch when currentInfo already describes this id.
        if (currentInfo != null && currentInfo!!.id == videoId) return
        if (curFeedBean != null) {
            val title = curFeedBean!!.title
            binding.tvVideoName.text = title
            binding.tvVideoName.maxLines = 2
            binding.tvAuthorName.visibility = View.GONE
        }
        binding.tvVideoName.maxLines = 1
        binding.tvAuthorName.visibility = View.VISIBLE
        currentInfo = null
        val url = "https://www.youtube.com/watch?v=$videoId"
        mNextId = ""
        // Cancelling the earlier request keeps a late result for a previous video from overwriting
        // this one.
        if (currentWorker != null) currentWorker!!.dispose()
        @Suppress("UNCHECKED_CAST")
        currentWorker =
            ExtractorHelper.getStreamInfo(0, url, false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { info: StreamInfo ->
                    binding.lottieAnimation.cancelAnimation()
                    binding.lottieAnimation.visibility = View.GONE
                    this@YtPlayerActivity.currentInfo = info
                    if (info != null) {
                        binding.tvAuthorName.text = info.uploaderName
                        // The count comes from the FeedBean's statistics, not from the fetched
                        // info, and only a positive count replaces the button text.
                        if (curFeedBean != null && curFeedBean!!.statisticsNoShow != null && curFeedBean!!.statisticsNoShow!!.commentCount > 0) {
                            binding.tvComments.text =
                                curFeedBean!!.statisticsNoShow!!.commentCount.toInt()
                                    .toString()
                        }
                        // The fetched name fills the title only when none is shown, and is copied
                        // into curFeedBean for later history saves.
                        if (binding.tvVideoName.text == null || binding.tvVideoName.text.length == 0
                        ) {
                            binding.tvVideoName.text = info.name
                            if (curFeedBean != null) curFeedBean!!.title = info.name
                        }

                        Common.logEvent(
                            "PlayedVideos",
                            "YT_Video",
                            currentInfo?.id + "_" + info.name
                        )

                        // Looked up by curVideoId; a returned item with a nonempty title counts as
                        // a favourite.
                        myFavService!!.getItem(curVideoId).subscribe { item: FeedBean ->
                            val isLiked = item.title != null && item.title!!.isNotEmpty()
                            favButtonStatus(isYes = isLiked)
                        }
                    }
                    // Runs only while mRecomStream is null, so the row comes from the first
                    // fetched video and stays for later ones.
                    if (this@YtPlayerActivity.currentInfo != null && myGuessService != null && mRecomStream == null) {
                        mRecomStream = RelatedStreamInfo.getInfo(this@YtPlayerActivity.currentInfo!!)
                        binding.llRecomContainer.removeAllViews()
                        // A missing or empty result hides the row and its title and ends the
                        // callback.
                        if (mRecomStream == null || mRecomStream?.relatedItems?.size == 0) {
                            binding.llRecomContainer.visibility = View.GONE
                            binding.tvRecomTitle.visibility = View.GONE
                            binding.tvRecomTitle.visibility = View.GONE
                            return@Consumer
                        } else {
                            binding.llRecomContainer.visibility = View.VISIBLE
                            binding.tvRecomTitle.visibility = View.VISIBLE
                            binding.tvRecomTitle.visibility = View.VISIBLE
                            recomStreamVideos = arrayListOf()
                            var i = 0
                            // Read before the loop: the saves below fill guessULikes as they run.
                            val hasGuesses = myGlobal.guessULikes != null && myGlobal.guessULikes!!.size != 0
                            for (item in mRecomStream!!.relatedItems) {
                                val viewContainer =
                                    LayoutInflater.from(this@YtPlayerActivity)
                                        .inflate(R.layout.list_playlist_item_new, null)
                                val ivAvatar =
                                    viewContainer.findViewById<ImageView>(R.id.itemThumbnailView)
                                val tvAuthor = viewContainer.findViewById<TextView>(R.id.itemTitleView)
                                if (item.thumbnails.size > 0) {
                                    var thumbnailUrl: String = item.thumbnails[0].url
                                    // The query part of the thumbnail URL is dropped before
                                    // loading.
                                    thumbnailUrl = thumbnailUrl.split("?")[0]
                                    Glide.with(this@YtPlayerActivity)
                                        .load(thumbnailUrl)
                                        .into(ivAvatar)
                                }
                                val bean = FeedBean()
                                // The id is the text after the first "=" of the item URL. Items
                                // that are not streams are skipped and do not advance i.
                                val strings = item.url.split("=")
                                if (item is StreamInfoItem) {
                                    bean.id = strings[1]
                                    bean.title = item.name
                                    val statistics = StatisticsNoShow()
                                    statistics.viewCount = item.viewCount.toDouble()
                                    statistics.duration =
                                        (item.duration / 60).toDouble()
                                    bean.statisticsNoShow = statistics
                                    recomStreamVideos!!.add(bean)
                                    tvAuthor.text = item.name
                                    // The tag carries the item's position in recomStreamVideos
                                    viewContainer.tag = i
                                    viewContainer.setOnClickListener {
                                        relatedVideos = recomStreamVideos!!
                                        indexInRelated = viewContainer.tag as Int
                                        playYouTubeVideo(relatedVideos, indexInRelated, true)
                                    }
                                    binding.llRecomContainer.addView(viewContainer)

                                    // When guesses already exist, only the first recommendation is
                                    // saved; otherwise every one is.
                                    if (hasGuesses) {
                                        if (i == 0)
                                            myGuessService!!.saveItemToJson(bean, 0L, null)
                                                .subscribe { }
                                    } else {
                                        myGuessService!!.saveItemToJson(bean, 0L, null)
                                            .subscribe { }
                                    }
                                    i++
                                }
                            }
                        }
                    }
                }
                ) { throwable ->
                    myGlobal.extractorFailedCount += 1
                    // A failed fetch leaves currentInfo null and raises the global failure count.
                    binding.tvComments.visibility = View.GONE
                } as ConsumerSingleObserver<StreamInfo>
    }

    /**
     * Scrolls the related strip to the entry after the current one; at the last entry the strip is
     * left as it is.
     */
    fun onVideoStarted() {
        if (indexInRelated < (relatedVideos.size - 1)) {
            val nextIndex = indexInRelated + 1
            binding.rcvRelateContainer.scrollToPosition(nextIndex)
        }
    }

    /**
     * Makes items[index] current, with index required to be valid for items. With isRFrom true and
     * a ready player, the video loads and the title and strip update; with false, state is only
     * prepared for onReady. Example: id "abc&t=95" gives curVideoId "abc" and curTimePos 95.
     */
    fun playYouTubeVideo(items: ArrayList<FeedBean>, index: Int, isRFrom: Boolean) {
        videoList = arrayListOf()
        val playListId = items[index].playlistId
        curFeedBean = items[index]
        // An id may carry a start position as "<id>&t=<seconds>"
        val splits = curFeedBean!!.id.split("&t=")
        curTimePos = 0.0f
        // toFloat throws if the suffix is not a number.
        if (splits.size > 1) curTimePos = splits[1].toFloat()
        curVideoId = splits[0]

        for (bean in items) {
            val id = bean.id.split("&t=")[0]
            videoList.add(id)
        }
        // The strip lists relatedVideos, which every caller passes as items, unless that list is
        // the recommended one, which has its own row.
        if (items.isNotEmpty() && relatedVideos != recomStreamVideos) {
            binding.tvRelateTitle.visibility = View.VISIBLE
            binding.tvRelateTitle.visibility = View.VISIBLE
            binding.rcvRelateContainer.visibility = View.VISIBLE
            val linearLayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rcvRelateContainer.layoutManager = linearLayoutManager
            binding.rcvRelateContainer.adapter = RelatedListAdapter(this, relatedVideos, this)
            // Example: index 5 scrolls to 4 so the previous entry stays in view; indexes 0 and 1
            // leave the scroll alone.
            if (indexInRelated > 1) {
                binding.rcvRelateContainer.scrollToPosition(indexInRelated - 1)
            }
        } else {
            binding.tvRelateTitle.visibility = View.GONE
            binding.tvRelateTitle.visibility = View.GONE
            binding.rcvRelateContainer.visibility = View.GONE
        }
        if (isRFrom) {
            youTubePlayer?.loadOrCueVideo(lifecycle, curVideoId, curTimePos)
            onVideoLoaded(curVideoId)
            onVideoStarted()
        }
    }

    /**
     * Saves the current entry to history with an adjusted position, and needs a ready player.
     * Example with a 600-second duration: position 200 saves 197, while 20 or 500 reset to 0 and
     * save -3.
     */
    fun saveToHistory() {
        if (youTubePlayer == null) return
        var myCurPos = curTimePos
        if (curTimePos > 120) {
            if(curFeedBean != null)
                myHelper.saveStringData("lastPlayedVideoId", curFeedBean!!.id)
        }
        // Positions too close to the start or the end are not worth resuming from
        if (myCurPos < 30 || myCurPos > videoDuration - 120) myCurPos = 0f
        if (curFeedBean != null) {
            // This clears the statistics on curFeedBean itself, so history entries carry none.
            curFeedBean!!.statisticsNoShow = null
            val mPos = myCurPos - 3
            historySrv?.saveItemToJson(curFeedBean!!, mPos.toLong(), null)
                ?.subscribe { }
            myHelper.saveStringData("lastPlayedVideoId", curFeedBean!!.id)
        }
    }
}

/**
 * Negative-button handler for the remove-favourite dialog; it needs no state.
 */
internal class KeepFavoriteListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing to do; the dialog closes itself
    }
}
