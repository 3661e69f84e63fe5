package com.altenor.apps.home

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.Process
import com.altenor.apps.model.PageInfoBean
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Global
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowProcess

/** The version check of the first Home row: Common.doVersionCheck with DoVersionCheckListener. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the check (the app is versionCode 1) and presses [button] of the alert, if one came. */
    private fun check(versionCode: Int, indicator: Int?, url: String?, button: Int): AlertDialog? {
        Global.instance().updateAlertShowed = false
        ShadowAlertDialog.reset()
        Common.doVersionCheck(PageInfoBean().also {
            it.versionCode = versionCode; it.indicator = indicator; it.newMarketUrl = url; it.updateMsg = "Update now"
        }, activity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() ?: return null
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun opened() = shadowOf(activity).nextStartedActivity?.data?.toString()

    @Test
    fun alertOnlyForNewerVersionAndWhatItsButtonsDo() {
        // not newer, or no indicator: no alert
        assertNull(check(1, 1, null, DialogInterface.BUTTON_POSITIVE))
        assertNull(check(2, null, null, DialogInterface.BUTTON_POSITIVE))

        // OK opens the new market URL, and the alert is not shown again
        val dialog = check(2, 1, "https://market.example/app", DialogInterface.BUTTON_POSITIVE)!!
        assertEquals("Update now", shadowOf(dialog).message.toString())
        assertEquals("https://market.example/app", opened())
        assertTrue(Global.instance().updateAlertShowed)
        // without an http link: the app's store page; indicator -2 asks again next time
        check(2, -2, "", DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=com.altenor.chinesedrama", opened())
        assertFalse(Global.instance().updateAlertShowed)

        // cancel: once for indicator 1, again after a cancel for 3
        check(2, 1, null, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(Global.instance().updateAlertShowed)
        check(2, 3, null, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(Global.instance().updateAlertShowed)
        assertNull(opened())

        // indicator 0 forces the update: it can't be cancelled, the other button closes the app
        assertFalse(shadowOf(check(2, 0, null, DialogInterface.BUTTON_NEGATIVE)).isCancelable)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
