/*
 * Opens each activity by resolving an intent through the package manager, built the way the app's
 * callers build it, and checks that the listed views exist. MainActivity stays open so its
 * navigation host can be walked through every bottom-navigation tab and two home actions. setUp
 * points Global at the test server, sets a one-entry menu and the US region, and sets
 * extractorFailedCount to zero, so every screen starts from the same shared state.
 */
package com.altenor.apps.framework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.altenor.apps.TestServer
import com.altenor.apps.apis.MenuEntity
import com.altenor.apps.member.LoginActivity
import com.altenor.apps.member.RegisterActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens every screen the way its caller does and finds its views. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Global.instance().curServer = TestServer.start()
        Global.instance().menuConfig = arrayListOf(MenuEntity("ZhuiJu/DramaEng", "Drama"))
        Global.instance().extractorFailedCount = 0
        Global.regionCode = "US"
    }

    private fun bean(id: String) = FeedBean().also { it.id = id; it.title = "Title $id" }

    /** Starts the activity the manifest routes [intent] to and checks its views; [keep] leaves it open. */
    private fun open(intent: Intent, vararg ids: Int, keep: Boolean = false): Activity {
        // resolveActivity matches the intent against the manifest's filters. A null result fails
        // the test with the intent in the message.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertNotNull("no activity for $intent", resolved)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(resolved!!.activityInfo.name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        // Runs the main-looper work posted during setup, so views added after onResume exist
        // before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The failure message is the resource entry name, so a missing view is named in the
        // report.
        for (id in ids) assertNotNull(app.resources.getResourceEntryName(id), controller.get().findViewById<View>(id))
        // Unless keep is set, the activity goes through pause, stop and destroy before the next
        // one opens. The returned object is then already destroyed.
        if (!keep) controller.pause().stop().destroy()
        return controller.get()
    }

    private fun uri(host: String, scheme: String = "altenor") =
        Intent(Intent.ACTION_VIEW, Uri.parse(app.packageName + scheme + "://" + host))

    @Test
    fun everyScreenOpensWithItsViews() {
        val list = arrayListOf(bean("vid00000002"), bean("vid00000001"))
        // players: the extras NavigationHelper.openYTPlayerWithId puts on either player's intent
        fun player(i: Intent) = i.putExtra("url", "https://www.youtube.com/watch?v=vid00000002")
            .putExtra("relatedList", list).putExtra("position", 0)
        open(player(uri("ugcplayer")), R.id.player_view, R.id.spSub, R.id.tv_favlist)
        open(uri("author").putExtra("mUploaderUrl", "https://www.youtube.com/channel/UCstubchannel001"),
            R.id.channel_title_view, R.id.rcv_video_container)
        open(uri("comment").putExtra("videoId", "vid00000001").putExtra("title", "Title"), R.id.rv_comments, R.id.title_view)
        open(uri("videolist").putExtra("relatedList", list).putExtra("PageTitle", "History"), R.id.items_list, R.id.lt_top)
        open(player(uri("ytplayer", "exampleapp")), R.id.youtube_player_view, R.id.tv_video_name, R.id.rcv_relate_container)
        open(Intent(app, LoginActivity::class.java), R.id.edt_name, R.id.btn_login, R.id.btn_register)
        open(Intent(app, RegisterActivity::class.java).putExtra("email", "a@b.c"), R.id.edt_re_password, R.id.btn_register)

        // MainActivity and its fragments, reached through the bottom navigation and the home actions
        val main = open(Intent(app, MainActivity::class.java), R.id.bottom_nav, R.id.llAds, keep = true)
        // The NavHostFragment's child fragment manager holds the current destination as its
        // primary navigation fragment, which shows reads.
        val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        fun shows(name: String, vararg ids: Int) {
            // Idling first lets a pending navigation commit before the primary fragment is read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val f = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(name, f.javaClass.simpleName)
            for (id in ids) assertNotNull(app.resources.getResourceEntryName(id), f.requireView().findViewById<View>(id))
        }
        shows("HomeFragment", R.id.stl_home_tab, R.id.vp_home_page)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        nav.selectedItemId = R.id.nav_recommend
        shows("RecommendFragment", R.id.items_list)
        nav.selectedItemId = R.id.nav_collect
        shows("CollectFragment", R.id.items_list, R.id.empty_view, R.id.tv_logout)
        nav.selectedItemId = R.id.nav_about
        shows("AboutFragment", R.id.tv_version_code, R.id.iv_feature)
        nav.selectedItemId = R.id.nav_home
        // A folder bean with a childPath, passed together with a content path as the arguments the
        // child-video destination reads.
        val folder = bean("vid00000001").also { it.childPath = "Series1" }
        host.navController.navigate(R.id.action_moviehome_to_childvideo, Bundle().apply {
            putString("path", "ZhuiJu/DramaEng/Hot"); putSerializable("bean", folder) })
        shows("CustomVideoListFragment", R.id.items_list)
        // Popping back to home is needed because navigate only accepts an action that the current
        // destination defines, and the search action starts from home.
        host.navController.popBackStack()
        host.navController.navigate(R.id.action_moviehome_to_search, Bundle().apply { putString("keyword", "palace") })
        shows("SearchFragment", R.id.et_title_input, R.id.rv_items, R.id.rv_playlist)
    }
}
