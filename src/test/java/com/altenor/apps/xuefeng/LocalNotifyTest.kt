/*
 * Checks that LocalNotify.sendLocalNotify posts a notification for the first guess in
 * Global.guessULikes whose id is not yet in the "videoIds" preference, and appends that id to it.
 * It also checks that a tap on the notification opens MainActivity, which starts UgcActivity on
 * that video's watch URL. setUp starts TestServer and turns ytPlayer off so MainActivity routes to
 * UgcActivity, and tearDown turns it back on.
 */
package com.altenor.apps.xuefeng

import android.app.NotificationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.altenor.apps.TestServer
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.ugc.UgcActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalNotifyTest {
    /**
     * Getters, so each use reads the application, preferences and notification shadow of the test
     * that is running.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(ctx)
    private val manager get() = shadowOf(ctx.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        TestServer.start()
        Global.instance().apply { ytPlayer = false; notifyBean = null; installedDays = 0 }
    }

    @After
    fun tearDown() {
        Global.instance().ytPlayer = true // the default other tests expect
    }

    private fun guesses(vararg ids: String) =
        ArrayList(ids.map { id -> FeedBean().also { it.id = id; it.title = "Title $id" } })

    @Test
    fun notifiesFirstGuessNotSentBeforeAndTapOpensPlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Global.instance().guessULikes = guesses("vid00000001", "vid00000002", "vid00000003")
        // vid00000001 counts as already sent, so vid00000002 is picked; stored ids are joined with
        // no separator.
        prefs.edit().putString("videoIds", "vid00000001").commit()
        LocalNotify().sendLocalNotify(activity)
        assertEquals("vid00000001vid00000002", prefs.getString("videoIds", null))
        val posted = manager.allNotifications.single()
        // The notification's text is the picked guess's title.
        assertEquals("Title vid00000002", posted.extras.getString("android.text"))

        // The tap opens the main screen with the video, which hands it to the player.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("vid00000002", tap.getStringExtra("VideoId"))
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // MainActivity starts the player only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(UgcActivity::class.java.name, player.resolveActivity(ctx.packageManager).className)
        assertEquals("https://www.youtube.com/watch?v=vid00000002", player.getStringExtra("url"))
    }

    @Test
    fun noNotificationWithoutNewGuessWithinFifteen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A single guess is not enough.
        Global.instance().guessULikes = guesses("vid00000001")
        // A single guess posts nothing, as the count checked at the end shows.
        LocalNotify().sendLocalNotify(activity)
        // The first 15 were all sent before: the 16th is not looked at.
        val ids = (1..16).map { "vid%08d".format(it) }
        Global.instance().guessULikes = guesses(*ids.toTypedArray())
        // The first 15 are marked sent. The 16th is unsent but lies beyond the 15 looked at, so
        // nothing is posted and videoIds is left unchanged.
        prefs.edit().putString("videoIds", ids.take(15).joinToString("")).commit()
        LocalNotify().sendLocalNotify(activity)
        assertEquals(0, manager.allNotifications.size)
        assertEquals(ids.take(15).joinToString(""), prefs.getString("videoIds", null))
    }
}
