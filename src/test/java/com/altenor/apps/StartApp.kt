/*
 * Launches the splash, advances its clock past the delay, builds the main activity from the intent
 * the splash fired, and prints its navigation, home tabs and home rows. The stub server is started
 * first so its address is set before any activity starts.
 */
package com.altenor.apps

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.framework.FirstActivity
import com.altenor.apps.framework.MainActivity
import com.altenor.chinesedrama.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start on its host (README): the stub server, then the launcher activity as a phone
 * starts it; after the splash's 9 s the main screen, printed.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stub server: " + TestServer.start())
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // The condition never holds, so this only pumps the main looper for three seconds while
        // network answers arrive.
        TestServer.waitUntil(3000) { false }
        // Moves the paused clock ten seconds ahead, past the splash's nine, so its delayed start
        // of the next activity fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        TestServer.waitUntil(5000) { false }

        println("activity: " + main.javaClass.name)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        println("bottom navigation: " + (0 until nav.size()).map { nav.getItem(it).title })
        val tabs = main.findViewById<SmartTabLayout>(R.id.stl_home_tab)
        // Positions 0 to 9 are probed; absent or non-text tabs drop out, and line breaks are
        // flattened so each title prints on one line.
        println("home tabs: " + (0 until 10).mapNotNull { tabs.getTabAt(it) as? TextView }.map { it.text.toString().replace("\n", " ") })
        val rows = main.findViewById<RecyclerView>(R.id.fl_movie_home_container)
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            // Rows come in two layouts, so the title is taken from whichever title view the row
            // has.
            val title = (row.findViewById<TextView>(R.id.tv_cell_title_movie_home) ?: row.findViewById(R.id.itemTitleView))?.text
            val items = mutableListOf<String>()
            row.findViewById<RecyclerView>(R.id.rcv_video_container)?.let { list -> collect(list, items) }
            println("  row '$title': $items")
        }
    }

    /**
     * Walks the view tree depth first, collecting item titles in layout order.
     */
    private fun collect(v: View, into: MutableList<String>) {
        if (v is TextView && v.id == R.id.itemTitleView) into.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), into)
    }
}
