package com.dorvano.locals.ui.fragment.cancel

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import com.dorvano.locals.R
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import app.orders.OrderStatusChangedEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** Issue 11 (job 12): cancelling an order from the active list, with a plain reason or with missing products. */
@RunWith(RobolectricTestRunner::class)
class OrderCancelTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun plainReasonCancelsTheOrder() {
        val (activity, cancel) = openCancel()
        tap(cancel.requireView(), activity.getString(R.string.order_cancel_confirm))
        tap(dialogRoot(), activity.getString(R.string.cancel_reason_popup_confirm))
        driver.waitFor { driver.server.order("o1")!!["status"].asInt == 1600 }
        assertEquals("1", driver.server.order("o1")!!["cancelRequest"].asJsonObject["cancelReasonId"].asString)
        val list = driver.waitForScreen<OrderListFragment>(activity)
        // The status change the server emits, as the socket service hands it on (nothing starts that service yet: job 19).
        EventBus.getDefault().postSticky(OrderStatusChangedEvent(JSONObject(driver.server.order("o1").toString())))
        // The cancelled order moves from the active list to the completed (archive) one.
        driver.waitFor(5000) {
            val texts = driver.texts(list.requireView())
            texts.indexOf(activity.getString(R.string.archiveListTitle)) in 0 until texts.indexOf("Customer One")
        }
    }

    @Test
    fun missingProductsPickedAreSentWithTheCancel() {
        val (activity, cancel) = openCancel()
        tap(cancel.requireView(), "Products missing")
        tap(cancel.requireView(), activity.getString(R.string.order_cancel_confirm))
        val missing = driver.waitForScreen<MissingProductCancelFragment>(activity)
        tap(missing.requireView(), "Elma")
        tap(missing.requireView(), activity.getString(R.string.cancelButtonText))
        driver.waitFor { driver.server.order("o1")!!["status"].asInt == 1600 }
        val sent = driver.server.order("o1")!!["cancelRequest"].asJsonObject
        assertEquals("643e2ec2d795e13c457ee761", sent["cancelReasonId"].asString)
        assertEquals("cat1", sent["products"].asJsonArray.single().asString)
    }

    @Test
    fun refusedCancelShowsTheServersMessage() {
        val (activity, cancel) = openCancel()
        // Meanwhile the order was handed over elsewhere: past the states a cancel is allowed from.
        driver.server.order("o1")!!.addProperty("status", 600)
        tap(cancel.requireView(), activity.getString(R.string.order_cancel_confirm))
        tap(dialogRoot(), activity.getString(R.string.cancel_reason_popup_confirm))
        driver.waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing &&
            driver.texts(d.window!!.decorView).any { "can not be moved from status 600" in it } } }
        assertEquals(600, driver.server.order("o1")!!["status"].asInt)
    }

    /** Logs in and opens the cancel screen of order o1 (status 400) from the active list. */
    private fun openCancel(): Pair<ArtisanActivity, OrderCancelFragment> {
        val activity = driver.logIn()
        val list = driver.waitForScreen<OrderListFragment>(activity)
        // The status change the server emits, as the socket service hands it on (nothing starts that service yet: job 19).
        EventBus.getDefault().postSticky(OrderStatusChangedEvent(JSONObject(driver.server.order("o1").toString())))
        // The order's row opens its card; the card's cancel button leads to the cancel screen.
        tap(list.requireView(), "Customer One")
        tap(list.requireView(), activity.getString(R.string.cancelInfoText))
        val cancel = driver.waitForScreen<OrderCancelFragment>(activity)
        driver.waitFor { driver.texts(cancel.requireView()).any { it == "Out of stock" } }
        return activity to cancel
    }

    private fun dialogRoot(): View = driver.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }

    /** Taps the shown text (or the nearest clickable view holding it), as a finger would. */
    private fun tap(root: View, text: String) {
        var view: View = driver.waitFor { driver.views<TextView>(root).firstOrNull { it.isShown && text in it.text.toString() } }
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }
}
