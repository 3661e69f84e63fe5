/*
 * Drives LoginActivity against the stub server, using a fresh activity from setUp. Each test types
 * into the fields, clicks a button, then checks the alert, whether the activity finishes, its
 * result and the "Email" default preference. The first test registers its account through Accounts
 * before anything else. Accounts.pointAt moves the account client to a failing address and back,
 * so it has to sit between the wrong and right logins.
 */
package com.altenor.apps.member

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.altenor.apps.TestServer
import com.altenor.chinesedrama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * The nanoTime suffix gives each test instance an address the stub server has not registered
     * yet, since a known e-mail is refused.
     */
    private val email = "login${System.nanoTime()}@example.com"
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        TestServer.start()
        login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
    }

    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)
    /**
     * The "" default makes an empty result mean that no e-mail was stored.
     */
    private fun storedEmail() = PreferenceManager.getDefaultSharedPreferences(login).getString("Email", "")

    @Test
    fun loginAsksTheAccountServer() {
        Accounts.register(login, email, "secret")
        type(R.id.edt_name, email)
        type(R.id.edt_password, "wrong")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Polled, since the server's reply arrives asynchronously. A wrong password must leave the
        // screen open and store nothing.
        assertTrue(TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == "Wrong e-mail or password" } == true })
        assertFalse(login.isFinishing)
        assertEquals("", storedEmail())

        // the account server fails: the user is told so
        Accounts.pointAt(TestServer.start() + "down/")
        login.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == login.getString(R.string.error_failedconnect) } == true })
        // Points the client back at the working server. Without this, the right password below
        // would also reach the failing address.
        Accounts.pointAt(TestServer.start())

        type(R.id.edt_password, "secret")
        login.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(TestServer.waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(email, storedEmail())
    }

    @Test
    fun registerOpensWithTypedEmailAndItsResultEndsTheLogin() {
        type(R.id.edt_name, email)
        login.findViewById<View>(R.id.btn_register).performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component?.className)
        assertEquals(email, next.getStringExtra("email"))

        // The register screen's result is fed back through the shadow. A cancel keeps the login
        // open, while RESULT_OK finishes it and sets the login's own result to RESULT_OK.
        shadowOf(login).receiveResult(next, Activity.RESULT_CANCELED, null)
        assertFalse(login.isFinishing)
        shadowOf(login).receiveResult(next, Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }
}
