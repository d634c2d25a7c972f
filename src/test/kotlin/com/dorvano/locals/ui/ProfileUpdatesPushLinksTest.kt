/*
 * Robolectric tests that drive the app through AppDriver and its fake server: the profile sheet
 * and logout, changing shop, orders pushed over the socket, a session ending on the socket, a push
 * notification and a deep link. Most tests start with logIn, which waits until the active list
 * shows Customer One, then act on the server or on the screen and wait for the result. Sticky
 * EventBus events are cleared before each test and the driver is stopped after it, so nothing
 * carries over from one test to the next.
 */
package com.dorvano.locals.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dorvano.locals.R
import com.dorvano.locals.core.base.service.notification.ExtranetFirebaseMessagingService
import com.dorvano.locals.ui.fragment.detail.OrderDetailFragment
import com.dorvano.locals.ui.fragment.login.LoginFragment
import com.dorvano.locals.ui.fragment.selectShop.SelectShopFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetFragment
import com.dorvano.locals.ui.landing.LandingPageActivity
import com.google.firebase.messaging.RemoteMessage
import orders.TokenExpiredEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** The profile sheet and logout, live order updates over the socket, push notifications, deep links. */
@RunWith(RobolectricTestRunner::class)
class ProfileUpdatesPushLinksTest {
    private val driver = AppDriver()

    /**
     * The default EventBus outlives a single test in the same JVM, so a sticky TokenExpiredEvent
     * left by one test would otherwise reach the screens of the next.
     */
    @Before
    fun clearStickyEvents() = EventBus.getDefault().removeAllStickyEvents()

    @After
    fun stop() = driver.stop()

    /** From the launcher through login to the active orders, as StartTest does. */
    private fun logIn(email: String = "shop@example.com"): Pair<ArtisanActivity, OrderListFragment> {
        val activity = driver.logIn(email)
        // Only the default account skips shop selection; any other email must pick Demo Shop
        // before the list appears.
        if (email != "shop@example.com") chooseShop(activity, "Demo Shop")
        val list = driver.waitForScreen<OrderListFragment>(activity)
        // The list screen exists before its orders load, so the wait goes on until the seeded
        // order's customer is shown.
        driver.waitFor { driver.texts(list.requireView()).any { "Customer One" in it } }
        return activity to list
    }

    private fun chooseShop(activity: ArtisanActivity, name: String) {
        val root = driver.waitForScreen<SelectShopFragment>(activity).requireView()
        // The shop's name is matched exactly and its parent view is clicked, then Devam confirms
        // the choice.
        driver.waitFor { driver.views<android.widget.TextView>(root).firstOrNull { it.text == name } }.let { (it.parent as View).performClick() }
        driver.click(root, "Devam")
    }

    private fun openProfile(activity: ArtisanActivity): View {
        activity.findViewById<View>(R.id.imageTextSecondImage).performClick()
        return driver.waitFor { dialogs(activity).filterIsInstance<ProfileBottomSheetFragment>().firstOrNull()?.view }
    }

    private fun listTexts(list: OrderListFragment) = driver.texts(list.requireView())

    /**
     * Sheets opened through navigation live in the NavHostFragment's child fragment manager, not
     * the activity's own, so the search goes one level down.
     */
    private fun dialogs(activity: FragmentActivity): List<Fragment> = activity.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().flatMap { it.childFragmentManager.fragments }

    @Test
    fun profileShowsTheUserAndLogoutLandsOnLogin() {
        val (activity, _) = logIn()
        val sheet = openProfile(activity)
        driver.waitFor { driver.texts(sheet).any { "Demo Shop User" in it } }
        assertTrue(driver.texts(sheet).toString(), driver.texts(sheet).contains("1.2.92"))
        val logout = activity.getString(R.string.logout_button_text)
        // Picks the first clickable view whose texts include the logout label, which may be a
        // container around the label.
        driver.allViews(sheet).first { it.hasOnClickListeners() && logout in driver.texts(it) }.performClick()
        driver.waitForScreen<LoginFragment>(activity)
    }

    @Test
    fun changeShopFromTheProfileLandsOnShopSelection() {
        val (activity, _) = logIn("chain@example.com")
        val sheet = openProfile(activity)
        // The change-shop entry must also be shown, not just present in the sheet's view tree,
        // before it is tapped.
        driver.waitFor { driver.allViews(sheet).firstOrNull { it.hasOnClickListeners() && it.isShown && "İşletme değiştir" in driver.texts(it) } }.performClick()
        driver.waitForScreen<SelectShopFragment>(activity)
    }

    @Test
    fun aNewOrderAndAStatusChangeOnTheServerShowInTheList() {
        val (_, list) = logIn()
        driver.bindSocket()
        driver.server.addOrder("""{"shop": "s1", "id": "o9", "status": 400, "confirmationId": "A9", "deliveryType": 2,
            "paymentMethod": 1, "totalPrice": 5.0, "checkoutDate": "2024-01-01T11:00:00", "client": {"name": "Customer Nine"}, "products": []}""")
        driver.waitFor { listTexts(list).any { "Customer Nine" in it } }
        driver.server.act("o1", "cancel")
        // The cancelled order leaves the active list: it shows only under the archive title.
        val archive = list.getString(R.string.archiveListTitle)
        // indexOf of a missing text is -1, which leaves the range empty, so the wait goes on until
        // Customer One is listed; with the archive title at 5 and Customer One at 7, 5 is in 0
        // until 7 and the wait ends.
        driver.waitFor { listTexts(list).let { it.indexOf(archive) in 0 until it.indexOf("Customer One") } }
    }

    @Test
    fun anAuthErrorOnTheSocketClosesItAndTellsTheSessionEnded() {
        val (activity, _) = logIn()
        // The sessions end on the server before the socket is bound, so its connection is made
        // with a session the server no longer accepts.
        driver.server.endSessions()
        driver.bindSocket(join = false)
        val title = activity.getString(R.string.tokenExpiredTitle)
        val popup = driver.waitFor { ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { title in driver.texts(it) } }
        assertFalse(driver.socketService.mSocketManager.isConnected)
        // Once its OK is pressed, no screen that registers later is told again.
        driver.click(popup, activity.getString(R.string.popup_ok_text))
        assertNull(EventBus.getDefault().getStickyEvent(TokenExpiredEvent::class.java))
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensTheOrdersLink() {
        // Built through Robolectric so the service's create step runs before its callbacks are
        // called.
        val service = Robolectric.buildService(ExtranetFirebaseMessagingService::class.java).create().get()
        service.onNewToken("push-token")
        assertEquals("push-token", service.baseLocalDataSource.getFirebaseToken())
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "New order"); putString("body", "Order A3 is waiting"); putString("orderId", "o3")
        }))
        val manager = driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The shadow of the PendingIntent gives back the Intent it was made from, so its target
        // class and data can be checked.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LandingPageActivity::class.java.name, opened.component!!.className)
        assertEquals("o3", opened.data!!.getQueryParameter("orderId"))
    }

    @Test
    fun aDeepLinkOpensTheOrdersDetail() {
        val (activity, _) = logIn()
        val link = Uri.parse("extranet://app.example/orderDetail?orderId=o1&source=notification")
        // A second activity receives the link while the logged-in one is running; the detail is
        // awaited among the first activity's screens.
        Robolectric.buildActivity(LandingPageActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val detail = driver.waitForScreen<OrderDetailFragment>(activity)
        assertEquals("o1", detail.arguments?.getString("orderId"))
    }
}
