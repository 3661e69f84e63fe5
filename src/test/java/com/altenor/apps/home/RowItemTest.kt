package com.altenor.apps.home

import com.altenor.apps.TestServer
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.home.HomeScreens.childItems
import com.altenor.apps.home.HomeScreens.clickItem
import com.altenor.apps.home.HomeScreens.idle
import com.altenor.apps.home.HomeScreens.ids
import com.altenor.apps.home.HomeScreens.items
import com.altenor.apps.model.FeedBean
import com.altenor.apps.playerYT.YtPlayerActivity
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What a tap on an item of a Home row opens. The "Hot" row holds a playlist, a folder, a search cell, videos. */
@RunWith(RobolectricTestRunner::class)
class RowItemTest {
    @Before
    fun setUp() = HomeScreens.reset()

    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun childListShown(main: MainActivity) = TestServer.waitUntil {
        main.navController.currentDestination?.id == R.id.nav_child_video && !childItems(main).isNullOrEmpty()
    }

    @Test
    fun itemOpensPlayerFolderOrSearch() {
        val main = HomeScreens.start().get()
        val hot = ids(items(main, "Hot"))

        // a plain video: interstitial (no fill), then the player with the row's list and position
        clickItem(main, "Hot", 3)
        val player = shadowOf(main).nextStartedActivity
        assertEquals(YtPlayerActivity::class.java.name, main.packageManager.resolveActivity(player, 0)?.activityInfo?.name)
        assertEquals("https://www.youtube.com/watch?v=vid00000002", player.getStringExtra("url"))
        assertEquals(3, player.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        assertEquals(hot, ids(player.getSerializableExtra("relatedList") as ArrayList<FeedBean>))

        // a folder (childPath "Series1" under the tab "ZhuiJu/DramaEng"): its child list
        clickItem(main, "Hot", 1)
        assertTrue(childListShown(main))
        assertEquals(listOf("vid00000001", "vid00000002", "vid00000003", "vid00000008"), ids(childItems(main)))
        back(main)

        // a search cell: the search screen with its title as keyword
        clickItem(main, "Hot", 2)
        assertEquals(R.id.nav_search, main.navController.currentDestination?.id)
        assertEquals("palace", main.navController.currentBackStackEntry?.arguments?.getString("keyword"))
    }

    @Test
    fun playlistAndGuessCellsFetchTheirList() {
        Global.instance().guessULikes = arrayListOf(FeedBean().apply { id = "vid00000002"; title = "Ep 2" })
        val main = HomeScreens.start().get()
        // MainActivity's start asks related videos of a video the stub doesn't hold: one failure
        TestServer.waitUntil(5000) { Global.instance().extractorFailedCount > 0 }
        val playable = listOf("vid00000001", "vid00000002", "vid00000003", "vid00000004")

        // playlist through the extractor
        Global.instance().extractorFailedCount = 0
        clickItem(main, "Hot", 0)
        assertTrue(childListShown(main))
        assertEquals(playable, ids(childItems(main))!!.take(4))
        back(main)

        // once the extractor has failed: the Data API's playlistItems
        Global.instance().extractorFailedCount = 1
        clickItem(main, "Hot", 0)
        assertTrue(childListShown(main))
        assertEquals(playable, ids(childItems(main))!!.filter { it.startsWith("vid0") }.take(4))
        assertEquals(false, Global.instance().reachedQuota)
        back(main)

        // a guess-you-like cell: the video and its related videos
        Global.instance().extractorFailedCount = 0
        clickItem(main, main.getString(R.string.text_guessyoulike), 0)
        assertTrue(childListShown(main))
        val related = ids(childItems(main))!!
        assertEquals("vid00000002", related[0])
        assertTrue(related.size > 1 && related.drop(1).none { it == "vid00000002" })
    }
}
