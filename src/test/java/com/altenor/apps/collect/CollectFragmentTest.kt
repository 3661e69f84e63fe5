/*
 * Exercises the Saved tab of MainActivity. Favourites are seeded as JSON in the default shared
 * preferences, the tab is selected through the bottom navigation, and the tests check the list,
 * the player launch, the sync button's login-and-merge flow, the dialogs for each server answer,
 * and logout. setUp points Global at the test server before MainActivity is built. The @After
 * points Accounts back at the running server, because one test moves it to a down/ path. The email
 * embeds System.nanoTime(), so each test instance works with an address the server has not seen.
 */
package com.altenor.apps.collect

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.altenor.apps.TestServer
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.member.Accounts
import com.altenor.apps.member.LoginActivity
import com.altenor.apps.model.FeedBean
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Historyservice
import com.altenor.chinesedrama.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CollectFragmentTest {
    private val email = "saved${System.nanoTime()}@example.com"
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        Global.instance().curServer = TestServer.start()
        ConfigEntity.isDisableAds = false
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun serverBack() = Accounts.pointAt(TestServer.start())

    /**
     * Writes Common.localFavorite as {"items":[...]} with one object per id, in argument order,
     * each titled "T " plus the id. saveFavs("a") stores {"items":[{"id":"a","title":"T a"}]}.
     * commit() is synchronous, so the fragment finds the data when the tab opens.
     */
    private fun saveFavs(vararg ids: String) =
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString(Common.localFavorite,
            """{"items":[${ids.joinToString(",") { """{"id":"$it","title":"T $it"}""" }}]}""").commit()

    /** Selects the Saved tab and waits until [shown] items are listed (0: the empty view). */
    private fun openSavedTab(shown: Int): RecyclerView {
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_collect
        assertTrue(TestServer.waitUntil {
            // For zero, the visible empty view is the sign that loading has finished. An item
            // count of 0 cannot tell a finished empty load from one still running.
            if (shown == 0) view(R.id.empty_view).visibility == View.VISIBLE
            else main.findViewById<RecyclerView>(R.id.items_list).adapter!!.itemCount == shown
        })
        // Fixed measure and layout sizes make the list create child views. Without them getChildAt
        // could return null and no row could be clicked.
        return main.findViewById<RecyclerView>(R.id.items_list).apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
    }

    private fun view(id: Int): View = main.findViewById(id)
    /**
     * Reads the favourites back through Historyservice under the same key and gives the ids in
     * stored order.
     */
    private fun storedIds() = Historyservice(main, Common.localFavorite).readFile().items.map { it.id }
    /**
     * Needs the sync button to be visible, clicks it, and waits until the latest AlertDialog
     * carries exactly the given message.
     */
    private fun syncAndWaitFor(message: String) {
        assertEquals(View.VISIBLE, view(R.id.iv_title_right).visibility)
        view(R.id.iv_title_right).performClick()
        assertTrue(TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == message } == true })
    }

    @Test
    fun savedListShownAndItemOpensPlayer() {
        saveFavs("vid00000001", "vid00000004")
        val list = openSavedTab(2)
        assertEquals(View.GONE, view(R.id.empty_view).visibility)
        assertEquals(View.GONE, view(R.id.tv_logout).visibility)

        // Clicking the second child opens the player at position 1, with the whole saved list, in
        // stored order, as relatedList.
        list.getChildAt(1).performClick()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(main.packageName + "exampleapp://ytplayer", player.dataString)
        assertEquals("https://www.youtube.com/watch?v=vid00000004", player.getStringExtra("url"))
        assertEquals(1, player.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("vid00000001", "vid00000004"), (player.getSerializableExtra("relatedList") as ArrayList<FeedBean>).map { it.id })
    }

    @Test
    fun emptySavedListShowsEmptyView() {
        val list = openSavedTab(0)
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun syncWithoutAccountLogsInThenMergesWithTheAccount() {
        // The server account holds vid00000004 while the device holds vid00000001. No Email is
        // stored, so the sync click starts LoginActivity instead of syncing.
        Accounts.register(main, email, "secret", "vid00000004")
        saveFavs("vid00000001")
        val list = openSavedTab(1)
        view(R.id.iv_title_right).performClick()
        val loginIntent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.findViewById<EditText>(R.id.edt_name).setText(email)
        login.findViewById<EditText>(R.id.edt_password).setText("secret")
        login.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(TestServer.waitUntil { login.isFinishing })
        // Forwards the login's result code, with no data, as onActivityResult would. This lets the
        // fragment run the sync that the login interrupted.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).resultCode, null)

        val done = main.getString(R.string.syncsuccess)
        assertTrue(TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == done } == true })
        // The merged list keeps the local item first, then the item from the account.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(TestServer.waitUntil { storedIds() == listOf("vid00000001", "vid00000004") })
    }

    @Test
    fun syncShowsTheServersAnswer() {
        openSavedTab(0)
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // The steps run in order on one email. First, an address the server does not know returns
        // its own message, shown verbatim. Next, a registered account with no favourites gives
        // text_favIsEmpty. Last, a server path that answers with an error gives syncFailed.
        prefs.edit().putString("Email", email).commit()
        syncAndWaitFor("Unknown account $email")

        Accounts.register(main, email, "secret")
        syncAndWaitFor(main.getString(R.string.text_favIsEmpty))

        Accounts.pointAt(TestServer.start() + "down/")
        syncAndWaitFor(main.getString(R.string.syncFailed))
    }

    @Test
    fun logoutShownWithStoredEmailAndClearsIt() {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("Email", email).commit()
        openSavedTab(0)
        val logout = view(R.id.tv_logout)
        assertEquals(View.VISIBLE, logout.visibility)
        logout.performClick()
        assertEquals(View.GONE, logout.visibility)
        // Logout stores an empty string under Email rather than removing the key, and hides the
        // logout view.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(main).getString("Email", null))
    }
}
