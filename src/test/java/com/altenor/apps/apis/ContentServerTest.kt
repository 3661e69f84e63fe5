package com.altenor.apps.apis

import android.app.Activity
import com.altenor.apps.TestServer
import com.altenor.apps.xuefeng.Global
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** The content server's menu and categories, parsed the way FirstActivity and MovieFragment ask for them. */
@RunWith(RobolectricTestRunner::class)
class ContentServerTest {
    private lateinit var aty: Activity
    private lateinit var server: String

    @Before
    fun setUp() {
        server = TestServer.start()
        Global.instance().curServer = server
        Global.regionCode = "US"
        Global.instance().lang = "en"
        Global.instance().installedDays = 0
        Global.instance().NoOfPlayedVideo = 0
        aty = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** The single's value, or its error's message prefixed with "error: ". */
    private fun <T : Any> Single<T>.await(): Any {
        var result: Any? = null
        subscribe({ result = it }, { result = "error: " + it.message })
        assertTrue(TestServer.waitUntil { result != null })
        return result!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun menu(suffix: String): Any {
        val r = NetUtils.getHomeConfig(aty, server, suffix).await()
        return if (r is ArrayList<*>) (r as ArrayList<MenuEntity>).map { it.path + "=" + it.title } else r
    }

    @Test
    fun homeConfigKeepsKeyOrderAndFilters() {
        Global.instance().ytPlayer = false
        Global.instance().cellShape = ""
        assertEquals(listOf("ZhuiJu/DramaEng=Drama\nEng Sub", "/ZhuiJu/MovieEng=Movies"), menu("_ZhuiJu"))
        assertEquals(true, Global.instance().ytPlayer)
        assertEquals("Normal", Global.instance().cellShape)
        // a Chinese reader who installed 40 days ago sees every entry, in the server's order
        Global.instance().lang = "zh"
        Global.instance().installedDays = 40
        Global.instance().NoOfPlayedVideo = 40
        assertEquals(listOf("ZhuiJu/DramaEng=Drama\nEng Sub", "ZhuiJu/DramaChn=电视剧", "ZhuiJu/Anniversary=Anniversary",
            "/ZhuiJu/MovieEng=Movies"), menu("_ZhuiJu"))
        Global.instance().lang = "ko"
        Global.instance().installedDays = 0
        assertEquals(listOf("ZhuiJu/DramaEng=Drama\nEng Sub"), menu("_ZhuiJu"))
        // "name|" falls back to the name; a key without "|" fails the whole parse
        assertEquals(listOf("ZhuiJu/DramaEng=Drama\nEng Sub", "ZhuiJu/Untitled=ZhuiJu/Untitled"), menu("_Untitled"))
        assertEquals("error: ${server}Menu_NoTitle", menu("_NoTitle"))
        assertEquals("error: ${server}Menu_Missing", menu("_Missing"))
    }

    /** Rows of a home tab as MovieFragment requests them. */
    @Suppress("UNCHECKED_CAST")
    private fun categories(path: String): List<String> {
        val call = DefaultHttpJsonManager.getInstance("")!!.retrofit.create(Apis::class.java).getCategory(path)
        val map = Single.create<HashMap<String, MovieConfig>> { emitter ->
            call.enqueue(MovieConfigCallback(WeakReference(aty), aty, emitter))
        }.await() as HashMap<String, MovieConfig>
        return map.map { (k, c) -> "$k:${c.type}/${c.title}/${c.path}/${c.columns}" }
    }

    @Test
    fun categoriesKeepOrderFilterAndStopAtABadKey() {
        assertEquals(listOf("Hot:Big/Hot/Hot/1", "Classic:Normal/Classic/Classic/2"), categories("ZhuiJu/DramaEng"))
        Global.regionCode = "KR"
        assertEquals(listOf("Hot:Big/Hot/Hot/1", "Classic:Normal/Classic/Classic/2", "Kr:Normal/Korea only/Kr/1"),
            categories("ZhuiJu/DramaEng"))
        // "name|" falls back to the name; a key without "|" ends the list, the rows before it stay
        assertEquals(listOf("/ZhuiJu/DramaEng/Classic:Normal/Classic//ZhuiJu/DramaEng/Classic/2",
            "/ZhuiJu/Untitled:Normal//ZhuiJu/Untitled//ZhuiJu/Untitled/1"), categories("ZhuiJu/NoTitle"))
        // an unknown folder answers 404: no rows, still a success
        assertEquals(emptyList<String>(), categories("ZhuiJu/Missing"))
    }
}
