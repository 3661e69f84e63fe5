/*
 * Drives UgcActivity under Robolectric from the intent NavigationHelper builds, and checks what
 * the screen shows, what it starts and what it stores. Each test opens the activity through open
 * or navigate and waits for currentInfo to be set. It then clicks views, feeds player events or
 * idles the main looper, and asserts on views, started intents, request codes and Global's fields.
 * setUp starts TestServer and resets the Global fields the activity reads and writes. Every
 * controller built is kept in started so tearDown can wind it down, and tearDown sets ytPlayer
 * back to true.
 */
package com.altenor.apps.ugc

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.altenor.apps.TestServer
import com.altenor.apps.exoplayer.MyExoPlayer
import com.altenor.apps.exoplayer.listener.MyPlayerEventListener
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.StatisticsNoShow
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import com.google.gson.Gson
import com.altenor.apps.recommend.VideoListActivity
import com.altenor.apps.utils.NavigationHelper
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UgcActivityTest {
    /**
     * Video ids of the default three-item list that open builds, in the order the end-of-video
     * steps walk through them.
     */
    private val ids = listOf("vid00000001", "vid00000002", "vid00000003")
    /**
     * Every controller a test creates, whether through open or directly, so tearDown can wind each
     * one down.
     */
    private val started = ArrayList<ActivityController<UgcActivity>>()

    @Before
    fun setUp() {
        // Started before any activity is built, since the tests wait on TestServer.waitUntil for
        // the activity's asynchronous loads.
        TestServer.start()
        // With ytPlayer false, NavigationHelper routes to UgcActivity. With lang "en", English is
        // the preselected subtitle. With histories and guessULikes null, the empty-list dialogs
        // and the guess merge start from nothing.
        Global.instance().apply {
            ytPlayer = false; lang = "en"; histories = null; guessULikes = null; openAppFromNotify = false
        }
    }

    @After
    fun tearDown() {
        // Pause, then stop, then destroy, following the Android lifecycle order for each started
        // controller.
        started.forEach { it.pause().stop().destroy() }
        Global.instance().ytPlayer = true // the default other tests expect
    }

    private fun bean(id: String, title: String? = null) = FeedBean().also { it.id = id; it.title = title }

    /** The intent NavigationHelper builds for a pick from a caller activity. */
    private fun navigate(list: List<FeedBean>, position: Int): Intent {
        // A plain Activity is the caller, so the intent it would start can be read back from its
        // shadow without launching anything.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The id passed is the one at position, and the list goes along as an ArrayList copy.
        NavigationHelper.openYTPlayerWithId(caller, list[position].id, ArrayList(list), position)
        return shadowOf(caller).nextStartedActivity
    }

    /**
     * Opens UgcActivity on the default list at position 0 unless told otherwise, and returns the
     * controller once the first stream info has arrived.
     */
    private fun open(list: List<FeedBean> = ids.map { bean(it) }, position: Int = 0): ActivityController<UgcActivity> {
        val intent = navigate(list, position)
        // Confirms that ytPlayer being off really routed the pick to UgcActivity before the
        // activity is built from the intent.
        assertEquals(UgcActivity::class.java.name, intent.resolveActivity(ctx().packageManager).className)
        // setup runs create, start and resume, and the controller is recorded for tearDown.
        val controller = Robolectric.buildActivity(UgcActivity::class.java, intent).setup().also { started.add(it) }
        val ugc = controller.get()
        // Robolectric's audio output takes the short test stream at once, so the real player would
        // report its end at any moment: looping it leaves the end to the events the tests drive.
        ugc.player!!.repeatMode = Player.REPEAT_MODE_ONE
        // currentInfo is set once the stream info for the picked id has loaded; the tests read
        // titles and streams from it.
        assertTrue(TestServer.waitUntil { ugc.currentInfo != null })
        // The extracted source is handed to the player, which prepares it.
        assertTrue(ugc.player!!.playbackState != Player.STATE_IDLE)
        // Drops anything started during startup, so a test's next nextStartedActivity is the one
        // its own click caused.
        shadowOf(ugc).clearNextStartedActivities()
        return controller
    }

    private fun ctx(): Context = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * True once the activity has switched to the video with this id, for example after an end
     * event or a picked item.
     */
    private fun loads(ugc: UgcActivity, id: String) = TestServer.waitUntil { ugc.currentInfo?.id == id }

    /**
     * Advances the main looper's clock and runs every delayed message due within that time, such
     * as the 2 s related-list delay or the 1 s gap between retries.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun configChoosesPlayerAndUgcPlaysExtractedStream() {
        // With ytPlayer on, the same pick goes to the ytplayer URI instead of UgcActivity; the
        // flag is switched off again before opening.
        Global.instance().ytPlayer = true
        val yt = navigate(ids.map { bean(it) }, 0)
        assertEquals("com.altenor.chinesedramaexampleapp://ytplayer", yt.dataString)
        Global.instance().ytPlayer = false

        // A commentCount of 7.0 must show as "7", so the count comes from the passed bean and is
        // written without decimals.
        val first = bean("vid00000001", "Palace one").also { it.statisticsNoShow = StatisticsNoShow().apply { commentCount = 7.0 } }
        val ugc = open(listOf(first, bean("vid00000002"))).get()
        // The title bar shows the extracted stream's title, while mVideoName keeps the bean's own
        // title.
        assertEquals("Moonlit Palace Ep 1", ugc.tvVideoTitle!!.text.toString())
        assertEquals("Stub Channel", ugc.mAuthorName.text.toString())
        assertEquals("Palace one", ugc.mVideoName.text.toString())
        assertEquals("7", ugc.binding.tvComments!!.text.toString())
        // The stream and the English subtitle are merged and handed to the player, which prepares them.
        assertTrue(ugc.mediaSource is MergingMediaSource)
        // The first video stream's URL ends with the picked id, showing that the stream was
        // extracted for vid00000001.
        assertTrue(ugc.currentInfo!!.videoStreams[0].content.endsWith("videoplayback?v=vid00000001"))

        // The end of the video, as the player reports it to the app's listener: controller off, the
        // play button shows, and the next video of the list plays.
        val events = MyPlayerEventListener(MyExoPlayer(ugc.player!!, ugc.mPlayerView, ugc.mImageBtnPlay), ugc.mHandler)
        events.onPlayerStateChanged(true, Player.STATE_ENDED)
        assertEquals(false, ugc.mPlayerView.useController)
        assertEquals(View.VISIBLE, ugc.mImageBtnPlay.visibility)
        assertTrue(loads(ugc, "vid00000002"))
        assertEquals("Moonlit Palace Ep 2", ugc.tvVideoTitle!!.text.toString())

        // Author page (100) and comments get the current video.
        ugc.mAuthorName.performClick()
        val author = shadowOf(ugc).nextStartedActivityForResult
        assertEquals(100, author.requestCode)
        assertEquals("com.altenor.chinesedramaaltenor://author", author.intent.dataString)
        // The uploader URL belongs to vid00000002, the video now playing, not to the one opened
        // first.
        assertEquals("https://www.youtube.com/channel/UCstubchannel001", author.intent.getStringExtra("mUploaderUrl"))
        ugc.binding.tvComments!!.performClick()
        val comment = shadowOf(ugc).nextStartedActivity
        assertEquals("com.altenor.chinesedramaaltenor://comment", comment.dataString)
        // The comment screen is given the id of the current video, read after the switch.
        assertEquals("vid00000002", comment.getStringExtra("videoId"))

        // After the last video of the list, the first plays again.
        events.onPlayerStateChanged(true, Player.STATE_ENDED)
        // The list has two items, so ending the second wraps back to index 0.
        assertTrue(loads(ugc, "vid00000001"))
    }

    @Test
    fun subtitleSpinnerRebuildsSourceAndRelatedItemPlays() {
        val ugc = open().get()
        val spinner = ugc.findViewById<android.widget.Spinner>(R.id.spSub)
        assertEquals(View.VISIBLE, spinner.visibility)
        // Three entries in this order; position 1, English, is selected because setUp set lang to
        // "en".
        assertEquals(listOf("No subtitles", "English", "Chinese"), (0 until spinner.count).map { spinner.getItemAtPosition(it).toString() })
        assertEquals(1, spinner.selectedItemPosition)
        spinner.setSelection(0)
        // setSelection only posts the selection callback. Idling the main looper runs it, which
        // stores the language and rebuilds the media source.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("nosub", Global.instance().lang)
        // With no subtitle the source is the bare progressive stream; choosing Chinese merges a
        // subtitle back in.
        assertTrue(ugc.mediaSource is ProgressiveMediaSource)
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zh", Global.instance().lang)
        assertTrue(ugc.mediaSource is MergingMediaSource)

        // A related item plays; without subtitles the spinner gives way to the share button.
        val related = ugc.mRelateContainer
        assertEquals(3, related.adapter!!.itemCount)
        // RecyclerView creates view holders only during layout, so it is measured and given a size
        // before one can be clicked.
        related.measure(0, 0); related.layout(0, 0, 2000, 1000)
        // The third related item is vid00000003, as the wait that follows checks.
        related.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(loads(ugc, "vid00000003"))
        // The spinner is hidden only after the new stream info arrives, so the test waits rather
        // than reading at once.
        assertTrue(TestServer.waitUntil { spinner.visibility == View.GONE })
        assertEquals(View.VISIBLE, ugc.binding.tvShareApp.visibility)
    }

    @Test
    fun listButtonsOpenVideoListAndPlayThePick() {
        val ugc = open().get()
        // Empty history and favourites only say so.
        ugc.binding.tvHistorylist.performClick()
        // The history check answers at once, so the dialog is already there right after the click.
        assertEquals(ctx().getString(R.string.text_listisempty), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ugc.binding.tvFavlist.performClick()
        // Favourites are read asynchronously, so the test waits for the dialog's message.
        assertTrue(TestServer.waitUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString() == ctx().getString(R.string.text_favIsEmpty) })

        // 2 s after the stream arrives its related videos become the list and the guesses.
        idleFor(2)
        ugc.binding.tvList1.performClick()
        val relatedList = shadowOf(ugc).nextStartedActivityForResult
        // Request codes seen in this test: 101 for the related list, 102 for history, 103 for
        // favourites and 104 for tvList3.
        assertEquals(101, relatedList.requestCode)
        assertEquals(VideoListActivity::class.java.name, relatedList.intent.resolveActivity(ctx().packageManager).className)
        // The extra is the related videos of vid00000001 as a serialized ArrayList of FeedBean,
        // read back with an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("vid00000002", "vid00000003", "vid00000008", "vid00000004"),
            (relatedList.intent.getSerializableExtra("relatedList") as ArrayList<FeedBean>).map { it.id })
        ugc.binding.tvList3.performClick()
        assertEquals(104, shadowOf(ugc).nextStartedActivityForResult.requestCode)

        // Favourite toggle, then the saved list holds it.
        val addTo = ugc.findViewById<TextView>(R.id.tv_add_to)
        addTo.performClick()
        // The toggle is saved asynchronously; once it is done, the button reads the cancel text.
        assertTrue(TestServer.waitUntil { addTo.text.toString() == ctx().getString(R.string.text_cancel) })
        ugc.binding.tvFavlist.performClick()
        // Favourites now hold one item, so a list screen opens instead of the dialog; peek waits
        // for it without consuming it.
        assertTrue(TestServer.waitUntil { shadowOf(ugc).peekNextStartedActivityForResult() != null })
        val saved = shadowOf(ugc).nextStartedActivityForResult
        assertEquals(103, saved.requestCode)
        assertEquals(ctx().getString(R.string.text_savedlist), saved.intent.getStringExtra("PageTitle"))
        // Setting the in-memory history is enough for the next click to open the list at once,
        // with no wait.
        Global.instance().histories = arrayListOf(bean("vid00000005&t=90"))
        ugc.binding.tvHistorylist.performClick()
        assertEquals(102, shadowOf(ugc).nextStartedActivityForResult.requestCode)

        // The related list screen's pick comes back and plays.
        val list = Robolectric.buildActivity(VideoListActivity::class.java, Intent(relatedList.intent)).setup().get()
        val items = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items_list)
        items.measure(0, 0); items.layout(0, 0, 1000, 3000)
        // Position 1 of the related list is vid00000003.
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val result = shadowOf(list)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Hands the picked result back as the finished VideoListActivity would, under the related
        // list's request.
        shadowOf(ugc).receiveResult(relatedList.intent, result.resultCode, result.resultIntent)
        assertTrue(loads(ugc, "vid00000003"))
        // The activity's intent now carries the picked position, 1.
        assertEquals(1, ugc.intent.getIntExtra("position", -1))
        // The related list is now the one of the video playing.
        idleFor(2)
        ugc.binding.tvList1.performClick()
        @Suppress("UNCHECKED_CAST")
        val nowRelated = (shadowOf(ugc).nextStartedActivityForResult.intent.getSerializableExtra("relatedList") as ArrayList<FeedBean>).map { it.id }
        // After the switch, the related list comes from vid00000003's stream and so does not
        // include that video itself.
        assertTrue(nowRelated.isNotEmpty() && "vid00000003" !in nowRelated)
    }

    @Test
    fun linkStartTimeInSecondsIsWhereThePreparedStreamStarts() {
        // The id carries a start time of "&t=1s", and the activity is built straight from the
        // navigation intent.
        val ugc = Robolectric.buildActivity(UgcActivity::class.java, navigate(listOf(bean("vid00000002&t=1s")), 0)).setup().also { started.add(it) }.get()
        assertTrue(TestServer.waitUntil { ugc.currentInfo != null })
        // One second is stored as a POSITION extra of 1000 ms.
        assertEquals(1000, ugc.intent.getIntExtra("POSITION", -1))
        // Loaded again from the link, as a retry does: the prepared stream seeks to the start time.
        val seeks = ArrayList<Long>()
        // Registered before the reload so the seek made while preparing is captured; only seek
        // discontinuities are kept.
        ugc.player!!.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(newPosition.positionMs)
            }
        })
        ugc.loadStreamInfo("")
        assertTrue(TestServer.waitUntil { ugc.currentInfo != null })
        // The first seek lands at 1000 ms, the start time from the link.
        assertEquals(1000L, seeks.firstOrNull())
    }

    @Test
    fun failedExtractionRetriesFourTimesThenShowsError() {
        // vid99999999 does not extract, so every load of it fails.
        val controller = Robolectric.buildActivity(UgcActivity::class.java, navigate(listOf(bean("vid99999999")), 0)).setup().also { started.add(it) }
        val ugc = controller.get()
        val panel = ugc.findViewById<View>(R.id.ll_message_panel)
        // The first failure raises retryCount to 1 without any idling.
        assertTrue(TestServer.waitUntil { ugc.retryCount == 1 })
        // Each further retry is due 1 s after the last, so one second of idling brings retryCount
        // to 2, 3 and then 4 while the error panel stays hidden.
        for (n in 2..4) {
            idleFor(1)
            assertTrue(TestServer.waitUntil { ugc.retryCount == n })
            assertTrue(panel.visibility != View.VISIBLE)
        }
        idleFor(1)
        // The failure after the fourth retry shows the error panel instead of retrying, and
        // retryCount goes back to 0.
        assertTrue(TestServer.waitUntil { panel.visibility == View.VISIBLE })
        assertEquals(0, ugc.retryCount)
        assertTrue(ugc.findViewById<TextView>(R.id.error_message_view).text.contains("vid99999999"))
        ugc.findViewById<View>(R.id.error_button_retry).performClick()
        // Retry on the error panel finishes this activity.
        assertTrue(ugc.isFinishing)
    }

    @Test
    fun pauseSavesHistoryNotifiesLaterAndAnHourReturnsToMain() {
        // Guesses stored earlier, as the splash screen reads them: the player adds its first related video.
        Global.instance().guessULikes = arrayListOf(bean("vid00000006"), bean("vid00000007"))
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx())
        // The same guesses are stored as YoutubeFeed JSON under Common.localGuessLike, the form
        // the splash screen reads.
        prefs.edit().putString(Common.localGuessLike, Gson().toJson(YoutubeFeed().also { it.items = Global.instance().guessULikes!! })).commit()
        val controller = open()
        val ugc = controller.get()
        controller.pause()
        // Pausing puts vid00000001 at the front of history, asynchronously.
        assertTrue(TestServer.waitUntil { Global.instance().histories?.firstOrNull()?.id == "vid00000001" })
        val notifications = shadowOf(ctx().getSystemService(NotificationManager::class.java))
        // Resuming within 120 s cancels the reminder; the one after the next pause comes 120 s later.
        idleFor(60)
        // Resuming 60 s in cancels the pending reminder, and the new pause restarts the 120 s
        // wait. After 61 s more, 121 s after the first pause, nothing has been posted.
        controller.resume().pause()
        idleFor(61)
        assertEquals(0, notifications.allNotifications.size)
        // The related video goes to the head of the guesses, ahead of the two stored earlier.
        assertTrue(TestServer.waitUntil { Global.instance().guessULikes?.map { it.id } == listOf("vid00000002", "vid00000006", "vid00000007") })
        idleFor(60)
        // At 121 s after the second pause, one notification is out, and its video id is recorded
        // in videoIds.
        assertEquals(1, notifications.allNotifications.size)
        assertEquals("vid00000002", prefs.getString("videoIds", null))

        // After an hour's pause the main screen opens instead.
        prefs.edit().putLong("pauseTimeAt", System.currentTimeMillis() - 3600 * 1000L - 1).commit()
        controller.resume()
        assertEquals("com.altenor.chinesedramaaltenor://main", shadowOf(ugc).nextStartedActivity.dataString)
        // The resume clears pauseTimeAt to 0 after using it.
        assertEquals(0L, prefs.getLong("pauseTimeAt", -1))
    }
}
