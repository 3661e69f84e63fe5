/*
 * Tests the list screen that the player's list buttons open. `start` builds a view intent that
 * carries the related list and a page title, checks that it resolves to VideoListActivity, and
 * launches the activity with Robolectric. One test taps a row and reads the result that the
 * activity hands back before finishing. The other checks the saved-list sync button: with no
 * account it first sends the user to login, and once an account email is stored it merges the
 * account's favourites into the list and into preferences.
 */
package com.altenor.apps.recommend

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.TestServer
import com.altenor.apps.member.Accounts
import com.altenor.apps.member.LoginActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.utils.Common
import com.altenor.chinesedrama.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoListActivityTest {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.start()
    }

    private fun bean(id: String, title: String) = FeedBean().also { it.id = id; it.title = title }

    /** The intent the UGC player builds for one of its list buttons. */
    private fun start(title: Int, list: List<FeedBean>): VideoListActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ctx.packageName + "altenor://videolist"))
            .putExtra("relatedList", ArrayList(list)).putExtra("PageTitle", ctx.getString(title))
        assertEquals(VideoListActivity::class.java.name, intent.resolveActivity(ctx.packageManager).className)
        return Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
    }

    /**
     * Measuring and laying out the RecyclerView into a 1000 by 4000 pixel box creates bound rows,
     * so findViewHolderForAdapterPosition returns a holder instead of null.
     */
    private fun items(activity: Activity) = activity.findViewById<RecyclerView>(R.id.items_list).also {
        it.measure(0, 0); it.layout(0, 0, 1000, 4000)
    }

    @Test
    fun showsListAndReturnsThePick() {
        val list = start(R.string.text_history, listOf(bean("vid00000001", "Ep 1"), bean("vid00000005&t=90", "Stars 2")))
        assertEquals("History", list.findViewById<TextView>(R.id.tv_title_name).text.toString())
        val rows = items(list)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val shadow = shadowOf(list)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The "&t=" suffix of a history entry becomes the start position.
        assertEquals("vid00000005", shadow.resultIntent.getStringExtra("VideoId"))
        assertEquals(90, shadow.resultIntent.getIntExtra("POSITION", -1))
        // Lower-case "position" is the tapped row index, kept separate from the upper-case start
        // time.
        assertEquals(1, shadow.resultIntent.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        assertEquals(2, (shadow.resultIntent.getSerializableExtra("relatedList") as ArrayList<FeedBean>).size)
        assertTrue(list.isFinishing)
    }

    @Test
    fun savedListSyncsFavouritesWithTheAccount() {
        val list = start(R.string.text_savedlist, listOf(bean("vid00000001", "Ep 1")))
        val sync = list.findViewById<android.view.View>(R.id.iv_title_right)
        assertEquals(android.view.View.VISIBLE, sync.visibility)
        // No account yet: the login screen comes first.
        sync.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        // A nanoTime suffix gives every run a new address, so registration never meets an account
        // left by an earlier run.
        val email = "list" + System.nanoTime() + "@example.com"
        // The account is registered holding vid00000006, which the sync later adds after the local
        // vid00000001.
        Accounts.register(list, email, "secret1", "vid00000006")
        // commit writes the Email preference synchronously, so the next click already sees a
        // signed-in user.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("Email", email).commit()
        sync.performClick()
        // Two rows means the local entry plus the one favourite from the account.
        assertTrue(TestServer.waitUntil { items(list).adapter!!.itemCount == 2 })
        val stored = Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(ctx).getString(Common.localFavorite, null), YoutubeFeed::class.java)
        assertEquals(listOf("vid00000001", "vid00000006"), stored.items.map { it.id })
    }
}
