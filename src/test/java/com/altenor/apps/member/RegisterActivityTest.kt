/*
 * Drives RegisterActivity against the stub server, opened with an "email" extra the way
 * LoginActivity would start it. submit fills the three fields, clicks register and idles the main
 * looper, so whatever the click posts is in place before the checks. Field errors give only toasts
 * and no dialog. A valid form finishes with RESULT_OK and stores the e-mail preference. An address
 * registered beforehand through Accounts gets the user-exists alert instead.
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    /**
     * A new address for each test instance, so the first test's valid submit meets an e-mail the
     * server does not yet hold.
     */
    private val email = "reg${System.nanoTime()}@example.com"

    @Before
    fun setUp() {
        TestServer.start()
    }

    /** RegisterActivity as LoginActivity opens it, with the typed e-mail. */
    private fun open(): RegisterActivity = Robolectric.buildActivity(RegisterActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RegisterActivity::class.java).putExtra("email", email)).setup().get()

    private fun RegisterActivity.submit(name: String, password: String, again: String) {
        findViewById<EditText>(R.id.edt_name).setText(name)
        findViewById<EditText>(R.id.edt_password).setText(password)
        findViewById<EditText>(R.id.edt_re_password).setText(again)
        findViewById<View>(R.id.btn_register).performClick()
        shadowOf(mainLooper).idle()
    }

    @Test
    fun fieldErrorsSendNothingThenNewEmailRegisters() {
        val reg = open()
        // The extra prefills the e-mail field.
        assertEquals(email, reg.findViewById<EditText>(R.id.edt_name).text.toString())
        reg.submit("not-an-email", "12345", "12345")
        assertEquals(reg.getString(R.string.msg_invalidemail), ShadowToast.getTextOfLatestToast())
        // A four-character password is refused as too simple, while the five-character "12345"
        // gets past that check and then only has to match its repeat.
        reg.submit(email, "1234", "1234")
        assertEquals(reg.getString(R.string.msg_passwordtoosimple), ShadowToast.getTextOfLatestToast())
        reg.submit(email, "12345", "54321")
        assertEquals(reg.getString(R.string.msg_twopasswordnotmatch), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        // Nothing was sent above, so the server still takes this e-mail as new (1010).
        reg.submit(email, "12345", "12345")
        assertTrue(TestServer.waitUntil { reg.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        assertEquals(email, PreferenceManager.getDefaultSharedPreferences(reg).getString("Email", ""))
    }

    @Test
    fun existingEmailShowsUserExists() {
        val reg = open()
        // Registered before the activity's own request, so the server already holds this e-mail
        // when submit sends it.
        Accounts.register(reg, email, "12345")
        reg.submit(email, "12345", "12345")
        val exists = reg.getString(R.string.msg_userexists)
        assertTrue(TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == exists } == true })
        assertFalse(reg.isFinishing)
        // The refused registration leaves the screen open and stores no e-mail.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(reg).getString("Email", ""))
    }
}
