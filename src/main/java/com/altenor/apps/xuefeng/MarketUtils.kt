/*
 * Opens outside screens about the app: Play Store pages, store search results and the system share
 * sheet. It also reads the installed version code. Each launcher builds an ACTION_VIEW or
 * ACTION_SEND intent, and where a failure is caught it falls back to a second attempt or a toast
 * instead of throwing. Methods that take a nullable context fall back to AppExtend.context and
 * return early when both are null.
 */
package com.altenor.apps.xuefeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.altenor.apps.AppExtend
import com.altenor.chinesedrama.R

object MarketUtils {

    fun getVersionCode(activity: Activity?): Int {
        // A missing context or any exception gives 0.
        return try {
            val context = activity ?: AppExtend.context
            context ?: return 0

            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_CONFIGURATIONS
            )

            // From API 28 the long code is read and cut to Int, which keeps only its low 32 bits.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: Exception) {
            0
        }
    }

    fun gotoMarketPage(context: Context, url: String) {
        val localIntent = Intent(Intent.ACTION_VIEW)
        try {
            localIntent.data = Uri.parse(url)
            context.startActivity(localIntent)
        } catch (e: Exception) {
            // Retries the same intent only when some activity resolves it, and swallows a second
            // failure; otherwise it shows a toast.
            if (localIntent.resolveActivity(context.packageManager) != null) {
                runCatching { context.startActivity(localIntent) }
            } else {
                Toast.makeText(context, "天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun gotoRelatedApps(context: Context, developer: String) {
        Global.instance()
        var uri = Uri.parse("market://search?q=$developer")
        // An empty developer name switches to a fixed publisher query.
        if (developer.isEmpty()) {
            uri = Uri.parse("market://search?q=pub:Example Studio")
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            Toast.makeText(context, "不可用 not available", Toast.LENGTH_LONG).show()
        }
    }

    fun gotoShareApp(context: Context?) {
        val context = context ?: AppExtend.context
        context ?: return

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The shared text is the app name, a colon, then a Play Store link built from the package
        // name.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${context.resources?.getString(R.string.app_name)}:https://play.google.com/store/apps/details?id=${context.packageName}")
        intent.type = "text/plain"
        context.startActivity(intent)
    }

    fun openApplicationMarket(myContext: Context) {
        val appPackageName = myContext.packageName // getPackageName() from Context or Activity object
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            intent.data = Uri.parse("market://details?id=$appPackageName")
            myContext.startActivity(intent)
        } catch (e: Exception) {
            // If the market scheme fails, the intent is pointed at the web store page and started
            // only when something can handle it.
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + myContext.packageName)
            if (intent.resolveActivity(myContext.packageManager) != null) {
                myContext.startActivity(intent)
            } else {
                Toast.makeText(myContext, "天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
