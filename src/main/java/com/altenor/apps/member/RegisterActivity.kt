/*
 * Shows a sign-up form, checks the email format, password length and password confirmation on the
 * device, then sends a "reg" User through UserApi.updateUser and acts on the returned code. An
 * email may arrive in the "email" intent extra. If it is missing or shorter than 5 characters, a
 * dialog appears whose decline button closes the screen. Otherwise onResume copies it into the
 * email field. A successful reply stores the email through Helper and finishes with RESULT_OK.
 */
package com.altenor.apps.member

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.altenor.apps.apis.UserApi
import com.altenor.apps.model.ResultMessage
import com.altenor.apps.model.User
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.md5
import com.altenor.chinesedrama.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class RegisterActivity : AppCompatActivity() {

    private lateinit var edt_name:EditText
    private lateinit var edt_password:EditText
    private lateinit var edt_re_password:EditText
    /**
     * Created in onCreate and used only after a successful registration, to store the email.
     */
    private var myHelper:Helper?=null
    /**
     * Created on the first register tap and reused by later taps. Only the two request callbacks
     * dismiss it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Filled from the intent in onCreate. It can be null when the extra is absent, and both later
     * checks test for that.
     */
    var userName:String? = ""
    private var password:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Set up the registration form.
        edt_name=findViewById(R.id.edt_name)
        edt_password=findViewById(R.id.edt_password)
        edt_re_password=findViewById(R.id.edt_re_password)
        myHelper = Helper(this)
        //登录名可能来自于登录页面
        this.userName=intent.getStringExtra("email")

        // Closes the screen without calling setResult, so the caller gets the default cancelled
        // result.
        findViewById<View>(R.id.btn_login).setOnClickListener {
                finish()
        }



        findViewById<View>(R.id.btn_register).setOnClickListener{
            val email:String = edt_name.text.toString()
            password = edt_password.text.toString()
            val re_password:String = edt_re_password.text.toString()
            // The User is built before validation. Its name is the text before the first "@", or
            // the whole input when there is no "@".
            val user = User()
            user.action = "reg"
            user.name = email.split("@")[0]
            user.email = email
            // Only the value returned by md5() is put on the User. The raw text stays in the
            // password field for the checks below.
            user.password = password.md5()
            // The checks run in order. The first one that fails shows a toast and returns, so no
            // request is sent and no dialog appears.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                Toast.makeText(this,getText(R.string.msg_invalidemail),Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // Five characters is the minimum: "abcd" is rejected and "abcde" passes.
            if (password.length <5) {
                Toast.makeText(this,getText(R.string.msg_passwordtoosimple),Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (password != re_password) {
                Toast.makeText(this,getText(R.string.msg_twopasswordnotmatch),Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (progressDialog == null)
                progressDialog = ProgressDialog(this)
            // Not cancellable, so a back press does not hide it. It stays until the success or
            // error callback dismisses it.
            progressDialog?.setCancelable(false)
            progressDialog?.setMessage("Regsiter...")
            progressDialog?.show()
            val single: Single<ResultMessage<User>> = UserApi.updateUser(user, this)
            single.subscribe(
                Consumer<ResultMessage<User>> {
                    System.out.print(user.name)
                    progressDialog?.dismiss()
                    // Code 1007 shows the user-exists alert, code 1010 counts as success, and any
                    // other code shows the server's own message text.
                    if (it.code == 1007) {
                        Common.showOkAlert(
                            this,
                            getString(R.string.msg_userexists)
                        )
                    } else if (it.code == 1010){
                        // The email is saved under the "Email" key before the result is set and
                        // the screen finishes.
                        myHelper?.saveStringData("Email",email)
                        setResult(Activity.RESULT_OK, null)
                        finish()
                    } else {
                        Common.showOkAlert(
                            this,
                            it.message!!
                        )
                    }

                },
                Consumer<Throwable> {
                    // Any error from the request, whatever its cause, shows the same
                    // failed-to-connect alert.
                    progressDialog?.dismiss()
                    Common.showOkAlert(this, R.string.error_failedconnect)
                }
            )

        }


        //没有保存登录名，弹出提示
        if (userName ==null || userName!!.length < 5) {
            // Shown when the extra was absent or shorter than 5 characters. Declining dismisses
            // the dialog and finishes the activity. Agreeing only closes the dialog.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(null)
                .setMessage(R.string.text_autofillinemail)
                .setPositiveButton(
                    getString(R.string.alert_agree_button)
                ) { dialog, which ->
                    myGlobal
                }
                .setNegativeButton(
                    getString(R.string.alert_decline_button)
                ) { dialog, which -> dialog.dismiss()
                    finish()
                }
            builder.create().show()
        }
        supportActionBar?.hide()
    }
    private val mPermissionHelpers = ArrayList<PermissionHelper>()

    private val myGlobal:Global=Global.instance()
    /**
     * Passes requestCode and grantResults to the static PermissionHelper handler once for each
     * entry in mPermissionHelpers. Nothing is passed on when the list is empty.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        for (helper in mPermissionHelpers) {
            PermissionHelper.onRequestPermissionsResult(requestCode, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a long-enough userName overwrites whatever is in the email
        // field each time the screen returns.
        if (userName != null && userName!!.length >=5) {
            edt_name.setText(userName)
        }

    }

}
