package com.altenor.apps.utils

/**
 * Message codes the player's handler receives.
 */
object Const {
    // Sent when playback in the picture-in-picture window has ended.
    const val PICTURE_IN_PICTURE_MODE_PLAYER_CLOSE = 32
}
