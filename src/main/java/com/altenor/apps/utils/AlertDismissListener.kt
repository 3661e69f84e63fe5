/*
 * Handles a dialog button by kind. Kind 0 dismisses the dialog and then kills the app's own
 * process, kind 1 only dismisses, and any other kind does nothing.
 */
package com.altenor.apps.utils

import android.content.DialogInterface

class AlertDismissListener(private val kind: Int) : DialogInterface.OnClickListener {
        override fun onClick( dialog: DialogInterface, which: Int) {
            when(kind) {
                0 -> {
                    dialog.dismiss()
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
                1 -> {
                    dialog.dismiss()
                }
            }
        }
    }
