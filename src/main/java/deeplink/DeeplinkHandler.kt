/*
 * Turns an incoming Intent into a deeplink Uri for a listener, and reads path and query values
 * from such Uris. handleIntent builds a resolver from the app context and passes the listener
 * either the resolved link or the intent's own data. getOrderId and getSource read from the fresh
 * map that getQueryParameters builds, so each lookup parses the Uri again.
 * trackPushNotificationTap uses getSource and getOrderId to send an analytics event only when the
 * source is notification.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import app.token.AuthStorage
import appcontext.AppContextHolder
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper.SegmentCommonParams.ORDER_ID
import com.dorvano.locals.core.base.analytics.AnalyticsHelper.SegmentCommonTrackEvent.PUSH_NOTIFICATION_TAPPED
import resolver.ResolverFactory

class DeeplinkHandler(
    private val baseLocalDataSource: AuthStorage,
    private val analyticsHelper: AnalyticsHelper
) {
    companion object {
        private const val SOURCE = "source"
        private const val SOURCE_NOTIFICATION = "notification"
        private const val PARAM_ORDER_ID = "orderId"
    }

    interface OnDeeplinkListener {
        fun onDeeplink(deeplink: Uri?)
    }

    /**
     * Resolves the deeplink carried by [intent]; falls back to the intent's own data
     * when nothing is resolved or resolution fails.
     */
    fun handleIntent(intent: Intent, onActionListener: OnDeeplinkListener) {
        ResolverFactory.create(AppContextHolder.instance)
            .resolve(intent)
            .onSuccess { resolution ->
                onActionListener.onDeeplink(
                    resolution?.deeplink ?: intent.data
                )
            }
            .onFailure {
                // Resolution errors are not passed on: the listener still gets the raw intent
                // data, which may be null.
                onActionListener.onDeeplink(intent.data)
            }
    }

    fun getFirstPathSegment(uri: Uri?): String? =
        uri?.pathSegments?.takeIf { it.isNotEmpty() }?.get(0)

    /**
     * If a name repeats in the query, only its first value is kept, because getQueryParameter
     * returns the first one.
     */
    fun getQueryParameters(uri: Uri?): HashMap<String, String> {
        val paramMap = hashMapOf<String, String>()
        uri?.queryParameterNames?.forEach { name ->
            paramMap[name] = uri.getQueryParameter(name).toString()
        }
        return paramMap
    }

    fun getOrderId(uri: Uri?): String? = getQueryParameters(uri)[PARAM_ORDER_ID]

    fun getSource(uri: Uri?): String? {
        return getQueryParameters(uri)[SOURCE]
    }

    fun trackPushNotificationTap(uri: Uri?) {
        val source = getSource(uri)
        // A null Uri or any other source value skips tracking.
        if (source == SOURCE_NOTIFICATION) {
            analyticsHelper.sendSegmentTrackEvent(PUSH_NOTIFICATION_TAPPED, hashMapOf<AnalyticsHelper.AnalyticsParam, Any?>(
                ORDER_ID to getOrderId(uri)
            ) as HashMap<AnalyticsHelper.AnalyticsParam, Any>)
        }
    }
}
