package com.altenor.apps.playlist

import android.os.Bundle
import android.widget.TextView
import com.altenor.apps.TestServer
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.home.HomeScreens
import com.altenor.apps.home.HomeScreens.childItems
import com.altenor.apps.home.HomeScreens.childList
import com.altenor.apps.home.HomeScreens.idle
import com.altenor.apps.home.HomeScreens.ids
import com.altenor.apps.model.FeedBean
import com.altenor.apps.playerYT.YtPlayerActivity
import com.altenor.chinesedrama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The child video list (CustomVideoListFragment) of a folder. */
@RunWith(RobolectricTestRunner::class)
class ChildVideoListTest {
    private val series1 = listOf("vid00000001", "vid00000002", "vid00000003", "vid00000008")

    @Before
    fun setUp() = HomeScreens.reset()

    private fun clickChild(main: MainActivity, position: Int) {
        val list = childList(main)!!
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun title(main: MainActivity) = main.findViewById<TextView>(R.id.tv_title_name).text.toString()

    @Test
    fun folderNestedFolderBackAndPlay() {
        val main = HomeScreens.start().get()
        HomeScreens.clickItem(main, "Hot", 1)
        assertTrue(TestServer.waitUntil { ids(childItems(main)) == series1 })
        assertEquals("Moonlit Palace", title(main))
        // the clicked folder's description shows on the first item
        assertEquals("A maid, an emperor and a secret letter in the palace.", childItems(main)!![0].description)

        // one level down (absolute childPath), and back to the parent list
        clickChild(main, 3)
        assertTrue(TestServer.waitUntil { ids(childItems(main)) == listOf("vid00000008", "vid00000002") })
        assertEquals("Moonlit Palace extras", title(main))
        assertEquals("Behind the scenes.", childItems(main)!![0].description)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(series1, ids(childItems(main)))
        assertEquals("Moonlit Palace", title(main))
        // back before the folder's feed arrives: the parent list stays as it was
        childList(main)!!.apply { scrollToPosition(3); idle() }.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        TestServer.waitUntil(1500) { false }
        assertEquals(series1, ids(childItems(main)))

        // a video: the player with the list and the clicked index
        clickChild(main, 1)
        val player = shadowOf(main).nextStartedActivity
        assertEquals(YtPlayerActivity::class.java.name, main.packageManager.resolveActivity(player, 0)?.activityInfo?.name)
        assertEquals(1, player.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        assertEquals(series1, ids(player.getSerializableExtra("relatedList") as ArrayList<FeedBean>))

        // back from the top level leaves the list
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.nav_home, main.navController.currentDestination?.id)
    }

    @Test
    fun childPathJoining() {
        val main = HomeScreens.start().get()
        fun open(path: String, childPath: String): List<String>? {
            val bean = FeedBean().apply { id = "vid00000001"; title = childPath; this.childPath = childPath }
            main.navController.navigate(R.id.action_moviehome_to_childvideo, Bundle().apply {
                putString("path", path)
                putSerializable("bean", bean)
            })
            TestServer.waitUntil { !childItems(main).isNullOrEmpty() }
            return ids(childItems(main)).also { main.navController.popBackStack(R.id.nav_home, false); idle() }
        }
        // relative: appended to the row's path
        assertEquals(series1, open("ZhuiJu/DramaEng", "Series1"))
        // relative with a head the path already ends in: the head is taken out of the path
        assertEquals(listOf("vid00000008", "vid00000002"), open("ZhuiJu/DramaEng", "DramaEng/Series1/Extras"))
        // absolute: used as given
        assertEquals(series1, open("", "/ZhuiJu/DramaEng/Series1"))
    }
}
