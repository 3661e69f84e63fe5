package com.altenor.apps.xuefeng

import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.altenor.apps.TestServer
import com.altenor.apps.model.FeedBean
import com.altenor.apps.utils.Common
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryserviceTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The service works on the io scheduler and answers on the main looper. */
    private fun <T : Any> Observable<T>.await(): T {
        var result: T? = null
        subscribe { result = it }
        assertTrue(TestServer.waitUntil { result != null })
        return result!!
    }

    private fun bean(id: String, title: String) = FeedBean().also { it.id = id; it.title = title }

    private fun ids(service: Historyservice) = service.readFile().items.map { it.id }

    @Test
    fun saveKeepsNewestFirstWithoutDuplicatesAndRemoves() {
        val history = Historyservice(context, Common.localHistory)
        history.saveItemToJson(bean("vid00000001", "one"), 0, null).await()
        history.saveItemToJson(bean("vid00000002", "two"), 30, null).await()
        // the same video again, resumed after 45 s: it moves to the front with its start time
        history.saveItemToJson(bean("vid00000001", "one"), 45, null).await()
        assertEquals(listOf("vid00000001&t=45", "vid00000002"), ids(history))
        assertEquals(listOf("vid00000001&t=45", "vid00000002"), Global.instance().histories!!.map { it.id })
        // a passed list goes behind the new item, duplicates of stored items dropped
        history.saveItemToJson(bean("vid00000003", "three"), 0, arrayListOf(bean("vid00000002&t=99", "x"), bean("vid00000004", "four"))).await()
        assertEquals(listOf("vid00000003", "vid00000001&t=45", "vid00000002", "vid00000004"), ids(history))

        assertEquals(true, history.removeItem("vid00000002").await())
        assertEquals(false, history.removeItem("vid00000005").await())
        assertEquals(listOf("vid00000003", "vid00000001&t=45", "vid00000004"), ids(history))
        assertEquals("three", history.getItem("vid00000003").await().title)

        // a stored file that is not valid JSON reads as an empty feed
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Common.localFavorite, "{\"items\":[{").commit()
        val favs = Historyservice(context, Common.localFavorite)
        assertEquals(0, favs.history.toObservable().await().items.size)
    }
}
