/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications that open
 * LandingPageActivity, and stores each refreshed registration token in AuthStorage.
 * onMessageReceived reads body, title, sound and deeplink from the data payload, lets non-empty
 * notification-payload values override them, and may build an order-detail deep link from an order
 * id. It hands the result to showNotification, which wraps it in a PendingIntent and passes it to
 * NotificationHelper.
 */
package com.dorvano.locals.core.base.service.notification

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.dorvano.locals.R
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.ui.landing.LandingPageActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import app.ext.ifNotEmptyOrNull
import app.extensions.isNotNullOrEmpty
import javax.inject.Inject
import logging2.Log2
import notification.NotificationHelper
import app.token.AuthStorage

@AndroidEntryPoint
class ExtranetFirebaseMessagingService : ExtranetFirebaseMessagingServiceBase() {
    companion object

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var baseLocalDataSource: AuthStorage

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val TAG = "ExtranetFirebaseMessagingService"

    private fun showNotification(deepLink: String?, body: String, title: String, sound: String?) {
        Log2.debug("$TAG :$title $body")
        val intent = Intent(Intent.ACTION_MAIN)
        intent.setClass(applicationContext, LandingPageActivity::class.java)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // The first assignment replaces any existing flags and the second adds SINGLE_TOP, so an
        // existing top LandingPageActivity receives the intent instead of a new instance being
        // stacked.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (null != deepLink) {
            val data = Uri.parse(deepLink)
            intent.data = data
        }
        intent.putExtra("body", body)
        val pendingFlags = when {
            // FLAG_IMMUTABLE is added only from API 23 up, where the constant exists.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else -> PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        }
        val channelId = application.resources.getString(R.string.notification_channelid)
        val channelName = application.resources.getString(R.string.notification_channelname)

        // With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent that matches this
        // intent is reused and given this intent's extras.
        val pending = PendingIntent.getActivity(application, 0, intent, pendingFlags)
        notificationHelper.show(title, body, R.mipmap.ic_ntf_small, sound, channelId, channelName, pending)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        var body = message.data["body"]
        var title = message.data["title"]
        var sound = message.data["sound"]
        var deepLink = message.data["deeplink"]

        // Values from the notification payload take precedence over the data payload
        message.notification?.body.ifNotEmptyOrNull { body = message.notification?.body }
        message.notification?.title.ifNotEmptyOrNull { title = message.notification?.title }
        message.notification?.sound.ifNotEmptyOrNull { sound = message.notification?.sound }

        val orderId = message.data["orderId"]
        // Without an explicit deeplink, an order id opens the order detail screen
        if (!deepLink.isNotNullOrEmpty() && orderId.isNotNullOrEmpty()) {
            deepLink = "extranet://app.example/orderDetail?orderId=${orderId}&source=notification"
        }

        // A notification is shown only when both body and title are non-null; otherwise the
        // message is dropped without any log.
        body?.let { currentBody ->
            title?.let { currentTitle ->
                showNotification(deepLink, currentBody, currentTitle, sound)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only stored locally here.
        baseLocalDataSource.setFirebaseToken(token)
    }

}
