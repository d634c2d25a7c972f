/*
 * Robolectric tests of an order's detail screen against AppDriver's fake server: the positive
 * button moving o1 between states, the checks that hold prepare back, bag counts, a substitute's
 * weight bounds, the map and calling the customer. Tests set o1's fields on the server, call
 * logIn, open the order from the list with openOrder, tap the positive button and read the status
 * back from the server. As the tests show, verify leads to 500, prepare to 700 or with
 * deliveryType 1 to 550, handover to 600, and 700 to 900. logIn sets activity, which the other
 * helpers read, so it comes first.
 */
package com.dorvano.locals.ui.fragment.detail

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.map.MapRoutePresenter
import com.dorvano.locals.R
import com.dorvano.locals.customview.mapview.MapView
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.fragment.MapFragment
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceBottomSheetFragment
import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductFragment
import com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixFragment
import com.dorvano.locals.uimodule.components.searchview.SearchView
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import com.dorvano.locals.ui.view.customview.orderlistextension.OrderListItemExtensionView
import com.dorvano.locals.ui.view.customview.productimage.ProductImageView
import com.dorvano.locals.uimodule.components.alvavik.AlvaVikView
import com.dorvano.locals.uimodule.components.buttonpanel.ButtonPanelView
import com.dorvano.locals.uimodule.components.buttons.checkbutton.CheckButton
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton
import com.dorvano.locals.uimodule.components.buttons.imagebutton.ImageButton
import com.dorvano.locals.uimodule.components.callitemview.CallItemView
import com.dorvano.locals.uimodule.components.checkbox.CustomCheckBox
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** The order detail and its actions, the map, calling the customer, the full-screen image. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailJobsTest {
    private val driver = AppDriver()
    /**
     * Set by logIn; the helpers read it, so calling them before logIn throws.
     */
    private lateinit var activity: ArtisanActivity

    @After
    fun stop() = driver.stop()

    /**
     * Reads o1's status straight from the fake server; the !! fails the test if o1 is gone.
     */
    private fun status() = driver.server.order("o1")!!["status"].asInt

    /** Logs the seeded account in (no biometrics) and waits for the order list to show o1. */
    private fun logIn(): OrderListFragment {
        activity = driver.logIn()
        return listShowingCustomer()
    }

    private fun listShowingCustomer(): OrderListFragment {
        val list = driver.waitForScreen<OrderListFragment>(activity)
        // The screen exists before its orders load, so the wait lasts until Customer One is shown.
        driver.waitFor { driver.texts(list.requireView()).any { "Customer One" in it } }
        return list
    }

    /** The list row of o1 (the view holding the customer's name). */
    private fun row(list: OrderListFragment): View =
        driver.views<TextView>(list.requireView()).first { it.isShown && it.text.toString() == "Customer One" }.parent as View

    /** Expands o1's row in the list and taps its detail button; waits for the products to show. */
    private fun openOrder(list: OrderListFragment = listShowingCustomer()): View {
        val row = row(list)
        // A row opened before stays open when the list comes back.
        if (driver.views<OrderListItemExtensionView>(row).none { it.isShown }) row.performClick()
        // Waits for the row's expanded card, whose orderButton leads to the detail.
        val card = driver.waitFor { driver.views<OrderListItemExtensionView>(row).firstOrNull { it.isShown } }
        driver.views<View>(card).first { it.id == app.R.id.orderButton }.performClick()
        val root = driver.waitForScreen<OrderDetailFragment>(activity).requireView()
        // The detail counts as open only once both seeded products, Elma and Ekmek, are listed.
        driver.waitFor { driver.texts(root).containsAll(listOf("Elma", "Ekmek")) }
        return root
    }

    /**
     * The root must hold exactly one ButtonPanelView; the first GeneralButton inside its positive
     * button is the one tapped.
     */
    private fun tapPositive(root: View) =
        driver.views<GeneralButton>(driver.views<ButtonPanelView>(root).single().getPositiveButton()).first().performClick()

    /**
     * Returns the texts of the latest dialog once it is showing, waiting until then.
     */
    private fun dialogTexts(): List<String> = driver.waitFor {
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.let { driver.texts(it.window!!.decorView) }
    }

    @Test
    fun theDetailsButtonVerifiesTheOrderAndGoesBackToTheList() {
        tapPositive(openOrder(logIn()))
        driver.waitFor { status() == 500 }
        driver.waitForScreen<OrderListFragment>(activity)
    }

    @Test
    fun theListShowsItsOrdersAgainWhenTheDetailIsLeft() {
        openOrder(logIn())
        // The detail is left by navigating up rather than through a button, and the list must
        // still show o1 afterwards.
        NavHostFragment.findNavController(driver.waitForScreen<OrderDetailFragment>(activity)).navigateUp()
        listShowingCustomer()
    }

    @Test
    fun theVerifyPopupHoldsTheDetailUntilItsButton() {
        // With a verify popup on the order, verify still moves it to 500, but the detail stays
        // until the popup's Got it is tapped.
        driver.server.order("o1")!!.add("verifyPopup", JsonParser.parseString("""{"message":"Check the stock","positiveButton":{"text":"Got it"}}"""))
        tapPositive(openOrder(logIn()))
        val popup = driver.dialogWith("Check the stock")
        assertTrue(driver.screen(activity) is OrderDetailFragment)
        assertEquals(500, status())
        driver.click(popup.window!!.decorView, "Got it")
        driver.waitForScreen<OrderListFragment>(activity)
    }

    @Test
    fun anOrderOnItsWayIsDelivered() {
        driver.server.order("o1")!!.addProperty("status", 700)
        tapPositive(openOrder(logIn()))
        driver.waitFor { status() == 900 }
    }

    @Test
    fun prepareIsRefusedWhileAProductIsNotPacked() {
        driver.server.order("o1")!!.addProperty("status", 500)
        val root = openOrder(logIn())
        // Waits for both products' pack buttons and packs only the first, so one product stays
        // unpacked and prepare is refused.
        driver.waitFor { driver.views<CheckButton>(root).filter { it.isShown }.takeIf { it.size == 2 } }.first().performClick()
        tapPositive(root)
        assertTrue(dialogTexts().contains(activity.getString(R.string.products_not_ready_warning)))
        assertEquals(500, status())
    }

    @Test
    fun prepareIsRefusedAboveTheMostTheShopMayCharge() {
        driver.server.order("o1")!!.addProperty("status", 500)
        // Every product gets packed below, so only the cap of 40.0 can hold prepare back, and the
        // status stays at 500.
        driver.server.order("o1")!!.addProperty("maxPossibleAmountMerchantCanCharge", 40.0)
        val root = openOrder(logIn())
        packAll(root)
        tapPositive(root)
        assertTrue(dialogTexts().contains(activity.getString(R.string.max_price_warning_message)))
        assertEquals(500, status())
    }

    @Test
    fun aPreparedCourierOrderIsHandedOver() {
        driver.server.order("o1")!!.apply { addProperty("status", 550); addProperty("deliveryType", 1) }
        tapPositive(openOrder(logIn()))
        driver.waitFor { status() == 600 }
    }

    @Test
    fun theFullScreenImageMarksTheProductPacked() {
        driver.server.order("o1")!!.addProperty("status", 500)
        val root = openOrder(logIn())
        // Bread packed on its row, the apple from its full-screen image.
        driver.waitFor { driver.views<CheckButton>(root).filter { it.isShown }.takeIf { it.size == 2 } }[1].performClick()
        // Tapping the apple's image opens a dialog naming it; its first shown button packs the
        // apple, so with both products packed prepare moves the order to 700.
        driver.views<ProductImageView>(root).first().performClick()
        val dialog = driver.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(driver.texts(dialog.window!!.decorView).contains("Elma"))
        driver.views<GeneralButton>(dialog.window!!.decorView).first { it.isShown }.performClick()
        driver.waitFor { !dialog.isShowing }
        tapPositive(root)
        driver.waitFor { status() == 700 }
    }

    /** Packs every product with the "all packed" switch and waits for the rows to show it. */
    private fun packAll(root: View) {
        // The AlvaVikView must hold exactly one CompoundButton, the switch that packs every
        // product.
        driver.views<CompoundButton>(driver.views<AlvaVikView>(root).single()).single().performClick()
        driver.waitFor { driver.views<CheckButton>(root).all { it.isShown } }
    }

    /** Back on the list, waits for o1's card to show its status [text] (the list refreshes after each step). */
    private fun listShowing(status: Int): OrderListFragment {
        // status is a string resource id; its text must match a TextView exactly, which shows that
        // the list has refreshed after the step.
        val list = listShowingCustomer()
        val text = activity.getString(status)
        driver.waitFor { driver.views<TextView>(list.requireView()).any { it.text.toString() == text } }
        return list
    }

    @Test
    fun aCourierOrderGoesFromVerifyToHandover() {
        driver.server.order("o1")!!.addProperty("deliveryType", 1)
        val list = logIn()
        driver.bindSocket()
        tapPositive(openOrder(list))
        driver.waitFor { status() == 500 }
        // Each step goes back to the list, from which the order is opened again once its card shows the new state.
        val prepare = openOrder(listShowing(R.string.orderStatusText500))
        packAll(prepare)
        tapPositive(prepare)
        // With deliveryType 1, prepare stops at 550, and handover then takes the order on to 600.
        driver.waitFor { status() == 550 }
        tapPositive(openOrder(listShowing(R.string.orderStatusText550)))
        driver.waitFor { status() == 600 }
    }

    @Test
    fun theMaskedCallSheetHoldsPrepareUntilTheShopCallsTheCustomer() {
        driver.server.order("o1")!!.add("maskedCallPopUp", JsonParser.parseString(
            """{"popupType":"CALL_CUSTOMER","title":"Call the customer","text":"Ask about the missing product"}"""))
        // Verify runs on the server before login, so the order is already at 500 when its detail
        // opens.
        driver.server.act("o1", "verify")
        val root = openOrder(logIn())
        packAll(root)
        tapPositive(root)
        val sheet = driver.waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        assertTrue(driver.texts(sheet.window!!.decorView).containsAll(listOf("Call the customer", "Ask about the missing product")))
        // Confirm stays off: the detail stays open and the order where it was.
        assertTrue(driver.screen(activity) is OrderDetailFragment)
        assertEquals(500, status())
        // Only the sheet's positive button lets prepare go on, after which the order reaches 700.
        sheet.findViewById<View>(app.R.id.buttonPositive)!!.performClick()
        driver.waitFor { status() == 700 }
    }

    @Test
    fun theChosenBagCountIsShownAndSentWithPrepare() {
        driver.server.order("o1")!!.apply {
            addProperty("status", 500)
            // Bags may number 1 to 4; the order starts with 2.
            add("packagingInfo", JsonParser.parseString("""{"bag":{"minCount":1,"maxCount":4,"unitPrice":0.5},
                "totalPackageableProductVolume":1.0,"bagCalculatedCount":2,"bagCount":2,"totalPackagingPrice":1.0}"""))
        }
        val root = openOrder(logIn())
        // The shown firstInput opens the bag count selector as a bottom sheet.
        driver.views<View>(root).first { it.id == app.R.id.firstInput && it.isShown }.performClick()
        val selector = driver.waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        val choices = driver.views<RadioButton>(selector.window!!.decorView)
        // One radio button per allowed count, 1 through 4, each labelled through
        // formatedAmountCount.
        assertEquals((1..4).map { activity.getString(R.string.formatedAmountCount, it.toString()) }, choices.map { it.text.toString() })
        // Picks the last choice, 4, and confirms with the sheet's only button; the detail then
        // shows the warning formatted with 4.
        choices.last().performClick()
        driver.views<GeneralButton>(selector.window!!.decorView).single().performClick()
        driver.waitFor { driver.texts(root).contains(activity.getString(R.string.packaging_max_warning_text, "4")) }
        packAll(root)
        // The bags are confirmed too before prepare goes.
        tapPositive(root)
        // The first prepare is refused with the box warning until the single CustomCheckBox is
        // ticked.
        assertTrue(dialogTexts().contains(activity.getString(R.string.packaging_box_warning)))
        driver.views<CustomCheckBox>(root).single().performClick()
        tapPositive(root)
        driver.waitFor { status() == 700 }
        // The server receives the chosen count of 4, not the calculated one of 2.
        assertEquals(4, driver.server.order("o1")!!["packagingUpdate"].asJsonObject["newBagCount"].asInt)
    }

    /**
     * Fragments in the NavHostFragment's child manager, where sheets opened through navigation
     * live.
     */
    private fun host() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments

    /**
     * getOrNull yields null until the index-th shown view with that id exists, so the wait goes
     * on; index 1 picks the second such view.
     */
    private fun clickId(root: View, id: Int, index: Int = 0) =
        driver.waitFor { driver.views<View>(root).filter { it.id == id && it.isShown }.getOrNull(index) }.performClick()

    /** What the edit screen of a substitute (Apple, one option of 1000 gr, for o1's apple) shows under its weight input. */
    private fun substituteWeightBounds(): List<String> {
        // Puts o1 at 500 with substitutes enabled and a charge cap of 60.
        driver.server.order("o1")!!.apply { addProperty("status", 500); addProperty("isPritaNixEnabled", true); addProperty("maxPossibleAmountMerchantCanCharge", 60) }
        // Listing product 1 becomes a product sold in grams with a single 1000 gr option, the
        // weight the bounds are taken from.
        driver.server.listingProduct(1)!!.apply {
            get("product").asJsonObject.addProperty("type", "gr")
            add("amounts", JsonParser.parseString("""[{"uid": "a1000", "amount": 1000, "price": 10, "oldPrice": 10}]"""))
        }
        // The first product's secondary button opens its edit screen, whose search adds a
        // substitute.
        clickId(openOrder(logIn()), app.R.id.product_secondary_button)
        val edit = driver.waitForScreen<EditOrderProductFragment>(activity).requireView()
        clickId(driver.views<SearchView>(edit).first(), app.R.id.imageOverlay)
        // The search screen is found in the nav host once its view exists.
        val search = driver.waitFor { host().filterIsInstance<SearchPritaNixFragment>().firstOrNull()?.takeIf { it.view != null } }
        driver.views<EditText>(search.requireView()).first().setText("App")
        clickId(search.requireView(), app.R.id.addButton)
        // Waits for Apple in the edit screen's second list, then closes the search.
        driver.waitFor { driver.texts(edit.findViewById(app.R.id.second_recycler)).contains("Apple") }
        search.dismiss()
        // The shown price button confirms the substitute and goes back to the detail.
        driver.waitFor { driver.views<GeneralButton>(edit.findViewById(app.R.id.price_button)).firstOrNull { it.isShown } }.performClick()
        val detail = driver.waitForScreen<OrderDetailFragment>(activity).requireView()
        driver.waitFor { driver.texts(detail).contains("Apple") }
        // With Apple listed, the second secondary button opens an edit screen; the wait accepts it
        // only once its view differs from the first edit screen's.
        clickId(detail, app.R.id.product_secondary_button, 1)
        val substitute = driver.waitFor { (driver.screen(activity) as? EditOrderProductFragment)?.takeIf { it.view !== edit } }
        return driver.texts(substitute.requireView().findViewById(app.R.id.priceInput))
    }

    /**
     * Builds the expected bounds line with both weights formatted in gr, as the screen shows them.
     */
    private fun bounds(min: String, max: String) =
        activity.getString(R.string.total_weight_sub_text, units.formatWithUnit(activity, "gr", min), units.formatWithUnit(activity, "gr", max), "gr")

    @Test
    fun refusedItsLimitsASubstituteMayWeighTwentyPercentEitherWay() {
        // With the limits request refused, the bounds fall back to 20 percent each way: 1000 gr
        // times 0.8 is 800, and times 1.2 is 1200.
        driver.server.refusedPaths += "/orders/percentageProductPriceLimit"
        val shown = substituteWeightBounds()
        assertTrue(shown.toString(), shown.any { bounds("800", "1200") in it })
    }

    @Test
    fun aSubstitutesWeightBoundsFollowTheServersLimits() {
        // A 5 percent minimum and a 10 percent maximum give 1000 × 0.95 = 950 and 1000 × 1.10 =
        // 1100.
        driver.server.data.add("percentageProductPriceLimit", JsonParser.parseString("""{"maxPercentageProductPriceLimit": 10, "minPercentageProductPriceLimit": 5}"""))
        val shown = substituteWeightBounds()
        assertTrue(shown.toString(), shown.any { bounds("950", "1100") in it })
    }

    @Test
    fun theMapShowsTheCustomerAndTheCourier() {
        val list = logIn()
        // The row's icon opens the map screen for o1.
        row(list).findViewById<View>(app.R.id.icon).performClick()
        val map = driver.waitForScreen<MapFragment>(activity)
        val presenter = driver.views<MapView>(map.requireView()).single().mapHelper as MapRoutePresenter
        // The markers are private fields of the presenter and are read by reflection; null means a
        // marker is not placed yet.
        fun marker(name: String) = MapRoutePresenter::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(presenter) as Marker?
        driver.waitFor { marker("destinationMarker") != null && marker("originMarker") != null }
        // The list hands the coordinates over as floats.
        assertEquals(LatLng(41.01f.toDouble(), 28.97f.toDouble()), marker("destinationMarker")!!.position)
        assertEquals(LatLng(41.02f.toDouble(), 28.99f.toDouble()), marker("originMarker")!!.position)
    }

    /** Opens the call sheet from the order's info card and taps the customer's call button. */
    private fun tapCallCustomer() {
        // Declares telephony on the device before the call sheet is opened.
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val root = openOrder(logIn())
        // The first shown ImageButton on the detail opens the call sheet, which is found among the
        // nav host's child fragments.
        driver.views<ImageButton>(root).first { it.isShown }.performClick()
        val sheet = driver.waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<CallCustomerServiceBottomSheetFragment>().firstOrNull()?.view
        }
        // Taps the action button of the sheet's first call item.
        driver.views<View>(driver.views<CallItemView>(sheet).first()).first { it.id == app.R.id.buttonAction }.performClick()
    }

    @Test
    fun withThePermissionTheCustomerIsCalled() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE)
        tapCallCustomer()
        // nextStartedActivity is null until an activity has been started, so the wait goes on
        // until the call intent exists.
        val call = driver.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CALL, call.action)
        // With the permission, the number is called together with its part after the comma; the
        // dialer opened without the permission gets only the number.
        assertEquals("tel:5551234567,4321", call.data!!.toString())
    }

    @Test
    fun refusedThePermissionTheDialerOpensWithTheNumber() {
        shadowOf(driver.app).denyPermissions(Manifest.permission.CALL_PHONE)
        // The device's permission group, which PermissionX's explanation lists.
        shadowOf(driver.app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.PHONE"; labelRes = android.R.string.ok })
        tapCallCustomer()
        // The reason is explained first; the user declines it.
        assertTrue(dialogTexts().contains(activity.getString(R.string.call_permission_text)))
        // Declining the explanation still opens the dialer, with ACTION_DIAL and only the number.
        driver.click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.negative_button_text))
        val dial = driver.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5551234567", dial.data!!.toString())
    }
}
