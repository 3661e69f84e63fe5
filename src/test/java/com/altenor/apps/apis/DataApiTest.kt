package com.altenor.apps.apis

import android.app.Activity
import android.content.Context
import com.altenor.apps.TestServer
import com.altenor.apps.model.FeedBean
import com.altenor.apps.model.YoutubeFeed
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.PlayListItems
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** The YouTube Data API requests as the app makes them, mapped by its callbacks. */
@RunWith(RobolectricTestRunner::class)
class DataApiTest {
    private lateinit var aty: Activity

    @Before
    fun setUp() {
        TestServer.start()
        Global.regionCode = "KR"
        Global.instance().reachedQuota = false
        Global.instance().regionDetect = true
        aty = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun relatedAndPlaylistItemsDropDeletedTitlesAndHonourRegion() {
        // related videos come from the Data API once the extractor has failed (YoutubeFeed.getRelated)
        Global.instance().extractorFailedCount = 1
        var related: List<String>? = null
        YoutubeFeed().getRelated("vid00000001", aty, object : YoutubeFeed.RelatedVideoListener {
            override fun onGotRelated(feed: YoutubeFeed) { related = feed.items.map { it.id + " " + it.title } }
            override fun onFailedRelated(errMsg: String) { related = listOf("failed: $errMsg") }
        })
        assertTrue(TestServer.waitUntil { related != null })
        // vid00000003/4 can't play in KR (the request's regionCode); a title that only mentions "deleted" stays
        assertEquals(listOf("vid00000002 Moonlit Palace Ep 2", "vid00000005 City of Stars Ep 2", "vid00000008 Moonlit Palace deleted scenes"), related)

        // playlist items, as HorizListAdapter asks for them when the extractor failed
        val params = hashMapOf("part" to "snippet", "maxResults" to "50", "playlistId" to "PLstub000001")
        var items: List<String>? = null
        Single.create<Any?> { emitter: SingleEmitter<Any?> ->
            YouTubeUtils.getJSonString("playlistItems", params, emitter, WeakReference<Context>(aty))
        }.subscribe({ t -> @Suppress("UNCHECKED_CAST") (t as ArrayList<FeedBean>).let { l -> items = l.map { it.id } } },
            { items = listOf("failed: " + it.message) })
        assertTrue(TestServer.waitUntil { items != null })
        assertEquals(listOf("vid00000001", "vid00000002"), items!!.take(2))
        assertTrue(items!!.containsAll(listOf("vid00000003", "vid00000004")))
        // the "Private video" and "Deleted video" placeholders are dropped
        assertEquals(listOf("vid00000001", "vid00000002", "vid00000003", "vid00000004", "vid00000008"), items)
    }

    @Test
    fun playlistLookupKeepsOnlyVideosPlayableInTheRegion() {
        // a playlist cell: the extractor reads the list, the Data API videos lookup filters it
        Global.instance().extractorFailedCount = 0
        var got: List<String>? = null
        PlayListItems.getDataByListID("https://www.youtube.com/watch?list=PLstub000001", aty, "PLstub000001_Moonlit",
            object : PlayListItems.Companion.ListIdItemsListener {
                override fun onGotItems(items: ArrayList<FeedBean>) { got = items.map { it.id + " " + it.title } }
                override fun onFailedGotItems() { got = listOf("failed") }
            }, true)
        assertTrue(TestServer.waitUntil { got != null })
        assertEquals(listOf("vid00000001 Moonlit Palace Ep 1", "vid00000002 Moonlit Palace Ep 2",
            "vid00000008 Moonlit Palace deleted scenes"), got)
        assertEquals(false, Global.instance().reachedQuota)
    }
}
