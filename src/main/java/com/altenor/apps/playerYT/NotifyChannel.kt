package com.altenor.apps.playerYT

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.xuefeng.Global
import com.altenor.chinesedrama.R

/**
 * Shows a plain text notification on LocalNotify's channel; tapping it brings up MainActivity,
 * which plays the video paused last.
 */
fun notifyChannel(context: Context, title: String, text: String) {
    val channelId = "111"
    val appName = context.getString(R.string.app_name)
    val intent = Intent(context, MainActivity::class.java)
    // Reuses a running MainActivity instead of stacking a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // Leads back to the video paused last: the player's saveToHistory puts it first in the history
    // (a "&t=" start time in its id resumes there). MainActivity opens the player from these extras.
    Global.instance().histories?.firstOrNull()?.let {
        intent.putExtra("VideoId", it.id)
        intent.putExtra("Title", it.title)
    }
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val builder = NotificationCompat.Builder(context, channelId).apply {
        setSmallIcon(R.mipmap.ic_stat_ic_notification)
        setContentTitle(title)
        setContentText(text)
        setAutoCancel(true)
        setPriority(NotificationCompat.PRIORITY_HIGH)
        setContentIntent(pendingIntent)
    }
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    // Id 5 lies outside LocalNotify's 0 to 4, so the two kinds don't replace each other.
    notificationManager.notify(5, builder.build())
}
