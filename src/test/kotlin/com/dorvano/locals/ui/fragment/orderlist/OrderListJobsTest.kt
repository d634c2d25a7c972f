/*
 * Logs the seeded account in and checks the order list against the driver's server data, which
 * tests edit before or after login. Covered are the total and working hours, the refresh button,
 * the store and courier switches with their server state, row actions that move an order's status,
 * and a push token that reaches the backend. The tall h2000dp screen gives the list room to lay
 * out all its rows. Switch tests read the shop's JSON again after each action, because the server
 * changes it in place.
 */
package com.dorvano.locals.ui.fragment.orderlist

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.dorvano.locals.R
import com.dorvano.locals.core.base.service.notification.ExtranetFirebaseMessagingService
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.view.customview.RenewButtonView
import com.dorvano.locals.ui.view.customview.workhours.WorkHoursSwitchHolderView
import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/**
 * From the program's start against the stand-in server: the order list with its total and
 * working hours, its refresh, the shop and courier switches, acting on an order from its row, and
 * the push token reaching the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrderListJobsTest {
    private val driver = AppDriver()
    /**
     * A getter, so each read sees the server's current first shop after the app has changed it.
     */
    private val shop: JsonObject get() = driver.server.data["shops"].asJsonArray[0].asJsonObject

    @After
    fun stop() = driver.stop()

    /**
     * Returns once the list is shown and Customer One's order has loaded.
     */
    private fun logIn(): Pair<ArtisanActivity, View> {
        val activity = driver.logIn()
        val list = driver.waitForScreen<OrderListFragment>(activity).requireView()
        driver.waitFor { driver.texts(list).any { "Customer One" in it } }
        return activity to list
    }

    /**
     * Matches by substring, so a customer's name found inside a longer row text counts.
     */
    private fun shows(root: View, text: String) = driver.waitFor { driver.texts(root).any { text in it } }

    /**
     * The working hours holder binds both switches. In these tests firstSwitch is the courier and
     * secondSwitch the store.
     */
    private fun switches(root: View) = driver.views<WorkHoursSwitchHolderView>(root).single().mViewBinding
    /**
     * A CustomSwitch wraps one SwitchCompat, which takes the click and holds the checked state.
     */
    private fun toggle(switch: CustomSwitch) = driver.views<SwitchCompat>(switch).single().performClick()
    private fun checked(switch: CustomSwitch) = driver.views<SwitchCompat>(switch).single().isChecked

    /**
     * Appends an order for shop s1 with a total of 5.0 and no products. Orders added after login
     * need a refresh to show.
     */
    private fun addOrder(id: String, status: Int, deliveryType: Int, name: String) = driver.server.data["orders"].asJsonArray.add(
        JsonParser.parseString("""{"shop": "s1", "id": "$id", "status": $status, "confirmationId": "$id", "deliveryType": $deliveryType,
            "paymentMethod": 1, "totalPrice": 5.0, "checkoutDate": "2024-01-01T11:00:00", "client": {"name": "$name"}, "products": []}"""))

    /** Opens the order's row and taps its action button. */
    private fun act(root: View, customer: String, button: String) {
        // Opens the row first, waits for its action button, then presses it.
        driver.click(root, customer)
        shows(root, button)
        driver.click(root, button)
    }

    @Test
    fun listShowsActiveAndCompletedOrdersWithTheirTotal() {
        val (_, list) = logIn()
        shows(list, "Customer Two")
        // Needs some text holding both "12" and the lira sign. On failure, the message lists every
        // text.
        assertTrue(driver.texts(list).toString(), driver.texts(list).any { "12" in it && "₺" in it })
    }

    @Test
    fun listShowsTheShopsWorkingHours() {
        val (_, list) = logIn()
        // Both hour ranges of the shop must appear.
        shows(list, "09:00 - 21:00")
        shows(list, "10:00 - 20:00")
    }

    @Test
    fun refreshShowsAnOrderTheServerGotSince() {
        val (_, list) = logIn()
        addOrder("o3", 400, 2, "Customer Three")
        // The first RenewButtonView reloads the list, bringing in o3, which was added after login.
        driver.views<RenewButtonView>(list).first().performClick()
        shows(list, "Customer Three")
    }

    @Test
    fun storeSwitchClosesTheShopOnTheServer() {
        // A shop outside a chain: its answer has no chainId, and the switch body goes without one.
        shop.remove("chainId")
        val (_, list) = logIn()
        // An open shop shows the store switch checked.
        driver.waitFor { checked(switches(list).secondSwitch) }
        toggle(switches(list).secondSwitch)
        // Turning the switch off must bring the server's shop to status 200, with the switch left
        // unchecked.
        driver.waitFor { shop["status"].asInt == 200 }
        assertFalse(checked(switches(list).secondSwitch))
    }

    @Test
    fun storeSwitchOpensAClosedShopOnceTheServerAllowsIt() {
        // Seeds the shop closed with status 200.
        shop.addProperty("status", 200)
        val (_, list) = logIn()
        // A filled label shows the shop has loaded before its switch state is read.
        driver.waitFor { switches(list).secondLabel.text.isNotEmpty() }
        assertFalse(checked(switches(list).secondSwitch))
        toggle(switches(list).secondSwitch)
        // Opening brings the status to 100, and the switch becomes checked.
        driver.waitFor { shop["status"].asInt == 100 }
        assertTrue(checked(switches(list).secondSwitch))
    }

    @Test
    fun refusedOpeningShowsTheServersReasonAndLeavesTheShopClosed() {
        shop.addProperty("status", 200)
        // The server refuses opening with this list. The test expects the working-hours message
        // for it.
        driver.server.canOpenRefusal = listOf(10)
        val (activity, list) = logIn()
        driver.waitFor { switches(list).secondLabel.text.isNotEmpty() }
        toggle(switches(list).secondSwitch)
        val message = activity.getString(R.string.shop_out_of_working_hours)
        driver.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> driver.texts(d).any { message in it } } }
        assertFalse(checked(switches(list).secondSwitch))
        // After the refusal, the switch stays off and the server keeps status 200.
        assertEquals(200, shop["status"].asInt)
    }

    @Test
    fun courierSwitchTurnsTheCourierOffOnTheServer() {
        val (_, list) = logIn()
        driver.waitFor { checked(switches(list).firstSwitch) }
        toggle(switches(list).firstSwitch)
        // Toggling the courier switch sets isCourierAvailable false on the server.
        driver.waitFor { !shop["isCourierAvailable"].asBoolean }
    }

    @Test
    fun rowActionMovesEachOrderOnTheServer() {
        addOrder("o4", 550, 1, "Customer Four")
        addOrder("o5", 700, 2, "Customer Five")
        val (activity, list) = logIn()
        shows(list, "Customer Five")
        // Each status and delivery type shows its own action text. o1 goes from 400 to 500, o4
        // (type 1) from 550 to 600, and o5 (type 2) from 700 to 900.
        act(list, "Customer One", activity.getString(R.string.approveTextStatus400))
        driver.waitFor { driver.server.order("o1")!!["status"].asInt == 500 }
        act(list, "Customer Four", activity.getString(R.string.approveTextDelivery1Status550))
        driver.waitFor { driver.server.order("o4")!!["status"].asInt == 600 }
        act(list, "Customer Five", activity.getString(R.string.approveTextDelivery2Status700))
        driver.waitFor { driver.server.order("o5")!!["status"].asInt == 900 }
    }

    @Test
    fun pushTokenReachesTheBackend() {
        // The token is given to the messaging service before login. The test expects it to reach
        // the server under user u1 once logged in.
        Robolectric.buildService(ExtranetFirebaseMessagingService::class.java).create().get().onNewToken("push-token-1")
        logIn()
        driver.waitFor { driver.server.pushTokens["u1"] }.let { assertEquals("push-token-1", it) }
    }
}
