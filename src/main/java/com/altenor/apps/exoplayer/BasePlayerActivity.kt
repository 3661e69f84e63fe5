package com.altenor.apps.exoplayer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.altenor.apps.databinding.ActivityUgcBinding
import com.altenor.apps.databinding.ExoPlaybackControlViewBinding
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.SubBean
import com.altenor.apps.ugc.UgcActivity
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import org.schabi.newpipe.extractor.stream.StreamInfo

/**
 * Base of the ExoPlayer screen (UgcActivity): sets up its layout and the player controller's
 * binding, holds the player, the stream being played and its media source, and handles the
 * controller's share, YouTube and pause buttons.
 */
abstract class BasePlayerActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Gets the player's state messages from MyPlayerEventListener; 16 means the video ended in
     * the activity, so the next one is played.
     */
    class MyPlayerHandler(activity: BasePlayerActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() ?: return
            when (msg.what) {
                16 -> if (activity is UgcActivity) activity.playNext()
            }
        }
    }

    lateinit var binding: ActivityUgcBinding
    var playback_binding: ExoPlaybackControlViewBinding? = null

    var player: SimpleExoPlayer? = null
    lateinit var mPlayerView: PlayerView
    lateinit var mImageBtnPlay: ImageView
    lateinit var mRLPlayerTitle: RelativeLayout
    var tvVideoTitle: TextView? = null
    lateinit var animationEnter: Animation
    var fullscreen = false

    var currentInfo: StreamInfo? = null
    var currentWorker: Disposable? = null
    var mediaSource: MediaSource? = null
    var langList = ArrayList<SubBean>()

    val myGlobal: Global = Global.instance()
    val mHandler = MyPlayerHandler(this)

    /**
     * The video being played, as saved to history and favourites.
     */
    val curBean: FeedBean?
        get() {
            val info = currentInfo ?: return null
            val bean = FeedBean()
            bean.id = info.id
            bean.title = info.name
            return bean
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUgcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The PlayerView inflates its controller layout into the PlayerControlView (exo_controller).
        val controller = findViewById<ViewGroup>(R.id.exo_controller)
        playback_binding = ExoPlaybackControlViewBinding.bind(controller.getChildAt(0))
    }

    /**
     * Builds the source for the stream: its first muxed video stream, merged with the subtitle in
     * the language chosen in Global (none when no subtitle has that language).
     */
    fun sourceOf(info: StreamInfo?): MediaSource? {
        if (info == null) return null
        val stream = info.videoStreams.firstOrNull { !it.isVideoOnly } ?: return null
        val dataSourceFactory = DefaultDataSourceFactory(this)
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(stream.content))
        val subtitle = info.subtitles.firstOrNull { it.locale.language == myGlobal.lang }
            ?: return videoSource
        val subtitleItem = MediaItem.Subtitle(
            Uri.parse(subtitle.content), subtitle.format.mimeType,
            subtitle.locale.language, C.SELECTION_FLAG_DEFAULT
        )
        val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory)
            .createMediaSource(subtitleItem, C.TIME_UNSET)
        return MergingMediaSource(videoSource, subtitleSource)
    }

    /**
     * Plays (true) or pauses (false); the big play button shows while paused.
     */
    fun playerWork(work: Boolean) {
        player?.playWhenReady = work
        if (work) {
            mPlayerView.setUseController(true)
            mImageBtnPlay.visibility = View.INVISIBLE
        } else {
            mImageBtnPlay.bringToFront()
            mImageBtnPlay.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        val info = currentInfo
        when (v?.id) {
            R.id.share_video -> if (info != null) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, info.name + " https://www.youtube.com/watch?v=" + info.id)
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, info.name))
            }
            R.id.youtubelogo -> if (info != null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + info.id)))
            }
            R.id.exo_pause -> playerWork(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
    }
}
