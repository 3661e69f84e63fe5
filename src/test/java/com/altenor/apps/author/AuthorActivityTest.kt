/*
 * Drives the author screen against the test server in two ways. One test starts in the player,
 * follows the author-name click into an AuthorActivity built from the intent the player started,
 * picks an upload, and hands the result back to the player. The other opens the screen directly
 * for three channels with a German content language. setUp clears the shared Global history and
 * guess-you-like lists and leaves ads enabled, so every test starts from the same state before any
 * activity is built.
 */
package com.altenor.apps.author

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.altenor.apps.TestServer
import com.altenor.apps.playerYT.PlayerDriver
import com.altenor.apps.playerYT.RecordingPlayer
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthorActivityTest {
    @Before
    fun setUp() {
        TestServer.start()
        Global.instance().histories = null
        Global.instance().guessULikes = null
        ConfigEntity.isDisableAds = false
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun authorPageFromPlayerShowsChannelAndPickedUploadPlaysInPlayer() {
        // Opens the player on a one-item list at index 0. onReady hands it a RecordingPlayer,
        // which keeps each requested load as a string in loads for the assertion after the result
        // comes back.
        val player = PlayerDriver.open(PlayerDriver.beans("vid00000002"), 0).get()
        val yt = RecordingPlayer()
        PlayerDriver.listener(player).onReady(yt)
        // The author name is clicked only after currentInfo has arrived from the test server, so
        // the click acts on a loaded video.
        assertTrue(TestServer.waitUntil { player.currentInfo != null })
        player.binding.tvAuthorName.performClick()
        val started = shadowOf(player).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        assertEquals(player.packageName + "altenor://author", started.intent.dataString)

        // Building from a copy of the started intent gives AuthorActivity the same data and extras
        // as the real launch.
        val author = Robolectric.buildActivity(AuthorActivity::class.java, Intent(started.intent)).setup().get()
        val uploads = author.findViewById<RecyclerView>(R.id.rcv_video_container)
        assertTrue(TestServer.waitUntil { uploads.adapter!!.itemCount == 8 })
        assertEquals("125,000 subscribers", text(author, R.id.channel_subscriber_view))
        assertTrue(TestServer.waitUntil {
            author.findViewById<ImageView>(R.id.channel_banner_image).drawable != null &&
                author.findViewById<ImageView>(R.id.channel_avatar_view).drawable != null
        })
        // Advancing the main looper lets the RecyclerView bind and lay out its rows; without it
        // findViewHolderForAdapterPosition(2) may return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = uploads.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Moonlit Palace Ep 3", row.findViewById<TextView>(R.id.itemTitleView).text.toString())
        row.findViewById<View>(R.id.itemRoot).performClick()
        // Clicking the third row finishes the author screen with RESULT_OK, the row's video id and
        // its adapter position 2.
        assertEquals(Activity.RESULT_OK, shadowOf(author).resultCode)
        val result = shadowOf(author).resultIntent
        assertEquals("vid00000003", result.getStringExtra("VideoId"))
        assertEquals(2, result.getIntExtra("position", -1))

        // Delivers the author result to the player as onActivityResult would. The player then
        // loads vid00000003 from its start and keeps its eight related items.
        shadowOf(player).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertEquals("vid00000003@0", yt.loads.last())
        assertEquals(8, player.binding.rcvRelateContainer.adapter!!.itemCount)
        assertTrue(TestServer.waitUntil { player.binding.tvVideoName.text.toString() == "Moonlit Palace Ep 3" })
    }

    @Test
    fun subscriberCountByContentLanguageZeroAndMissing() {
        val ctx = RuntimeEnvironment.getApplication()
        // commit() stores "de" synchronously, so the activities opened below format the count with
        // German grouping: 125000 becomes "125.000".
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
            .putString(ctx.getString(R.string.content_language_key), "de").commit()
        fun open(channel: String): AuthorActivity {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ctx.packageName + "altenor://author"))
                .putExtra("mUploaderUrl", "https://www.youtube.com/channel/$channel")
            val a = Robolectric.buildActivity(AuthorActivity::class.java, intent).setup().get()
            // The lottie animation going GONE marks the end of loading, so the subscriber view is
            // read only after the channel's answer is applied.
            assertTrue(TestServer.waitUntil { a.findViewById<View>(R.id.lottieAnimation).visibility == View.GONE })
            return a
        }
        assertEquals("125.000 subscribers", text(open("UCstubchannel001"), R.id.channel_subscriber_view))
        // A channel whose count is zero shows the no_subscribers text, and a channel with no count
        // hides the view.
        assertEquals(ctx.getString(R.string.no_subscribers), text(open("UCstubchannel002"), R.id.channel_subscriber_view))
        assertEquals(View.GONE, open("UCstubchannel003").findViewById<View>(R.id.channel_subscriber_view).visibility)
    }
}
