package com.altenor.apps.framework

import android.os.Looper
import com.altenor.apps.TestServer
import com.altenor.apps.xuefeng.Global
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun server() {
        TestServer.start()
    }

    @Test
    fun splashFetchesMenuAndOpensMain() {
        val activity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertTrue(TestServer.waitUntil { Global.instance().menuConfig?.any { it.path == "ZhuiJu/DramaEng" } == true })
        println("MENU " + Global.instance().menuConfig?.map { it.path + "=" + it.title })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        TestServer.waitUntil(5000) { false }
        fun dump(v: android.view.View, d: Int) {
            val s = if (v is android.widget.TextView) " '" + v.text + "'" else ""
            if (v.visibility == android.view.View.VISIBLE) println("  ".repeat(d) + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + s)
            if (v is android.view.ViewGroup && v.visibility == android.view.View.VISIBLE) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
        }
        dump(main.window.decorView, 0)
    }
}
