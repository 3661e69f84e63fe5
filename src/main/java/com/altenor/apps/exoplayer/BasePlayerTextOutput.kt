package com.altenor.apps.exoplayer

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.SubtitleView

/**
 * Shows the player's subtitle cues in the player view's subtitle view.
 */
class BasePlayerTextOutput(private val subtitleView: SubtitleView) : TextOutput {
    override fun onCues(cues: List<Cue>) {
        subtitleView.setCues(cues)
    }
}
