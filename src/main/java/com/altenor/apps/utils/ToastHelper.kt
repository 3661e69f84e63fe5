/*
 * Shows the given text in a short toast on any context.
 */
package com.altenor.apps.utils

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
