/*
 * Turns a dialog button click into a call on AlertClickListener, choosing by the kind given at
 * construction. Kinds 0 and 1 call onOk and any other kind calls onCancel; the dialog and the
 * button index are ignored.
 */
package com.altenor.apps.utils

import android.content.DialogInterface

class AlertChoiceListener(listener: Common.Companion.AlertClickListener, private val kind: Int) : DialogInterface.OnClickListener {
        private val listener = listener
        override fun onClick( dialog: DialogInterface, which: Int) {
            when(kind) {
                0 -> {
                    listener.onOk()
                }
                1 -> {
                    listener.onOk()
                }
                else -> {
                    listener.onCancel()
                }
            }
        }
}
