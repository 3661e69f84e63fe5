/*
 * Validates the typed e-mail, sends a login User through UserApi.updateUser behind a progress
 * dialog, and settles on one of its two callbacks; only a zero code stores the e-mail and
 * finishes. Both click handlers use the views and Helper bound in onCreate.
 */
package com.altenor.apps.member

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.altenor.apps.apis.UserApi
import com.altenor.apps.model.User
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.md5
import com.altenor.chinesedrama.R

/**
 * Login for the favourites sync. On success the e-mail is stored as "Email" and RESULT_OK goes
 * back to the caller, which then syncs; a RESULT_OK from RegisterActivity is passed on the same way.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var edt_name: EditText
    private lateinit var edt_password: EditText
    private var myHelper: Helper? = null
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        edt_name = findViewById(R.id.edt_name)
        edt_password = findViewById(R.id.edt_password)
        myHelper = Helper(this)

        findViewById<View>(R.id.btn_login).setOnClickListener {
            val email: String = edt_name.text.toString()
            val password: String = edt_password.text.toString()
            // An address that fails the platform's e-mail pattern stops here, before any dialog or
            // request.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(this, getText(R.string.msg_invalidemail), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val user = User()
            user.action = "login"
            user.name = email.split("@")[0]
            user.email = email
            // Only the result of the md5 extension is sent, never the password as typed.
            user.password = password.md5()

            // One dialog is made per activity and reused on later taps; it cannot be cancelled, so
            // it stays until a callback dismisses it.
            if (progressDialog == null)
                progressDialog = ProgressDialog(this)
            progressDialog?.setCancelable(false)
            progressDialog?.setMessage(getString(R.string.login_progress))
            progressDialog?.show()
            UserApi.updateUser(user, this).subscribe(
                {
                    progressDialog?.dismiss()
                    // Any nonzero code shows the answer's message and leaves the user here to try
                    // again.
                    if (it.code == 0) {
                        myHelper?.saveStringData("Email", email)
                        setResult(Activity.RESULT_OK, null)
                        finish()
                    } else {
                        Common.showOkAlert(this, it.message!!)
                    }
                },
                {
                    // A failed request, unlike a refusal, dismisses the dialog and shows the
                    // connection error.
                    progressDialog?.dismiss()
                    Common.showOkAlert(this, R.string.error_failedconnect)
                }
            )
        }

        // Registering is offered with the e-mail typed so far; its RESULT_OK ends the login too.
        findViewById<View>(R.id.btn_register).setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            intent.putExtra("email", edt_name.text.toString())
            startActivityForResult(intent, 0)
        }
        supportActionBar?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted, as register is the only activity started for a result
        // here.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, null)
            finish()
        }
    }
}
