package com.dorvano.locals.ui.fragment.cancel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvano.locals.R
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/**
 * Cancelling an order from the active list, with a plain reason, with missing products, or
 * through the masked-call sheets; the order moving on meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCancelTest {
    private val driver = AppDriver()

    @Before
    fun clearStickyEvents() = EventBus.getDefault().removeAllStickyEvents()

    @After
    fun stop() = driver.stop()

    @Test
    fun plainReasonCancelsTheOrder() {
        val (activity, cancel) = openCancel()
        driver.click(cancel.requireView(), activity.getString(R.string.order_cancel_confirm))
        driver.click(dialogRoot(), activity.getString(R.string.cancel_reason_popup_confirm))
        driver.waitFor { driver.server.order("o1")!!["status"].asInt == 1600 }
        assertEquals("1", driver.server.order("o1")!!["cancelRequest"].asJsonObject["cancelReasonId"].asString)
        val list = driver.waitForScreen<OrderListFragment>(activity)
        // The cancelled order moves from the active list to the completed (archive) one; the list is read as a user
        // scans it, scrolling down a little at a time and back to the top at its end.
        val rows = driver.views<RecyclerView>(list.requireView()).single()
        driver.waitFor(5000) {
            val texts = driver.texts(list.requireView())
            (texts.indexOf(activity.getString(R.string.archiveListTitle)) in 0 until texts.indexOf("Customer One"))
                .also { if (!it) if (rows.canScrollVertically(1)) rows.scrollBy(0, 40) else rows.scrollToPosition(0) }
        }
    }

    @Test
    fun missingProductsPickedAreSentWithTheCancel() {
        val (activity, cancel) = openCancel()
        driver.click(cancel.requireView(), "Products missing")
        driver.click(cancel.requireView(), activity.getString(R.string.order_cancel_confirm))
        val missing = driver.waitForScreen<MissingProductCancelFragment>(activity)
        driver.click(missing.requireView(), "Elma")
        driver.click(missing.requireView(), activity.getString(R.string.cancelButtonText))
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
        driver.click(cancel.requireView(), activity.getString(R.string.order_cancel_confirm))
        driver.click(dialogRoot(), activity.getString(R.string.cancel_reason_popup_confirm))
        driver.waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing &&
            driver.texts(d.window!!.decorView).any { "can not be moved from status 600" in it } } }
        assertEquals(600, driver.server.order("o1")!!["status"].asInt)
    }

    @Test
    fun specialActionReasonGoesThroughBothMaskedCallSheetsToTheCancel() {
        val order = driver.server.order("o1")!!
        order.addProperty("status", 500)
        order.add("maskedCallPopUp", JsonParser.parseString(
            """{"popupType": "CALL_CUSTOMER", "title": "Call the customer first", "text": "Then cancel", "callInfo": null, "clientPhone": null}"""))
        driver.server.data["cancelOptions"].asJsonArray.add(JsonParser.parseString(
            """{"id": "7", "title": "Customer unreachable", "message": "Call the customer", "actionType": 3}"""))
        val (activity, cancel) = openCancel()
        driver.click(cancel.requireView(), "Customer unreachable")
        driver.click(cancel.requireView(), activity.getString(R.string.order_cancel_confirm))
        // The screen's own sheet: calling the customer sends the cancel, which the server answers with its popup.
        driver.click(dialogRoot(), activity.getString(R.string.masked_call_primary_button))
        val popup = driver.dialogWith("Call the customer first").window!!.decorView
        assertEquals(500, order["status"].asInt)
        driver.click(popup, activity.getString(R.string.maskedCallRightButton))
        driver.waitFor { order["status"].asInt == 1600 }
        assertEquals("7", order["cancelRequest"].asJsonObject["cancelReasonId"].asString)
    }

    @Test
    fun orderHandedOverMeanwhileTellsTheStatusChanged() {
        driver.server.order("o1")!!.apply { addProperty("status", 500); addProperty("deliveryType", 1) }
        val (activity, _) = openCancel()
        val title = activity.getString(R.string.order_status_changed_title)
        driver.server.act("o1", "prepare") // to 550, then past it
        driver.server.act("o1", "handover")
        val dialog = driver.dialogWith(title).window!!.decorView
        driver.click(dialog, activity.getString(R.string.order_status_changed_button))
        driver.waitForScreen<OrderListFragment>(activity)
    }

    /** Logs in and opens the cancel screen of order o1 from the active list. */
    private fun openCancel(): Pair<ArtisanActivity, OrderCancelFragment> {
        val activity = driver.logIn()
        val list = driver.waitForScreen<OrderListFragment>(activity)
        driver.bindSocket()
        // The order's row opens its card; the card's cancel button leads to the cancel screen.
        driver.click(list.requireView(), "Customer One")
        driver.click(list.requireView(), activity.getString(R.string.cancelInfoText))
        val cancel = driver.waitForScreen<OrderCancelFragment>(activity)
        driver.waitFor { driver.texts(cancel.requireView()).any { it == "Out of stock" } }
        return activity to cancel
    }

    private fun dialogRoot(): View = driver.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
}
