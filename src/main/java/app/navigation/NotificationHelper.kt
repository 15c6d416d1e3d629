/*
 * Builds and posts one app notification whose tap reopens the app at its launcher screen, and can
 * clear every notification the app has posted. showNotification reads the channel id and default
 * sound, and builds a one-shot PendingIntent. It then assembles the notification and, on Android
 * 8.0 and later, registers the channel before posting. Every notification is posted under the same
 * fixed id, so a new message replaces one still on screen.
 */
package app.navigation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blackburst.WielkiTestTVP.R
import com.zalsavan.wielkietesty.ui.splash.SplashActivity

class NotificationHelper(
    private val context: Context,
    private val notificationsManager: NotificationManagerCompat
) {
    fun clear() {
        notificationsManager.cancelAll()
    }

    fun showNotification(
        messageTitle: String,
        messageBody: String
    ) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The intent has the same action and category as a launcher start, so a tap opens the app
        // as if from the home screen.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, SplashActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            })

        val notificationBuilder = NotificationCompat
            .Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_notification_large
                )
            )
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setColor(ContextCompat.getColor(context, R.color.light_blue))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setContentIntent(pendingIntent)

        // Channels exist only from API 26, and on those versions a notification without a
        // registered channel is not shown. Creating an existing channel id again keeps the user's
        // settings for it, so doing this on every call is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        notificationsManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    private companion object {
        /**
         * One id for all notifications means at most one is shown at a time.
         */
        private const val NOTIFICATION_ID = 789
    }
}
