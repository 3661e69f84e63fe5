package com.altenor.apps.playerYT

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.altenor.apps.model.FeedBean
import com.altenor.apps.utils.NavigationHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The library's side of the IFrame player: records the videos the app asks it to load or cue. */
class RecordingPlayer : YouTubePlayer {
    val loads = mutableListOf<String>()
    override fun loadVideo(videoId: String, startSeconds: Float) { loads.add("$videoId@${startSeconds.toInt()}") }
    override fun cueVideo(videoId: String, startSeconds: Float) { loads.add("cue $videoId@${startSeconds.toInt()}") }
    override fun play() {}
    override fun pause() {}
    override fun nextVideo() {}
    override fun previousVideo() {}
    override fun playVideoAt(index: Int) {}
    override fun setLoop(loop: Boolean) {}
    override fun setShuffle(shuffle: Boolean) {}
    override fun mute() {}
    override fun unMute() {}
    override fun setVolume(volumePercent: Int) {}
    override fun seekTo(time: Float) {}
    override fun setPlaybackRate(playbackRate: PlayerConstants.PlaybackRate) {}
    override fun toggleFullscreen() {}
    override fun addListener(listener: YouTubePlayerListener) = true
    override fun removeListener(listener: YouTubePlayerListener) = true
}

object PlayerDriver {
    fun beans(vararg ids: String) = ArrayList(ids.map { FeedBean().apply { id = it; title = "Title $it" } })

    /** Opens the player with the intent NavigationHelper.openYTPlayerWithId starts. */
    fun open(list: ArrayList<FeedBean>, position: Int): ActivityController<YtPlayerActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationHelper.openYTPlayerWithId(host, list[position].id, list, position)
        return Robolectric.buildActivity(YtPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /**
     * The app's listener as the library registers it on its WebView player: the library
     * initializes once the system reports a network, and registers the listener once the IFrame
     * API reports ready (the page's script, which Robolectric doesn't run, would report it).
     */
    fun listener(activity: YtPlayerActivity): YouTubePlayerListener {
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        val web = find(activity.youTubePlayerView) as WebViewYouTubePlayer
        web.onYouTubeIFrameAPIReady()
        return web.listeners.first { it.javaClass.name.startsWith("com.altenor.") }
    }

    private fun find(v: View): View? {
        if (v is WebViewYouTubePlayer) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
}
