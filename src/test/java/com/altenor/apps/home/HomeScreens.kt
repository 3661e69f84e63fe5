package com.altenor.apps.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.altenor.apps.TestServer
import com.altenor.apps.apis.MovieConfig
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.search.SearchResultAdapter
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Finds the Home screen's parts in the running MainActivity (tests of the home package). */
object HomeScreens {
    /** The state the Home tests start from: region US, no menu yet, nothing played or failed. */
    fun reset() {
        TestServer.start()
        Global.regionCode = "US"
        Global.instance().apply {
            menuConfig = null
            histories = null
            guessULikes = null
            extractorFailedCount = 0
            reachedQuota = false
            installedDays = 0
            updateAlertShowed = false
        }
    }

    /** MainActivity as the splash opens it, once the first tab's rows hold items. */
    fun start(): ActivityController<MainActivity> {
        val ctrl = Robolectric.buildActivity(MainActivity::class.java).setup()
        check(TestServer.waitUntil { pager(ctrl.get()).adapter != null && (items(ctrl.get(), "Hot")?.size ?: 0) > 0 }) { "Home rows did not load" }
        return ctrl
    }

    fun views(v: View, out: MutableList<View> = mutableListOf()): MutableList<View> {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun pager(main: MainActivity) = views(main.window.decorView).first { it.id == R.id.vp_home_page } as ViewPager

    /** The row list of the tab on screen. */
    fun rows(main: MainActivity): RecyclerView {
        val pager = pager(main)
        return ((pager.adapter as FragmentPagerItemAdapter).getPage(pager.currentItem) as MovieFragment).mContainer
    }

    fun rowConfigs(main: MainActivity) = (rows(main).adapter as MainListAdapter).data.map { it as MovieConfig }

    /** The row titled [title] on the shown tab, scrolled into view. */
    fun holder(main: MainActivity, title: String): MainListAdapter.DetailHolder? {
        val list = rows(main)
        val idx = rowConfigs(main).indexOfFirst { it.title == title }
        if (idx < 0) return null
        list.scrollToPosition(idx)
        idle()
        return list.findViewHolderForAdapterPosition(idx) as MainListAdapter.DetailHolder?
    }

    fun row(main: MainActivity, title: String): RecyclerView? =
        holder(main, title)?.itemView?.findViewById(R.id.rcv_video_container)

    fun items(main: MainActivity, title: String) = (row(main, title)?.adapter as HorizListAdapter?)?.data?.map { it as FeedBean }

    fun clickItem(main: MainActivity, title: String, position: Int) {
        val list = row(main, title)!!
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The child video list on screen (CustomVideoListFragment), or null. */
    fun childList(main: MainActivity) =
        views(main.window.decorView).firstOrNull { it.id == R.id.items_list && it.isShown } as RecyclerView?

    fun childItems(main: MainActivity) = (childList(main)?.adapter as SearchResultAdapter?)?.data?.map { it as FeedBean }

    fun ids(list: List<FeedBean>?) = list?.map { it.id }
}
