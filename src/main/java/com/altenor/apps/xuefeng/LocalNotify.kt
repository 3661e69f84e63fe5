/*
 * Posts one local notification that suggests a video from the guess-you-like list held in Global.
 * Ids already suggested are kept as one string in Helper under "videoIds"; an entry not yet in it
 * is picked and its id is appended. Tapping the notification opens MainActivity with the id and
 * title as extras. A RemoteViews layout serves as both the normal and expanded view, and Glide
 * loads the entry's image into it through a NotificationTarget that uses the same notification id.
 */
package com.altenor.apps.xuefeng

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.altenor.apps.AppExtend
import com.altenor.apps.framework.MainActivity
import com.altenor.apps.model.FeedBean
import com.altenor.chinesedrama.R
import java.util.Random

class LocalNotify {
    /**
     * Set to the activity passed to sendLocalNotify and read back when the layout's name text is
     * filled in.
     */
    var context: Context? = null
    /**
     * Holds the last notification built; notify posts this object.
     */
    var notification: Notification? = null
    init {
        Global.instance()
    }
    /**
     * Returns without posting when Global has fewer than two suggestions or no unsuggested entry
     * turns up among those checked.
     */
    fun sendLocalNotify(context: AppCompatActivity) {
        val globalInstance = Global.instance()
        if (globalInstance.guessULikes == null || globalInstance.guessULikes!!.size <= 1) {
            return
        }

        val historyHelper = Helper(AppExtend.context)
        val historyIdsKey = "videoIds"
        val historyIds = historyHelper.loadStringData(historyIdsKey)

        // Pick the first suggestion that hasn't been notified yet, looking at no more than 15
        var sameCount = 0
        var feedBean: FeedBean? = null
        for (bean in globalInstance.guessULikes!!) {
            // historyIds is one joined string, so contains matches any substring: an id found
            // inside a longer stored id counts as already suggested.
            if (!historyIds!!.contains(bean.id)) {
                feedBean = bean
                break
            }
            sameCount++
            if (sameCount >= 15) {
                break
            }
        }

        feedBean?.let { item ->
            historyHelper.saveStringData(historyIdsKey, historyIds + item.id)

            val appName = AppExtend.context!!.getString(R.string.app_name)
            this@LocalNotify.context = context

            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("VideoId", item.id)
                putExtra("Title", item.title)
            }
            // The value, 0 to 4, is the PendingIntent request code, the notification id and the
            // NotificationTarget id, so a new notification with the same number replaces the
            // earlier one and, through FLAG_UPDATE_CURRENT, its intent extras.
            val uniqueId = Random().nextInt(5)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            val pendingIntent = PendingIntent.getActivity(
                context,
                uniqueId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // All asterisks are removed from the image URL before Glide loads it.
            val imgUrl = item.imgurl!!.replace("*", "")
            val notifyLayout = RemoteViews(context.packageName, R.layout.notify_view).apply {
                setTextViewText(R.id.notify_name, this@LocalNotify.context!!.getString(R.string.app_name))
                setTextViewText(R.id.notify_body, item.title)
            }

            // The flag is set only once installedDays is above zero.
            if (globalInstance.installedDays > 0) {
                globalInstance.openAppFromNotify = true
            }

            val channelId = "111"
            val builder = NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(R.mipmap.ic_stat_ic_notification)
                setContentTitle(appName)
                setCategory("msg")
                setContentText(item.title)
                setAutoCancel(true)
                setSound(null)
                setContent(notifyLayout)
                setDefaults(Notification.DEFAULT_LIGHTS)
                setOngoing(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(pendingIntent)
            }

            val notificationManager = context.getSystemService(AppCompatActivity.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from API 26, where channelId must be registered
            // before posting to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    lockscreenVisibility = Notification.VISIBILITY_SECRET
                    lightColor = -0x10000
                }
                notificationManager.createNotificationChannel(channel)
            }

            builder.setCustomBigContentView(notifyLayout)
            val builtNotification = builder.build()
            notification = builtNotification

            // When the bitmap arrives, the target sets it on notify_img in notifyLayout and posts
            // builtNotification again under uniqueId.
            val notificationTarget = NotificationTarget(
                context,
                R.id.notify_img,
                notifyLayout,
                builtNotification,
                uniqueId
            )

            // Load the cover image into the notification once it is shown
            Handler(Looper.getMainLooper()).post {
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .into(notificationTarget)
            }

            // Posts the same object the target posts again later, so the image shows up in the
            // notification already on screen.
            notificationManager.notify(uniqueId, notification)
        }
    }
}
