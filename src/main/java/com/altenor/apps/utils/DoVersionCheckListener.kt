/*
 * Reacts to the buttons of the update alert. onOk opens the given URL in the market when it
 * contains "http", and otherwise opens the app market. Both onOk and onCancel then set Global's
 * updateAlertShowed, except that indicator -2 never sets it and indicator 3 sets it only on OK. A
 * null indicator counts as neither, so the flag is set.
 */
package com.altenor.apps.utils

import android.content.Context
import android.util.Log

import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.MarketUtils

import kotlin.jvm.internal.Ref

class DoVersionCheckListener(
    private val indicator: Int?,
    private val newMarketUrl: Ref.ObjectRef<String>,
    private val context: Context
) : Common.Companion.AlertClickListener {
    override fun onCancel() {
        if(indicator != -2) {
            if(indicator != 3) {
                Global.instance().updateAlertShowed = true
            }
        }
    }

    override fun onOk() {
        if(null != newMarketUrl.element && (newMarketUrl.element.contains("http"))) {
            Log.d("newMarketUrl", newMarketUrl.element!!)
            MarketUtils.gotoMarketPage(
                context,
                newMarketUrl.element!!
            )
        }
        else {
            MarketUtils.openApplicationMarket(context)
        }

        if (indicator != -2) {
            Global.instance().updateAlertShowed = true
        }
    }

}
