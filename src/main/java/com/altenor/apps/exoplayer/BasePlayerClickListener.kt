package com.altenor.apps.exoplayer

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.exoplayer2.Player

/**
 * Clicks of the player's own buttons: type 0 is the zoom button (fullscreen on and off), type 1
 * the big play button (plays again, from the start once the video has ended).
 */
class BasePlayerClickListener(private val activity: BasePlayerActivity, private val type: Int) :
    View.OnClickListener {
    private var normalHeight = 0

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The player's frame fills the screen in fullscreen and gets its height back after.
                val playerFrame = activity.mPlayerView.parent as View
                val params = playerFrame.layoutParams
                activity.fullscreen = !activity.fullscreen
                if (activity.fullscreen) {
                    normalHeight = params.height
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    params.height = normalHeight
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                playerFrame.layoutParams = params
            }

            1 -> {
                val player = activity.player
                if (player != null && player.playbackState == Player.STATE_ENDED) player.seekTo(0)
                activity.playerWork(true)
            }
        }
    }
}
