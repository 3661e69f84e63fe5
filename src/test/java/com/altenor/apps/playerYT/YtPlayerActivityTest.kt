/*
 * Tests YtPlayerActivity through PlayerDriver. open builds the activity from the intent
 * NavigationHelper starts, and listener runs the network and IFrame-ready steps to reach the app's
 * YouTubePlayerListener. Each test calls that listener with a RecordingPlayer, whose loads list
 * records every load as "id@seconds". setUp resets the shared Global lists and played count and
 * turns ads on, so the tests don't depend on their order. Checks read views through
 * activity.binding, the Historyservice files named by Common constants, started intents,
 * notifications and toasts. Values that depend on the server are polled with TestServer.waitUntil.
 */
package com.altenor.apps.playerYT

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.altenor.apps.TestServer
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.chinesedrama.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class YtPlayerActivityTest {
    @Before
    fun setUp() {
        TestServer.start()
        Global.instance().histories = null
        Global.instance().guessULikes = null
        Global.instance().NoOfPlayedVideo = 0
        // Global state outlives a single test, so ads are switched back on here before every test.
        ConfigEntity.isDisableAds = false
    }

    private fun text(v: View) = (v as TextView).text.toString()
    /**
     * Reads a stored list through Historyservice under the same file name the activity writes to,
     * giving the ids in stored order.
     */
    private fun stored(activity: YtPlayerActivity, file: String) = Historyservice(activity, file).readFile().items.map { it.id }

    @Test
    fun playsIntentListWithInfoRelatedAndRecommendations() {
        val list = PlayerDriver.beans("vid00000001", "vid00000002", "vid00000003")
        list[1].title = null
        // The bean at position 1 has no title and a comment count of 2.0. The checks below show
        // the server's name for it, and the count rendered as "2".
        list[1].statisticsNoShow = StatisticsNoShow().apply { commentCount = 2.0 }
        val activity = PlayerDriver.open(list, 1).get()
        val player = RecordingPlayer()
        PlayerDriver.listener(activity).onReady(player)
        // Opened at position 1, so the intent list's second id is loaded first, from second 0.
        assertEquals(listOf("vid00000002@0"), player.loads)
        val b = activity.binding
        assertTrue(TestServer.waitUntil { text(b.tvAuthorName) == "Stub Channel" })
        assertEquals("Moonlit Palace Ep 2", text(b.tvVideoName))
        assertEquals("2", text(b.tvComments))
        // The related row holds all three intent items.
        assertEquals(3, b.rcvRelateContainer.adapter!!.itemCount)
        // The info's related streams; none were saved as guess-you-like yet, so all are saved.
        val recom = b.llRecomContainer
        assertEquals(
            listOf("Moonlit Palace Ep 3", "Moonlit Palace Ep 1", "Moonlit Palace deleted scenes", "City of Stars Ep 2"),
            (0 until recom.childCount).map { text(recom.getChildAt(it).findViewById(R.id.itemTitleView)) })
        assertTrue(TestServer.waitUntil { stored(activity, Common.localGuessLike).size == 4 })

        // A related row item plays that item; next advances in the list.
        b.rcvRelateContainer.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Related item 2 is vid00000003 and is played with its bean title. Next then moves from
        // index 2 of 3 and wraps to index 0, vid00000001.
        assertEquals("vid00000003@0", player.loads.last())
        assertTrue(TestServer.waitUntil { activity.currentInfo?.id == "vid00000003" })
        assertEquals("Title vid00000003", text(b.tvVideoName))
        activity.playNextVideoButton.performClick()
        assertEquals("vid00000001@0", player.loads.last())
        assertTrue(TestServer.waitUntil { activity.currentInfo?.id == "vid00000001" })
        assertEquals("Title vid00000001", text(b.tvVideoName))

        // A recommendation plays from the recommendation list, which hides the related row.
        recom.getChildAt(3).performClick()
        // Recommendation 3, "City of Stars Ep 2", is vid00000005. Playing from the recommendation
        // list hides the related row.
        assertEquals("vid00000005@0", player.loads.last())
        assertEquals(View.GONE, b.rcvRelateContainer.visibility)
        assertTrue(TestServer.waitUntil { text(b.tvVideoName) == "City of Stars Ep 2" && activity.currentInfo?.id == "vid00000005" })
    }

    @Test
    fun nextPlaysTheLastItemThenWrapsToTheFirst() {
        val activity = PlayerDriver.open(PlayerDriver.beans("vid00000001", "vid00000002"), 0).get()
        val player = RecordingPlayer()
        PlayerDriver.listener(activity).onReady(player)
        activity.playNextVideoButton.performClick()
        // Two items opened at 0: the first next goes to index 1, the second wraps back to index 0.
        assertEquals("vid00000002@0", player.loads.last())
        activity.playNextVideoButton.performClick()
        assertEquals("vid00000001@0", player.loads.last())
    }

    @Test
    fun longListIsCutAroundPositionAndOnlyFirstRecommendationJoinsExistingGuesses() {
        // Ids repeat every 8 items through it % 8 + 1. Position 35 therefore gives 35 % 8 = 3,
        // plus 1, which is vid00000004, the id loaded below.
        val list = ArrayList((0 until 40).map { FeedBean().apply { id = "vid0000000" + (it % 8 + 1); title = "T$it" } })
        Global.instance().guessULikes = PlayerDriver.beans("vid00000007")
        val activity = PlayerDriver.open(list, 35).get()
        // The 40-item list is cut down to 15 items in the related row.
        assertEquals(15, activity.binding.rcvRelateContainer.adapter!!.itemCount)
        val player = RecordingPlayer()
        PlayerDriver.listener(activity).onReady(player)
        assertEquals(listOf("vid00000004@0"), player.loads)
        assertTrue(TestServer.waitUntil { activity.binding.llRecomContainer.childCount == 3 })
        // Unlike the first test, where no guesses existed and all four recommendations were saved,
        // only vid00000005 is written here.
        assertTrue(TestServer.waitUntil { stored(activity, Common.localGuessLike) == listOf("vid00000005") })
    }

    @Test
    fun unknownVideoHidesCommentsAndBadIdIsNotLoaded() {
        // extractorFailedCount is global and not reset in setUp, so the check compares it with the
        // value read before the test.
        val failed = Global.instance().extractorFailedCount
        val list = PlayerDriver.beans("vidunknown1", "short")
        val activity = PlayerDriver.open(list, 0).get()
        PlayerDriver.listener(activity).onReady(RecordingPlayer())
        assertTrue(TestServer.waitUntil { activity.binding.tvComments.visibility == View.GONE })
        // An id the stub server doesn't hold hides the comment count and adds exactly one
        // extractor failure.
        assertEquals(failed + 1, Global.instance().extractorFailedCount)

        val player = RecordingPlayer()
        PlayerDriver.listener(PlayerDriver.open(list, 1).get()).onReady(player)
        // With the "short" id at the opened position, the player receives no load at all.
        assertEquals(emptyList<String>(), player.loads)
    }

    @Test
    fun favouriteAddAndRemoveShareAndRate() {
        val activity = PlayerDriver.open(PlayerDriver.beans("vid00000001"), 0).get()
        PlayerDriver.listener(activity).onReady(RecordingPlayer())
        val save = activity.binding.tvAddTo
        assertTrue(TestServer.waitUntil { activity.currentInfo != null })
        assertEquals(activity.getString(R.string.text_AddTo), text(save))
        save.performClick()
        // Adding a favourite turns the button's label into cancel, shows the success toast and
        // writes the id to the favourites file.
        assertTrue(TestServer.waitUntil { text(save) == activity.getString(R.string.text_cancel) })
        assertEquals(activity.getString(R.string.text_favsuccess), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("vid00000001"), stored(activity, Common.localFavorite))
        save.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(TestServer.waitUntil { text(save) == activity.getString(R.string.text_AddTo) })
        assertEquals(emptyList<String>(), stored(activity, Common.localFavorite))

        activity.findViewById<View>(R.id.tv_share_app).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the store's details path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + activity.packageName))
        activity.findViewById<View>(R.id.tv_zan).performClick()
        // Rating opens the market URI of this package.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun historyOnPauseBackAndEnd() {
        val controller = PlayerDriver.open(PlayerDriver.beans("vid00000001", "vid00000002", "vid00000003"), 0)
        val activity = controller.get()
        val player = RecordingPlayer()
        val listener = PlayerDriver.listener(activity)
        listener.onReady(player)
        // A 2700 s duration is what the near-the-end rule below is measured against.
        listener.onVideoDuration(player, 2700f)
        // 45 s in: kept (3 s earlier) as a start time.
        listener.onCurrentSecond(player, 45f)
        controller.pause()
        // The pause writes the entry: 45 s less 3 s gives the "&t=42" suffix on vid00000001.
        assertTrue(TestServer.waitUntil { stored(activity, Common.localHistory).firstOrNull() == "vid00000001&t=42" })
        controller.resume()

        // At the end: counted, saved without a start time, the next one plays and shows.
        listener.onStateChange(player, PlayerConstants.PlayerState.ENDED)
        // ENDED loads the next item, vid00000002, from 0. The finished item is stored again
        // without a time and counted once in the played-video number.
        assertEquals("vid00000002@0", player.loads.last())
        assertTrue(TestServer.waitUntil { stored(activity, Common.localHistory).firstOrNull() == "vid00000001" })
        assertEquals(1, Helper(activity).loadIntData(Common.NoOfPlayedVideo))
        assertTrue(TestServer.waitUntil { activity.currentInfo?.id == "vid00000002" })
        assertEquals("Title vid00000002", text(activity.binding.tvVideoName))

        // Less than 2 minutes before the end: no start time kept; back leaves the player.
        listener.onCurrentSecond(player, 2650f)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(TestServer.waitUntil { stored(activity, Common.localHistory).take(2) == listOf("vid00000002", "vid00000001") })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reminderTwoMinutesAfterPauseOpensMainWhichOpensPlayer() {
        val controller = PlayerDriver.open(PlayerDriver.beans("vid00000001", "vid00000002"), 1)
        PlayerDriver.listener(controller.get()).onReady(RecordingPlayer())
        val manager = controller.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Resumed within the 2 minutes: no reminder.
        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        controller.resume()
        // Pausing at 0 s, resuming at 60 s, then waiting 120 s more posts nothing, so the resume
        // drops the pending reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // 119 s after the pause there is still nothing, and at 120 s exactly one notification is
        // there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val notification = shadowOf(manager).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("vid00000002", tap.getStringExtra("VideoId"))
        // The tap opens MainActivity with the id and title of the item on screen, position 1.
        assertEquals("Title vid00000002", tap.getStringExtra("Title"))

        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(main.packageName + "exampleapp://ytplayer", open.dataString)
        val again = Robolectric.buildActivity(YtPlayerActivity::class.java, open).setup().get()
        val player = RecordingPlayer()
        PlayerDriver.listener(again).onReady(player)
        // The player opened from that intent loads the reminded video from 0.
        assertEquals(listOf("vid00000002@0"), player.loads)
    }
}
