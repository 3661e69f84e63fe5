/*
 * Opens the About tab against the stub server and checks each row: store, share and policy
 * intents, their fallbacks when nothing resolves them, both alerts, the reset behind the feature
 * icon and the cache clearing behind the version row; a second test checks which rows hide with
 * ads off. ConfigEntity and Global are process-wide, so setUp resets them before each test.
 */
package com.altenor.apps.about

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.altenor.apps.TestServer
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    @Before
    fun setUp() {
        // Every test talks to the stub server, and ads start enabled so the rate and related rows
        // are shown.
        Global.instance().curServer = TestServer.start()
        ConfigEntity.isDisableAds = false
    }

    private fun openAboutTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item switches the tab; idling the looper lets the fragment finish
        // attaching before its views are looked up.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_about
        shadowOf(main.mainLooper).idle()
        return main
    }

    private fun click(main: MainActivity, id: Int) {
        // Each click is followed by an idle so posted work has run before the assertion.
        main.findViewById<View>(id).performClick()
        shadowOf(main.mainLooper).idle()
    }

    /**
     * Text of the most recent alert dialog; earlier dialogs are ignored.
     */
    private fun latestAlertText(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun aboutRowsDoTheirJobs() {
        val main = openAboutTab()
        val pkg = main.packageName
        assertEquals("Version: 1(1.0)", main.findViewById<TextView>(R.id.tv_version_code).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_rate_us_about).visibility)

        click(main, R.id.tv_rate_us_about)
        assertEquals("market://details?id=$pkg", shadowOf(main).nextStartedActivity.dataString)
        click(main, R.id.tv_relate_app)
        assertEquals(Uri.parse("market://search?q=pub:Example Studio"), shadowOf(main).nextStartedActivity.data)
        click(main, R.id.tv_share_about)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text is the app name, a colon and the store page link, with no space between.
        assertEquals(main.getString(R.string.app_name) + ":https://play.google.com/store/apps/details?id=$pkg",
            share.getStringExtra(Intent.EXTRA_TEXT))
        click(main, R.id.tv_policy_about)
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)

        // Nothing handles market: or the policy page, only a browser the store's web page: rate
        // falls back to the web, the policy row shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
        shadowOf(main.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Main" }
        })
        click(main, R.id.tv_rate_us_about)
        // With market: unresolvable, the rate row opens the web store page registered just above.
        assertEquals(web.data, shadowOf(main).nextStartedActivity.data)
        click(main, R.id.tv_policy_about)
        assertEquals("不可用 not available", ShadowToast.getTextOfLatestToast())
        // Turned back off so activity starts in later tests are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)

        val msg = main.getString(R.string.text_AboutUsMsg)
        click(main, R.id.tv_send_feedback)
        assertEquals(msg, latestAlertText())
        click(main, R.id.tv_about_about)
        // The About row adds the server address and the ironSourceKey setting, each on its own
        // line.
        assertEquals(msg + "\n" + TestServer.start() + "\nIS:" + ConfigEntity.ironSourceKey, latestAlertText())

        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // A first-run time of 1000 ms and seven played videos; the feature icon must move the date
        // to now or later and the count to 0.
        prefs.edit().putLong("FirstRunDate", 1000L).putInt(Common.NoOfPlayedVideo, 7).commit()
        val before = System.currentTimeMillis()
        click(main, R.id.iv_feature)
        assertTrue(prefs.getLong("FirstRunDate", 0) >= before)
        assertEquals(0, prefs.getInt(Common.NoOfPlayedVideo, -1))

        val cache = File(main.cacheDir, "HttpCache")
        // HttpCache gets a dummy journal file so its removal can be seen, while images must
        // survive the version-row click.
        File(cache, "journal").apply { parentFile!!.mkdirs(); writeText("x") }
        val other = File(main.cacheDir, "images").apply { mkdirs() }
        click(main, R.id.tv_version_code)
        // The token dialog with its EditText comes after asynchronous work, so the main looper is
        // pumped until it appears, ten seconds at most.
        TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).view is EditText } == true }
        assertFalse(cache.exists())
        assertTrue(other.exists())
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString().endsWith("\n" + TestServer.start()))
        // The token task's result is read at once; the dialog's field must show that same token.
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        assertEquals(token, (shadowOf(dialog).view as EditText).text.toString())
    }

    @Test
    fun rateAndRelatedRowsHiddenWhileAdsAreOff() {
        ConfigEntity.isDisableAds = true
        val main = openAboutTab()
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_rate_us_about).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_relate_app).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_share_about).visibility)
        // Reset here because the flag is shared by every test in the process.
        ConfigEntity.isDisableAds = false
    }
}
