/*
 * Tests the comment screen. In the first test the player's comments button starts an intent, the
 * test builds CommentActivity from that intent, and the rows it loads from the stub server are
 * checked. Other cases cover an ID the server fails on (error dialog, loader hidden) and a short
 * ID (loader left showing, no adapter). The last part shows that a small history hides the
 * comments button in a newly opened player.
 */
package com.altenor.apps.ugc

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.TestServer
import com.altenor.apps.playerYT.PlayerDriver
import com.altenor.apps.playerYT.RecordingPlayer
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommentActivityTest {
    @Before
    fun setUp() {
        TestServer.start()
        // Clearing the shared Global lists stops history left by an earlier test from changing
        // whether the player shows its comments button.
        Global.instance().histories = null
        Global.instance().guessULikes = null
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun commentsPageFromPlayerListsTheVideosComments() {
        val player = PlayerDriver.open(PlayerDriver.beans("vid00000001"), 0).get()
        // Sending onReady through the player's listener makes it fetch the current video's info,
        // and the comments button is only clicked after that info arrives.
        PlayerDriver.listener(player).onReady(RecordingPlayer())
        assertTrue(TestServer.waitUntil { player.currentInfo != null })
        player.binding.tvComments.performClick()
        val intent = shadowOf(player).nextStartedActivity
        assertEquals(player.packageName + "altenor://comment", intent.dataString)

        val page = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_comments)
        assertTrue(TestServer.waitUntil { list.adapter!!.itemCount == 3 })
        assertEquals("Moonlit Palace Ep 1", text(page.window.decorView, R.id.title_view))
        assertEquals(View.GONE, page.findViewById<View>(R.id.lottieAnimation).visibility)
        // Idling the main looper for 100 ms lets the RecyclerView lay out its three rows so the
        // first view holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mei", text(row, R.id.itemTitleView))
        assertEquals("Best first episode in years!", text(row, R.id.itemDesc))
        assertEquals("54", text(row, R.id.detail_thumbs_up_count_view))
        // The thumbnail image arrives later than the row text, so the test polls until a drawable
        // is set.
        assertTrue(TestServer.waitUntil { row.findViewById<ImageView>(R.id.itemThumbnailView).drawable != null })
    }

    @Test
    fun failedCommentsStopTheLoaderAndTellTheUser() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.altenor.chinesedramaaltenor://comment"))
            .putExtra("videoId", "vidUnknown1").putExtra("title", "T")
        val page = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        assertTrue(TestServer.waitUntil { ShadowDialog.getLatestDialog() != null })
        assertEquals(View.GONE, page.findViewById<View>(R.id.lottieAnimation).visibility)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(page.getString(R.string.error_failedconnect), message.toString())
    }

    @Test
    fun shortIdShowsOnlyLoaderAndFewHistoriesHideTheEntry() {
        // An ID shorter than the 11-character stub IDs gets no request: the loader stays visible
        // and the list never gets an adapter.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.altenor.chinesedramaaltenor://comment"))
            .putExtra("videoId", "vid0001").putExtra("title", "T")
        val page = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.lottieAnimation).visibility)
        assertNull(page.findViewById<RecyclerView>(R.id.rv_comments).adapter)

        // A single history entry is enough for the next opened player to hide its comments button.
        Global.instance().histories = PlayerDriver.beans("vid00000003")
        val player = PlayerDriver.open(PlayerDriver.beans("vid00000001"), 0).get()
        assertEquals(View.GONE, player.binding.tvComments.visibility)
    }
}
