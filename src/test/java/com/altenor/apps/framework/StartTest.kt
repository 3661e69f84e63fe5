/*
 * Covers start-up through the splash FirstActivity and MainActivity. Settings come from the time
 * zone, the locale, stored history and the content server menu, and the menu request fails over
 * along serverList. Navigation is timed with and without an interstitial. The tests also check the
 * open ad on a foreground start, bottom navigation, the banner, the back-press exit, the exit
 * dialog, and notification extras. reset clears the Global and XFpangle singleton fields, which
 * outlive a single test. idleFor moves the main looper's clock, so the waits of several seconds
 * take no real time.
 */
package com.altenor.apps.framework

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.LinearLayout
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.altenor.apps.apis.DefaultHttpJsonManager
import com.altenor.apps.TestServer
import com.altenor.apps.home.HomeScreens
import com.altenor.apps.model.FeedBean
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.apps.xuefeng.pangle.XFpangle
import com.altenor.chinesedrama.R
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ironsource.mediationsdk.IronSourceBannerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each use reads Global.instance() again.
     */
    private val global get() = Global.instance()

    @Before
    fun reset() {
        val base = TestServer.start()
        global.curServer = base
        global.menuConfig = null
        global.histories = null
        global.guessULikes = null
        global.notifyBean = null
        global.NoOfPlayedVideo = 0
        Global.regionCode = ""
        XFpangle.instance(RuntimeEnvironment.getApplication()).openAd = null
    }

    /**
     * Moves the paused main looper forward and runs every delayed task that falls due in that
     * span.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startMain(intent: Intent? = null): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    // Remote config (no backend), region from the time zone array, menu from the content server,
    // history and guess-you-like read from storage, MainActivity after about 9 s.
    @Test
    fun splashInitialisesAndOpensMainAfterNineSeconds() {
        val app = RuntimeEnvironment.getApplication()
        // A Singapore time zone should give region "SG", and a Turkish default locale should give
        // lang "tr".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        Locale.setDefault(Locale("tr", "TR"))
        val saved = FeedBean().apply { id = "vid00000003"; title = "Seen before" }
        var saves = 0
        // Each save is counted on completion, and the wait needs both counts before the splash
        // starts.
        Historyservice(app, Common.localHistory).saveItemToJson(saved, 0L, null).subscribe { saves++ }
        Historyservice(app, Common.localGuessLike).saveItemToJson(saved, 0L, null).subscribe { saves++ }
        assertTrue(TestServer.waitUntil { saves == 2 })
        // Clearing the in-memory lists after saving makes the assertions below prove that the
        // splash read them back from storage.
        global.histories = null
        global.guessULikes = null

        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertTrue(TestServer.waitUntil { global.menuConfig?.any { it.path == "/ZhuiJu/MovieEng" } == true })
        assertEquals("SG", Global.regionCode)
        assertEquals("tr", global.lang)
        assertEquals("vid00000003", global.histories!![0].id)
        assertEquals("vid00000003", global.guessULikes!![0].id)

        // Nothing has started after 5 s and MainActivity has started by 10 s, which fits a timer
        // of about 9 s.
        idle(5)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(5)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    // Menu fail-over: the first server answers an error, the next entry of serverList gives the menu.
    @Test
    fun menuFailsOverToTheNextServer() {
        // The down/ path makes the first menu request answer with an error.
        global.curServer = TestServer.start() + "down/"
        // as in a new process: the first request builds its Retrofit on curServer
        DefaultHttpJsonManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertTrue(TestServer.waitUntil { global.menuConfig?.any { it.path == "/ZhuiJu/MovieEng" } == true })
        // After the fail-over, curServer holds the first serverList entry and a "changing server"
        // toast is shown.
        assertEquals(global.serverList[0], global.curServer)
        assertEquals("changing server", ShadowToast.getTextOfLatestToast())
        // a tap on the enter area opens the main page at once
        splash.findViewById<android.view.View>(R.id.llEnter).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // and the timers open it no second time
        idle(10)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    // After a played video the splash shows an interstitial first; the stand-in has none ready,
    // so onShowing then onAdClosed let the navigation go on, at 6 s instead of 9 s.
    @Test
    fun interstitialBeforeNavigationLetsItGoOn() {
        // Stores one played video through Helper before the splash reads it, which makes the
        // splash take the interstitial path.
        Helper(RuntimeEnvironment.getApplication()).saveIntData(1, Common.NoOfPlayedVideo)
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // Drops any starts made during setup, so the one found after 6 s comes from the timed
        // navigation.
        shadowOf(splash).clearNextStartedActivities()
        idle(6)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    // The open ad is shown on a foreground start on MainActivity; without one a load is asked.
    @Test
    fun openAdShownOnForegroundStartOfMain() {
        val app = RuntimeEnvironment.getApplication()
        // Runs the app's androidx.startup initializers, as at process start, before MainActivity
        // is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        var shownOn: Activity? = null
        // The ad records which activity it is shown on and ignores the listener, so the test sees
        // only the call to show.
        XFpangle.instance(app).openAd = object : PAGAppOpenAd() {
            override fun setAdInteractionListener(listener: PAGAppOpenAdInteractionListener) {}
            override fun show(activity: Activity) { shownOn = activity }
        }
        val main = startMain()
        idle(1)
        assertTrue(shownOn === main)
    }

    // Bottom navigation, banner slot, back on Home, and the notification extras.
    @Test
    fun mainNavigatesBannersAndExits() {
        // An empty but non-null menu, set before MainActivity is built.
        global.menuConfig = arrayListOf()
        val main = startMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // every tab's label shows, not only the selected one's
        val labels = (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }
        // HomeScreens.views lists the navigation's views. The texts of the shown TextViews must
        // equal every item title in order, so the labels of unselected tabs must be visible too.
        assertEquals(labels, HomeScreens.views(nav).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() })
        // The loop ends on nav_home, so the back presses below start from Home.
        for (item in listOf(R.id.nav_recommend, R.id.nav_collect, R.id.nav_about, R.id.nav_home)) {
            nav.selectedItemId = item
            idle(1)
            assertEquals(item, main.navController.currentDestination?.id)
        }
        assertTrue(main.findViewById<LinearLayout>(R.id.llAds).getChildAt(0) is IronSourceBannerLayout)

        // Clears earlier kills, so wasKilled reflects only these back presses.
        ShadowProcess.clearKilledProcesses()
        main.onBackPressedDispatcher.onBackPressed()
        // The first back press only shows the press-again toast, and the second one kills the
        // process.
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun exitDialogAfterManyPlayedVideos() {
        global.menuConfig = arrayListOf()
        global.exitBoxShowed = false
        val main = startMain()
        // Set after start-up, 1001 played videos with exitBoxShowed false make the back press show
        // the exit AlertDialog.
        global.NoOfPlayedVideo = 1001
        main.onBackPressedDispatcher.onBackPressed()
        // Each array entry is split on "|", and the part after it is the message that the dialog
        // may show.
        val messages = main.resources.getStringArray(R.array.exit_msgArray).map { it.split("|")[1] }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(messages.contains(shadowOf(dialog).message.toString()))
    }

    @Test
    fun notificationExtrasOpenThePlayer() {
        global.menuConfig = arrayListOf()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).putExtra("VideoId", "vid00000002").putExtra("Title", "Two")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The notification's VideoId extra makes MainActivity start the YouTube player, with the
        // id placed into the watch URL.
        val player = shadowOf(controller.get()).nextStartedActivity
        assertEquals(app.packageName + "exampleapp://ytplayer", player.dataString)
        assertEquals("https://www.youtube.com/watch?v=vid00000002", player.getStringExtra("url"))
        // turning the device does not open the player again
        controller.recreate()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
