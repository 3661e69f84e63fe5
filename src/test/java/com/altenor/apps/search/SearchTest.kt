package com.altenor.apps.search

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.TestServer
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.recommend.model.RecomData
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Search: the search screen as the Home search cell opens it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone-sized screen, so the video list gets room below the playlist grid
class SearchTest {
    lateinit var main: MainActivity

    @Before
    fun setUp() {
        Global.instance().curServer = TestServer.start()
        Global.instance().extractorFailedCount = 0
        Global.instance().reachedQuota = false
        Global.instance().regionDetect = false
        Global.regionCode = "US"
        // As the splash leaves it: the menu fetched, so Home fetches nothing (empty: no Home tabs load).
        Global.instance().menuConfig = arrayListOf()
    }

    /** MainActivity, then the search screen opened as HorizListAdapter's search cell opens it. */
    private fun openSearch(keyword: String?): SearchFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.action_moviehome_to_search, keyword?.let { bundleOf("keyword" to it) })
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment as SearchFragment
    }

    private fun ids(f: SearchFragment) = f.mAdapter.data.map { (it as FeedBean).id }

    private fun layout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun click(rv: RecyclerView, position: Int) {
        layout()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun playerIntent(): Intent? {
        TestServer.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun keywordShowsPlaylistsAndVideosAndMorePagesOnScroll() {
        val f = openSearch("palace")
        assertTrue(TestServer.waitUntil { f.mAdapter.data.size == 3 && f.listAdapter.data.size == 1 })
        assertEquals("palace", f.mInput.text.toString())
        assertEquals(listOf("vid00000001", "vid00000002", "vid00000003"), ids(f))
        assertEquals("https://www.youtube.com/playlist?list=PLstub000001", (f.listAdapter.data[0] as RecomData).url)

        // Scrolling to the end loads page 2; the last page names no further one, so scrolling again adds nothing.
        layout()
        f.rv_items!!.scrollBy(0, 500)
        assertTrue(TestServer.waitUntil { f.mAdapter.data.size == 4 })
        layout()
        f.rv_items!!.scrollBy(0, 500)
        TestServer.waitUntil(1500) { false }
        assertEquals(listOf("vid00000001", "vid00000002", "vid00000003", "vid00000008"), ids(f))
        assertEquals(View.GONE, f.lottieAnimationView!!.visibility)
    }

    @Test
    fun dataApiSearchWhenTheExtractorFindsNothing() {
        val f = openSearch("palace")
        assertTrue(TestServer.waitUntil { f.mAdapter.data.size == 3 && f.listAdapter.data.size == 1 })
        // Only the Data API's index carries this tag; the extractor's search answers no videos and
        // no playlists, so the grid keeps none of the last search's.
        f.mInput.setText("宫廷")
        f.mSearch.performClick()
        assertTrue(TestServer.waitUntil { f.mAdapter.data.isNotEmpty() })
        assertEquals(listOf("vid00000001"), ids(f))
        assertEquals(0, f.listAdapter.data.size)
        assertEquals(null, f.nextPageUrl)
    }

    @Test
    fun emptyKeywordAsksForInput() {
        val f = openSearch(null)
        f.mInput.setText("   ")
        f.mSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.text_inputkeywords), ShadowToast.getTextOfLatestToast())
        TestServer.waitUntil(1000) { false }
        assertEquals(0, f.mAdapter.data.size)
        assertEquals(0, f.listAdapter.data.size)
    }

    @Test
    fun videoAndPlaylistClicksOpenThePlayer() {
        val f = openSearch("palace")
        assertTrue(TestServer.waitUntil { f.mAdapter.data.size == 3 && f.listAdapter.data.size == 1 })

        // A video: the player gets the found videos and the clicked one's position among them.
        click(f.rv_items!!, 1)
        var i = playerIntent()!!
        assertEquals("https://www.youtube.com/watch?v=vid00000002", i.getStringExtra("url"))
        assertEquals(1, i.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        var list = i.getSerializableExtra("relatedList") as ArrayList<FeedBean>
        assertEquals(listOf("vid00000001", "vid00000002", "vid00000003"), list.map { it.id })

        // A playlist: its videos (PlayListItems), played from the first.
        click(f.rv_playlist!!, 0)
        i = playerIntent()!!
        assertEquals("https://www.youtube.com/watch?v=vid00000001", i.getStringExtra("url"))
        assertEquals(0, i.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        list = i.getSerializableExtra("relatedList") as ArrayList<FeedBean>
        assertEquals(listOf("vid00000001", "vid00000002", "vid00000003", "vid00000004", "vid00000008"), list.map { it.id })
    }
}
