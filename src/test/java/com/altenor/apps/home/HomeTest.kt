package com.altenor.apps.home

import android.os.Bundle
import android.widget.TextView
import com.altenor.apps.TestServer
import com.altenor.apps.apis.MenuEntity
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.home.HomeScreens.childItems
import com.altenor.apps.home.HomeScreens.idle
import com.altenor.apps.home.HomeScreens.ids
import com.altenor.apps.home.HomeScreens.items
import com.altenor.apps.home.HomeScreens.rowConfigs
import com.altenor.apps.home.HomeScreens.views
import com.altenor.apps.model.FeedBean
import com.altenor.apps.search.SearchFragment
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Home tab's tabs (one per menu entry) and their rows with the feeds of the stub server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = HomeScreens.reset()

    private fun bean(id: String) = FeedBean().apply { this.id = id; title = id }

    private fun tabs(main: MainActivity) = views(main.window.decorView)
        .filter { it is TextView && it.parent.javaClass.simpleName == "SmartTabStrip" }.map { (it as TextView).text.toString() }

    @Test
    fun tabsRowsAndSeeAll() {
        Global.instance().histories = arrayListOf(bean("vid00000006"))
        Global.instance().guessULikes = arrayListOf(bean("vid00000002"), bean("vid00000007"))
        val main = HomeScreens.start().get()

        // menu entries the region/language/days filters let through
        assertEquals(listOf("Drama\nEng Sub", "Movies"), tabs(main))
        val recent = main.getString(R.string.text_recently_add)
        val history = main.getString(R.string.text_continuewatch)
        val guess = main.getString(R.string.text_guessyoulike)
        // fixed rows first, then the categories ("Korea only" is allowed in KR only)
        assertEquals(listOf(main.getString(R.string.text_search), recent, history, guess, "Hot", "Classic"),
            rowConfigs(main).map { it.title })
        // the tab's own folder, vid00000004 allowed in US; no shuffle in the first day
        assertTrue(TestServer.waitUntil { ids(items(main, recent)) == listOf("vid00000005", "vid00000004", "vid00000001") })
        assertEquals(listOf("vid00000006"), ids(items(main, history)))
        assertEquals(listOf("vid00000002", "vid00000007"), ids(items(main, guess)))
        // a row's feed is fetched when the row is first bound
        assertTrue(TestServer.waitUntil { ids(items(main, "Classic")) == listOf("vid00000007", "vid00000006") })
        val hot = ids(items(main, "Hot"))!!
        assertEquals(6, hot.size)

        // "see all" opens the child list with the row's items
        HomeScreens.holder(main, "Hot")!!.seeAll.performClick()
        idle()
        assertEquals(R.id.nav_child_video, main.navController.currentDestination?.id)
        assertEquals(hot, ids(childItems(main)))
    }

    @Test
    fun searchRowOpensTheSearchScreen() {
        val main = HomeScreens.start().get()
        val list = HomeScreens.rows(main)
        list.scrollToPosition(0)
        idle()
        (list.findViewHolderForAdapterPosition(0) as MainListAdapter.SearchHolder).title.performClick()
        idle()
        assertEquals(R.id.nav_search, main.navController.currentDestination?.id)
        val host = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        assertEquals("", search.mInput.text.toString())
        search.mInput.setText("palace")
        search.mSearch.performClick()
        assertTrue(TestServer.waitUntil { search.mAdapter.data.size == 3 })
    }

    @Test
    fun tabsComeBackFromSavedState() {
        val ctrl = HomeScreens.start()
        Global.instance().menuConfig = arrayListOf(MenuEntity("ZhuiJu/DramaEng", "Kept"))
        val state = Bundle()
        ctrl.pause().stop().saveInstanceState(state).destroy()
        // a new process: nothing in memory, the saved menu rebuilds the tabs without a fetch
        Global.instance().menuConfig = null
        val main = Robolectric.buildActivity(MainActivity::class.java)
            .create(state).start().restoreInstanceState(state).resume().visible().get()
        idle()
        assertEquals(listOf("Kept"), tabs(main))
        assertEquals(listOf("Kept"), Global.instance().menuConfig?.map { it.title })
    }

    @Test
    fun rowPathRules() {
        val main = HomeScreens.start().get()
        // relative category "Hot" hangs under the tab's path; its items keep the tab's path
        assertEquals("ZhuiJu/DramaEng", (HomeScreens.row(main, "Hot")!!.adapter as HorizListAdapter).mPath)

        // second tab "/ZhuiJu/MovieEng": its own folder, and the absolute category
        // "/ZhuiJu/DramaEng/Classic" read as given, with the first segment as the items' path
        HomeScreens.pager(main).currentItem = 1
        assertEquals(true, TestServer.waitUntil { (items(main, "Classic")?.size ?: 0) > 0 })
        val recent = main.getString(R.string.text_recently_add)
        assertEquals(listOf("vid00000006", "vid00000007"), ids(items(main, recent)))
        assertEquals(listOf("vid00000007", "vid00000006"), ids(items(main, "Classic")))
        assertEquals("ZhuiJu", (HomeScreens.row(main, "Classic")!!.adapter as HorizListAdapter).mPath)
        assertEquals("/ZhuiJu/MovieEng", (HomeScreens.row(main, recent)!!.adapter as HorizListAdapter).mPath)
    }
}
