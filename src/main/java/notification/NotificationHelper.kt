/*
 * show builds one high-importance notification through createBuilder and posts it; other callers
 * can take a builder from createBuilder and finish it themselves. From O on, the channel is
 * registered on every call. Re-registering an existing channel id does not change its importance
 * or sound, so only the first call's settings stick.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorvano.locals.core.base.analytics.AnalyticsHelper

/**
 * Builds notifications on their channels (created on first use from O on) and shows them.
 * A sound is "default" or the name of a raw resource; null leaves the channel's own.
 */
class NotificationHelper(private val context: Context, analyticsHelper: AnalyticsHelper) {

    private fun soundUri(sound: String?): Uri? = when (sound) {
        null, "" -> null
        "default" -> Settings.System.DEFAULT_NOTIFICATION_URI
        else -> Uri.parse("android.resource://${context.packageName}/raw/$sound")
    }

    fun createBuilder(
        channelId: String,
        channelName: String,
        sound: String?,
        channelDescription: String?,
        importance: Int
    ): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            // From O on, the sound is taken from the channel.
            soundUri(sound)?.let { channel.setSound(it, null) }
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, channelId)
        // Before O there are no channels, so the sound has to be set on the builder itself.
        soundUri(sound)?.let { builder.setSound(it) }
        return builder
    }

    fun show(
        title: String,
        body: String,
        smallIcon: Int,
        sound: String?,
        channelId: String,
        channelName: String,
        contentIntent: PendingIntent
    ) {
        val notification = createBuilder(channelId, channelName, sound, null, NotificationManager.IMPORTANCE_HIGH)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        // Uses the current time in milliseconds, cut to Int, as the id, so calls made in different
        // milliseconds post separate notifications instead of replacing one another.
        NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
    }
}
