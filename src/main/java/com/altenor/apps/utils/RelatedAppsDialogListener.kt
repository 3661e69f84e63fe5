/*
 * Handles a dialog click whose target and argument types depend on kind. Kind 0 expects a Context
 * and a list of strings: it closes the dialog, opens the related-apps page for the first string,
 * marks the exit box as shown and logs "Exit_GoToSee". Any other kind calls a private
 * TrackSelectionDialogBuilder method by reflection.
 */
package com.altenor.apps.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.MarketUtils

class RelatedAppsDialogListener(private val kind: Int, private val target: Any, private val argument: Any) : DialogInterface.OnClickListener {
        override fun onClick( dialog: DialogInterface, which: Int) {
            when(kind) {
                0 -> {
                    val context = target as Context
                    // The cast is unchecked, and related[0] throws on an empty list.
                    val related = argument as List<String>
                    dialog.dismiss()
                    MarketUtils.gotoRelatedApps(context,related[0])
                    Global.instance().exitBoxShowed = true
                    val bundle = Bundle()
                    bundle.putString("developer", related[0])
                    Common.mFirebaseAnalytics?.logEvent("Exit_GoToSee", bundle)

                }
                else -> {
                    // R8's bridge to the builder's own OK handler, a private lambda of ExoPlayer 2.14.2
                    // that hands the view's choice to the builder's callback.
                    TrackSelectionDialogBuilder::class.java.getDeclaredMethod("lambda\$setUpDialogView\$1", TrackSelectionView::class.java, DialogInterface::class.java, Int::class.javaPrimitiveType)
                        .apply { isAccessible = true }.invoke(target as TrackSelectionDialogBuilder, argument as TrackSelectionView, dialog, which)
                }
            }
        }
}
