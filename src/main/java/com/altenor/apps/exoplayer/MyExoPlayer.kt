package com.altenor.apps.exoplayer

import android.widget.ImageView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Where a player plays: in the activity (ordinal 0) or in a picture-in-picture window (ordinal 1).
 */
enum class PlayerViewEnum {
    ACTIVITY,
    PICTURE_IN_PICTURE
}

/**
 * The player with its view and the big play button, as MyPlayerEventListener reads them.
 */
class MyExoPlayer(
    val player: SimpleExoPlayer,
    val playerView: PlayerView,
    val imageButton: ImageView
) {
    val playerViewEnum: PlayerViewEnum = PlayerViewEnum.ACTIVITY
}
