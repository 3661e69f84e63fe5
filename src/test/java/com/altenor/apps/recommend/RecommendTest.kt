package com.altenor.apps.recommend

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.altenor.apps.TestServer
import com.altenor.apps.apis.DefaultHttpJsonManager
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.model.FeedBean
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

/** Recommend tab: MainActivity → bottom navigation → Recommend, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    lateinit var main: MainActivity

    @Before
    fun setUp() {
        Global.instance().curServer = TestServer.start()
        Global.instance().lang = "en"
        Global.instance().extractorFailedCount = 0
        Global.instance().reachedQuota = false
        Global.instance().regionDetect = false
        Global.regionCode = "JP"
        // As the splash leaves it: the menu fetched, so Home neither fetches nor fails over the
        // server (empty: no Home tabs load beside the Recommend tab).
        Global.instance().menuConfig = arrayListOf()
    }

    /** Opens the Recommend tab the way a tap on the bottom navigation does. */
    private fun openRecommend(server: String = Global.instance().curServer): RecommendFragment {
        Global.instance().curServer = server
        DefaultHttpJsonManager.getInstance(server) // a changed server is picked up as on fail-over
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_recommend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_recommend, main.navController.currentDestination!!.id)
        return host().primaryNavigationFragment as RecommendFragment
    }

    private fun host() = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager

    private fun click(f: RecommendFragment, position: Int) {
        assertTrue(TestServer.waitUntil { f.mItemList.findViewHolderForAdapterPosition(position) != null })
        f.mItemList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Waits for the child list, returns its arguments and goes back to the tab. */
    private fun childListArgs(): Bundle {
        assertTrue(TestServer.waitUntil { main.navController.currentDestination?.id == R.id.nav_child_video })
        val args = main.navController.currentBackStackEntry!!.arguments!!
        main.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        return args
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(args: Bundle) = (args.getSerializable("result") as ArrayList<FeedBean>).map { it.id }

    @Test
    fun feedShownFilteredAndEachClickLands() {
        var f = openRecommend()
        assertTrue(TestServer.waitUntil { f.mData.isNotEmpty() })
        assertEquals(View.VISIBLE, f.mItemList.visibility)
        // no sync icon in the title bar: nothing here wires it
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.iv_title_right).visibility)
        // Recommand_EN under ZhuiJu/; vid00000004 is allowed only in US, GB, SG, MY, so not in JP.
        assertEquals(listOf("Moonlit Palace", "Moonlit Palace (all episodes)", "Moonlit Palace Ep 2", "Kung Fu Kitchen"),
            f.mData.map { (it as FeedBean).title })

        // A folder with an absolute childPath: the child list with an empty path and the bean.
        click(f, 0)
        var args = childListArgs()
        assertEquals("", args.getString("path"))
        assertEquals("/ZhuiJu/DramaEng/Series1", (args.getSerializable("bean") as FeedBean).childPath)

        // A playlist: its videos in the child list.
        f = host().primaryNavigationFragment as RecommendFragment
        click(f, 1)
        args = childListArgs()
        assertEquals(listOf("vid00000001", "vid00000002", "vid00000003", "vid00000004", "vid00000008"), ids(args))

        // A single video, while the extractor works: the video and its related videos from it.
        Global.instance().extractorFailedCount = 0
        f = host().primaryNavigationFragment as RecommendFragment
        click(f, 2)
        args = childListArgs()
        assertEquals(listOf("vid00000002", "vid00000003", "vid00000001", "vid00000008", "vid00000005"), ids(args))

        // Once the extractor has failed twice the video goes to the player at its place in the list.
        Global.instance().extractorFailedCount = 2
        f = host().primaryNavigationFragment as RecommendFragment
        click(f, 2)
        assertTrue(TestServer.waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        val i = shadowOf(main).nextStartedActivity
        assertEquals("https://www.youtube.com/watch?v=vid00000002", i.getStringExtra("url"))
        assertEquals(2, i.getIntExtra("position", -1))
    }

    @Test
    fun noListWhenTheServerFailsOrInChina() {
        var f = openRecommend(TestServer.start() + "down/")
        assertTrue(TestServer.waitUntil { f.mItemList.visibility == View.GONE })
        assertEquals(0, f.mData.size)

        // This package loads no recommendations in CN.
        Global.regionCode = "CN"
        f = openRecommend(TestServer.start())
        TestServer.waitUntil(1500) { false }
        assertEquals(0, f.mData.size)
    }
}
