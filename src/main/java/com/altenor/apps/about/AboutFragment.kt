/*
 * Runs the about screen. It inflates the layout, sends the rows registered in onCreateView to a
 * single onClick that picks an action by view id, and labels the version row with the installed
 * version code and name. The binding is only valid between onCreateView and onDestroyView. Clicks
 * can open store, share or policy pages, or show alert text built from Global and ConfigEntity.
 * They can also reset stored values, or clear the HTTP cache and show the messaging token in a
 * dialog. Ids with no branch, such as the theme row, do nothing.
 */
package com.altenor.apps.about

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.altenor.apps.databinding.FragmentAboutMeBinding
import com.altenor.apps.framework.base.BaseMainFragment
import com.altenor.apps.utils.Common
import com.altenor.apps.xuefeng.CommonUtil
import com.altenor.apps.xuefeng.ConfigEntity
import com.altenor.apps.xuefeng.Global
import com.altenor.apps.xuefeng.Helper
import com.altenor.apps.xuefeng.MarketUtils
import com.altenor.chinesedrama.R

import java.io.File
import java.util.Date

class AboutFragment : BaseMainFragment(), View.OnClickListener {

    override
    /**
     * A null view gives a null id, so no branch matches. msg is read before the when because two
     * branches use it.
     */
    fun onClick(view: View?) {

        val context = requireContext()

        val id: Int? = view?.id
        val msg = context.getString(R.string.text_AboutUsMsg)
        when (id) {
            R.id.tv_rate_us_about -> {
                MarketUtils.openApplicationMarket(context)
            }

            R.id.tv_relate_app -> {
                MarketUtils.gotoRelatedApps(context, "")
            }

            R.id.tv_share_about -> {
                MarketUtils.gotoShareApp(context)
            }

            R.id.tv_policy_about -> {
                val uri = Uri.parse("https://www.policy-host.example/PrivacyPolicy/AppsPrivacyPolicy.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // startActivity throws when no installed app can handle the ACTION_VIEW intent.
                // The catch shows a toast instead of letting the click crash.
                try {
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    Toast.makeText(context, "不可用 not available", Toast.LENGTH_LONG).show()
                }
            }

            R.id.tv_send_feedback -> {
                Global.instance()
                Common.showOkAlert(context, msg)
            }

            R.id.tv_about_about -> {
                // Builds three lines: the about message, the current server, then "IS:" followed
                // by the ironSource key.
                val contact = msg + "\n" + Global.instance().curServer + "\nIS:" + ConfigEntity.ironSourceKey
                Common.showOkAlert(context, contact)
            }

            R.id.iv_feature -> {
                val h = Helper(context)
                // Stores the current time in milliseconds under "FirstRunDate" and sets the
                // played-video count back to 0.
                h.saveLongData(Date(System.currentTimeMillis()).time, "FirstRunDate")
                Helper(context).saveIntData(0, Common.NoOfPlayedVideo)
                Helper(this.context).loadStringData("SubFolder")
            }

            R.id.tv_version_code -> {
                Toast.makeText(context, "Rested", Toast.LENGTH_SHORT).show()
                val root = context.cacheDir
                // Deletes every cacheDir entry whose name contains "HttpCache", which includes the
                // OkHttp cache directory that DefaultHttpJsonManager creates.
                for (path in root.list()!!) {
                    if (path.contains("HttpCache")) {
                        CommonUtil.deleteFile(File(root, path).toString())
                    }
                }
                // The token arrives asynchronously, so this listener can run after the fragment
                // has lost its view or context.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
                    if (task.isSuccessful) {
                        val token: String = task.result
                        val m: String = "_" + Global.instance().adSource + "\nCap:" + Global.instance().capFactor + "\n" + Global.instance().curServer
                        val solid: String = Global.instance().invalidUrls.toString() + m
                        // Returns quietly if the fragment is no longer attached, rather than
                        // building a dialog with no context.
                        val context = getContext() ?: return@addOnCompleteListener
                        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                        builder.setTitle(context.getString(R.string.text_hint)).setMessage(solid).setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.dismiss() }
                        val alertDialog: AlertDialog = builder.create()
                        val edMs = EditText(context)
                        edMs.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        // The EditText becomes the dialog's content view and shows the token under
                        // the message text.
                        alertDialog.setView(edMs)
                        edMs.setText(token)
                        alertDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView; read it through binding.
     */
    private var _binding: FragmentAboutMeBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_about_me, container, false)
        _binding = FragmentAboutMeBinding.bind(v)
        binding.tvRateUsAbout.setOnClickListener(this)
        binding.tvRelateApp.setOnClickListener(this)
        // When ads should not load, the related-apps and rate rows are hidden. Their listeners
        // stay attached.
        if (!Helper(binding.root.context).shouldLoadAds()){
            binding.tvRelateApp.setVisibility(View.GONE)
            binding.tvRateUsAbout.setVisibility(View.GONE)
        }
        binding.tvShareAbout.setOnClickListener(this)
        binding.tvPolicyAbout.setOnClickListener(this)
        binding.tvThemeAbout.setOnClickListener(this)

        binding.tvSendFeedback.setOnClickListener(this)
        binding.tvAboutAbout.setOnClickListener(this)
        binding.tvVersionCode.setOnClickListener(this)
        binding.ivFeature.setOnClickListener(this)

        // Uses versionCode below API 28 and longVersionCode, cut to Int, from API 28 on. For
        // example, code 42 with name 1.3.0 gives "42(1.3.0)". A null context gives just "0".
        fun appVer(): String {
            var verCode: String
            val versionName: String?
            val context: Context? = binding.root.context
            if (context == null) {
                verCode = "0"
            } else {
                val managerCompat = context.packageManager
                val packageInfo = managerCompat.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
                val vct: Int
                verCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    vct = packageInfo.versionCode
                    vct.toString()
                } else {
                    vct = packageInfo.longVersionCode.toInt()
                    vct.toString()
                }
                versionName = packageInfo.versionName
                verCode += "($versionName)"
            }

            return verCode

        }

        val vName=appVer()
        binding.tvVersionCode.text = getString(R.string.text_version) + vName

        return binding.root
    }

    /**
     * Throws NullPointerException if read before onCreateView binds or after onDestroyView clears.
     */
    private val binding: FragmentAboutMeBinding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // live on.
        _binding = null
    }
}
