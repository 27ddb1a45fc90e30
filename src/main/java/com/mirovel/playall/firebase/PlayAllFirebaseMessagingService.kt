/*
 * Shows each incoming push message as a system notification titled with the app name. The text is
 * the message's notification body, or the app name when there is none. onMessageReceived builds
 * the notification after ensureNotificationChannel makes sure the channel exists on Android O and
 * later, because channels are required there.
 */
package com.mirovel.playall.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.mirovel.android.playall.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PlayAllFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder = NotificationCompat.Builder(this, ensureNotificationChannel(this))
        builder.setContentTitle(getString(R.string.app_name))

        val msg = message?.notification?.body ?: getString(R.string.app_name)

        builder.setStyle(NotificationCompat.BigTextStyle().bigText(msg))
        builder.setContentText(msg)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setAutoCancel(true)
        // The light blinks 500 ms on and 500 ms off; the vibration waits 1000 ms and then vibrates
        // for 500 ms.
        builder.setLights(Color.RED, 500, 500)
        builder.setVibrate(longArrayOf(1000, 500))
        // The id is derived from the text, so a second message with the same body replaces the
        // visible one instead of stacking.
        notificationManager.notify(msg.hashCode(), builder.build())
    }

    private fun ensureNotificationChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel is reused rather than created again for every message.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null) {
                return NOTIFICATION_CHANNEL_ID
            }
            // Create the channel for the notification
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "PlayAll Bildirim", NotificationManager.IMPORTANCE_DEFAULT)

            notificationChannel.description = "PlayAll Bildirim"

            notificationManager.createNotificationChannel(notificationChannel)

            return NOTIFICATION_CHANNEL_ID
        } else {
            // Versions below O have no channels; the empty id goes to the compat builder, which
            // does not use it there.
            return ""
        }
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "PlayAllNotification"
    }
}
