/*
 * Runs DeeplinkHandler on a VIEW intent that carries an orderDetail link, then reads the first
 * path segment and the orderId and source query values back from the Uri the listener received.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import app.prefs.PreferenceStore
import app.token.PreferenceAuthStorage
import appcontext.AppContextHolder
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The link a push notification carries, as LandingPageActivity hands it on and ArtisanActivity reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeeplinkHandlerTest {
    @Test
    fun aNotificationLinkResolvesToTheOrderDetailPath() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the handler and its helpers are built.
        AppContextHolder.instance = app
        // Firebase is set up with placeholder options only when no app exists yet, because
        // FirebaseApp.initializeApp throws when the default app is already there.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build())
        // A store that keeps nothing: every write is dropped and every read gives null, for both
        // the auth storage and the analytics helper.
        val prefs = object : PreferenceStore {
            override fun putBoolean(key: String, value: Boolean?) {}
            override fun putString(key: String, value: String?) {}
            override fun getString(name: String): String? = null
        }
        val handler = DeeplinkHandler(PreferenceAuthStorage(prefs), AnalyticsHelper(app, prefs))
        val link = "extranet://app.example/orderDetail?orderId=o1&source=notification"
        // Stays null unless the handler calls onDeeplink.
        var resolved: Uri? = null
        handler.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)), object : DeeplinkHandler.OnDeeplinkListener {
            override fun onDeeplink(deeplink: Uri?) { resolved = deeplink }
        })
        assertEquals("orderDetail", handler.getFirstPathSegment(resolved))
        assertEquals("o1", handler.getOrderId(resolved))
        assertEquals("notification", handler.getSource(resolved))
    }
}
