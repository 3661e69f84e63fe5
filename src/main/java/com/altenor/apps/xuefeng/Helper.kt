/*
 * Wraps the default SharedPreferences of a possibly null Context for typed reads and writes. Reads
 * fall back to 0 or an empty string, and writes are skipped when there is no context.
 * readFirstRunDate builds on these to record the first launch time. shouldLoadAds combines that
 * time, Common.releaseDate and Global state to decide whether ads may show, and a companion helper
 * tints TextView compound drawables.
 */
package com.altenor.apps.xuefeng

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.altenor.chinesedrama.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class Helper(val myContext: Context?)  {

    fun isNetworkAvailable(): Boolean {
        // Throws if the Helper was built with a null context. Returns true only for an active
        // network that reports itself connected.
        val connectivityManager = myContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    fun loadIntData(key: String): Int {

        return myContext?.let { PreferenceManager.getDefaultSharedPreferences(it).getInt(key, 0) }
                ?: 0
    }

    fun loadStringData(key: String): String? {

        return myContext?.let { PreferenceManager.getDefaultSharedPreferences(it).getString(key, "") }
                ?: ""
    }

    internal fun loadlongData(key: String): Long {

        return myContext?.let { PreferenceManager.getDefaultSharedPreferences(it).getLong(key, 0) }
                ?: 0
    }
//Get the date when the app is first run

    fun readFirstRunDate(): Date {

        val savedate: Date
        // A stored 0 is treated as never run, so the current time is saved and returned. Later
        // calls then return that saved time.
        if (this.loadlongData("FirstRunDate") == 0L) {
            //if no data for the FirstRunDate, it means this is the 1st time run. Save current date
            val date = Date(Date().time)
            saveLongData(date.time, "FirstRunDate")
            savedate = Date()
        } else
            savedate = Date(loadlongData("FirstRunDate"))
        return savedate
    }

    fun saveIntData(data: Int, key: String) {

        if (myContext != null) {
            val editor = PreferenceManager.getDefaultSharedPreferences(myContext).edit()
            editor.putInt(key, data)
            editor.apply()
        }
    }

    internal fun saveLongData(data: Long, key: String) {

        if (myContext != null) {
            val editor = PreferenceManager.getDefaultSharedPreferences(myContext).edit()
            editor.putLong(key, data)
            editor.apply()
        }
    }

    /**
     * Returns -1 without writing when there is no context, otherwise 0 after queueing the write
     * with apply.
     */
    fun saveStringData(key: String, value: String): Int {
        if (myContext == null) {
            return -1
        }
        val editor = PreferenceManager.getDefaultSharedPreferences(myContext).edit()
        editor.putString(key, value)
        editor.apply()
        return 0
    }


    /**
     * @return 判断是否需要展示广告
     * 第一次运行的前720分钟内，若还未到发布日期则不展示
     */
    fun shouldLoadAds(): Boolean {

        val d_first_install = this.readFirstRunDate()
        val now = Date()
        // Counts whole minutes since first run, truncated, so 90 seconds gives 1.
        val min_install = ((now.time - d_first_install.time) / (1000 * 60)).toInt()

        //安装未满720分钟时，评估产品发布日期
        if (min_install < 720) {
            var rlsDate = Date()
            val release_date = com.altenor.apps.utils.Common.releaseDate
            val sdf: DateFormat = SimpleDateFormat("yyyy/MM/dd")
            try {
                rlsDate = sdf.parse(release_date)!!
            } catch (e: ParseException) {
            }
            // Within the first 720 minutes, ads are withheld while now is before the release date,
            // read as midnight in the default timezone. If parsing fails, rlsDate was created just
            // after now, so the result is usually negative and ads are withheld as well.
            val compareResult = now.compareTo(rlsDate)
            if (compareResult < 0) return false
        }

        val a = Global.instance().NoOfPlayedVideo
        val idkey = com.altenor.apps.utils.Common.idkey


        // After that window, ads load whenever the played-video count is not negative and
        // ConfigEntity.isDisableAds is false.
        return if (a>= 0 && !ConfigEntity.isDisableAds) true else false


    }


    companion object {

        fun setTextViewDrawableColor(textView: TextView, context: Context) {
            // Each non-null compound drawable (left, top, right, bottom) gets the colorRed
            // resource applied with SRC_IN. This replaces its own colors but keeps its shape, and
            // the color is resolved from the TextView's own context.
            for (drawable in textView.compoundDrawables) {
                // drawable 有可能为null
                drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(textView.context,R.color.colorRed), PorterDuff.Mode.SRC_IN)

            }
        }
    }

}
