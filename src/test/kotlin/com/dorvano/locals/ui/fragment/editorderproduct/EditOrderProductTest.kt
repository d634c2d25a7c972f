/*
 * Drives the order product edit screen through the whole app on Robolectric, and checks what
 * reaches the server's copy of order o1. Each test seeds the server, then calls openOrder to log
 * in and open o1's detail, and openProduct to reach a product's edit screen. There it changes a
 * count, a weight, the stock switch or a substitute, and goes back with the price button. prepare
 * then sends the order, and the test reads the stored JSON back. The helpers find views by
 * resource name through getIdentifier and poll with driver.waitFor, so every step waits for
 * screens and sheets that load later.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.dorvano.locals.R
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.fragment.detail.OrderDetailFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixFragment
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButton
import com.dorvano.locals.uimodule.components.searchview.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** An order product edited from the order detail, its count or a substitute sent with prepare. */
@RunWith(RobolectricTestRunner::class)
class EditOrderProductTest {
    /**
     * One driver per test holds the app, its server data and the polling waits that every helper
     * uses.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, passed or failed, so the driver is stopped before the next test
     * builds its own.
     */
    @After
    fun stop() = driver.stop()

    @Test
    fun countChangeIsSentWithPrepareAndStored() {
        // The activity is kept alongside the detail because openProduct and waitForScreen look
        // screens up through it.
        val (activity, detail) = openOrder()
        val edit = openProduct(activity, detail)
        // The original count is 2: the sheet offers 0 to 2 and nothing past it.
        assertEquals(3, pickCount(edit, 1))
        // The price button confirms the edit and returns to the order detail.
        clickIn(edit.requireView(), "price_button")
        val back = driver.waitForScreen<OrderDetailFragment>(activity)
        // Waits until a row text starts with "1 ", so the new count is on screen before the order
        // is sent.
        driver.waitFor { driver.texts(back.requireView()).any { it.startsWith("1 ") } }
        prepare(back)
        // After prepare, the first product of the server's o1 must carry the picked count, 1.
        val product = driver.server.order("o1")!!["products"].asJsonArray[0].asJsonObject
        assertEquals(1, product["count"].asInt)
    }

    @Test
    fun substituteFoundBySearchIsSentWithPrepare() {
        // Makes listing product 1 a counted product priced 5.0, inside the 0 to 60 charge range
        // that openOrder sets, so it can be added as a substitute.
        driver.server.listingProduct(1)!!.apply { get("product").asJsonObject.addProperty("type", "count"); addProperty("price", 5.0) }
        val (activity, detail) = openOrder()
        val edit = openProduct(activity, detail)
        // Typing "App" narrows the search, and addButton adds the match as the substitute.
        clickId(openSearch(activity, edit, "App"), "addButton")
        driver.waitFor { driver.texts(selected(edit)).contains("Apple") }
        // The search sheet is closed directly through its fragment before the edit screen's price
        // button is pressed.
        host(activity).filterIsInstance<SearchPritaNixFragment>().single().dismiss()
        clickIn(edit.requireView(), "price_button")
        val back = driver.waitForScreen<OrderDetailFragment>(activity)
        driver.waitFor { driver.texts(back.requireView()).contains("Apple") }
        // The substitute's own count goes past the original's 2, up to 99.
        val substituteEdit = openProduct(activity, back, 1)
        // Index 1 opens the second product row, which is the substitute. A result of 100 means
        // counts 0 to 99 were offered, against 3 for the original's 0 to 2.
        assertEquals(100, pickCount(substituteEdit, 3))
        clickIn(substituteEdit.requireView(), "price_button")
        val detail2 = driver.waitForScreen<OrderDetailFragment>(activity)
        driver.waitFor { driver.texts(detail2.requireView()).any { it.startsWith("3 ") } }
        prepare(detail2)
        // single() requires exactly one substitute. sourceId p1 ties it to the replaced product,
        // and newCount must hold the 3 just picked.
        val substitute = driver.server.order("o1")!!["alternativeProducts"].asJsonArray.single().asJsonObject
        assertEquals("p1", substitute["sourceId"].asString)
        assertEquals(3, substitute["selectedAmount"].asJsonObject["newCount"].asInt)
    }

    @Test
    fun weighedProductTakesAWeightAndSubstituteItsOption() {
        // o1's first product sold by weight: 500 gr ordered at 10 a kilo; Apple offered in two options.
        driver.server.order("o1")!!["products"].asJsonArray.set(0, JsonParser.parseString("""{"id": "p1", "product": "cat1",
            "count": 1, "name": {"tr": "Peynir", "en": "Cheese"}, "price": 10.0, "totalPrice": 5.0, "type": "gr", "totalWeight": 500,
            "minTotalWeight": 400, "maxTotalWeight": 600, "selectedAmount": {"amount": "1000", "amountText": "1000 gr", "id": "k1", "price": 10.0, "priceText": ""}}"""))
        // Gives the listing two options, a500 and a1000. The second radio button of the option
        // sheet is a1000.
        driver.server.listingProduct(1)!!.add("amounts", JsonParser.parseString("""[{"uid": "a500", "amount": 500, "price": 6, "oldPrice": 6},
            {"uid": "a1000", "amount": 1000, "price": 10, "oldPrice": 10}]"""))
        val (activity, detail) = openOrder()
        val edit = openProduct(activity, detail)
        // Looks up the priceInput container by name. The weight is typed into the one EditText
        // inside it.
        val priceInput = edit.resources.getIdentifier("priceInput", "id", edit.requireContext().packageName)
        // 450 lies between the seeded minTotalWeight 400 and maxTotalWeight 600.
        edit.requireView().findViewById<View>(priceInput).let { driver.views<EditText>(it).single() }.setText("450")
        val search = openSearch(activity, edit, "App")
        clickId(search, "addButton")
        // Polls for a showing dialog with exactly two radio buttons, one per option, so an earlier
        // dialog without them is not taken.
        val sheet = driver.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && driver.views<RadioButton>(it.window!!.decorView).size == 2 } }.window!!.decorView
        // Picking index 1 chooses a1000, the option that the asserts below expect.
        driver.views<RadioButton>(sheet)[1].performClick()
        clickId(sheet, "btnOk")
        driver.waitFor { driver.texts(selected(edit)).contains("Apple") }
        host(activity).filterIsInstance<SearchPritaNixFragment>().single().dismiss()
        clickIn(edit.requireView(), "price_button")
        val back = driver.waitForScreen<OrderDetailFragment>(activity)
        // Both the substitute's name and a row starting with "450 " must show before the order is
        // sent.
        driver.waitFor { driver.texts(back.requireView()).let { "Apple" in it && it.any { t -> t.startsWith("450 ") } } }
        prepare(back)
        val order = driver.server.order("o1")!!
        assertEquals(450, order["products"].asJsonArray[0].asJsonObject["totalWeight"].asInt)
        // The chosen option keeps its id a1000, and newWeight takes that option's amount, 1000.
        val option = order["alternativeProducts"].asJsonArray.single().asJsonObject["selectedAmount"].asJsonObject
        assertEquals("a1000", option["id"].asString)
        assertEquals(1000, option["newWeight"].asInt)
    }

    @Test
    fun stockSwitchMarksProductMissing() {
        val (activity, detail) = openOrder()
        val edit = openProduct(activity, detail)
        val switch = edit.resources.getIdentifier("toggleSwitch", "id", edit.requireContext().packageName)
        // The switch is the single CompoundButton inside the toggleSwitch view.
        driver.views<CompoundButton>(edit.requireView().findViewById(switch)).single().performClick()
        // Waits until both the out-of-stock status and the remove button text show on the edit
        // screen.
        driver.waitFor { driver.texts(edit.requireView()).containsAll(listOf(string(R.string.stock_status_out_of_stock), string(R.string.remove_product_button_text))) }
        clickIn(edit.requireView(), "price_button")
        val back = driver.waitForScreen<OrderDetailFragment>(activity)
        // The detail shows the product removed, offering to add it again.
        val addAgain = back.resources.getIdentifier("product_primary_button", "id", back.requireContext().packageName)
        driver.waitFor { driver.views<View>(back.requireView()).singleOrNull { it.id == addAgain && it.isShown } }
        prepare(back)
        // On the server, the missing product ends with count 0.
        assertEquals(0, driver.server.order("o1")!!["products"].asJsonArray[0].asJsonObject["count"].asInt)
    }

    @Test
    fun inactiveSubstituteIsConfirmedInItsSheet() {
        driver.server.listingProduct(2)!!.addProperty("price", 5.0) // within what the shop may charge
        val (activity, detail) = openOrder()
        val edit = openProduct(activity, detail)
        // "Bre" finds Bread, which the server holds as listing lp2.
        clickId(openSearch(activity, edit, "Bre"), "addButton")
        // Adding this product opens a confirmation sheet instead of adding it at once. The sheet
        // is found by its title text.
        val sheet = driver.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { string(R.string.in_active_alternative_product_bottom_sheet_title) in driver.texts(it) } }
        // Presses the general button that carries the approve text.
        driver.views<GeneralButton>(sheet).first { string(R.string.in_active_alternative_product_bottom_sheet_approve) in driver.texts(it) }.performClick()
        driver.waitFor { driver.texts(selected(edit)).contains("Bread") }
        host(activity).filterIsInstance<SearchPritaNixFragment>().single().dismiss()
        clickIn(edit.requireView(), "price_button")
        // The screen type is inferred from prepare's parameter as OrderDetailFragment.
        prepare(driver.waitForScreen(activity))
        // The confirmed substitute is stored under productId lp2.
        assertEquals("lp2", driver.server.order("o1")!!["alternativeProducts"].asJsonArray.single().asJsonObject["productId"].asString)
    }

    private fun string(id: Int) = driver.app.getString(id)

    /**
     * second_recycler holds the chosen substitute. Tests poll its texts for the product's name.
     */
    private fun selected(edit: EditOrderProductFragment): View =
        edit.requireView().findViewById(edit.resources.getIdentifier("second_recycler", "id", edit.requireContext().packageName))

    /** Opens the substitute search of the edit screen and types [text]; gives the search sheet's view. */
    private fun openSearch(activity: ArtisanActivity, edit: EditOrderProductFragment, text: String): View {
        // The SearchView is opened through its imageOverlay child.
        clickId(driver.views<SearchView>(edit.requireView()).first(), "imageOverlay")
        // Polls until a SearchPritaNixFragment sits in the nav host and has a view.
        val search = driver.waitFor { host(activity).filterIsInstance<SearchPritaNixFragment>().firstOrNull()?.view }
        driver.views<EditText>(search).first().setText(text)
        return search
    }

    /**
     * Screens and sheets are children of the NavHostFragment, so they are listed from its child
     * fragment manager.
     */
    private fun host(activity: ArtisanActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments

    /**
     * Builds a count label the same way the sheet formats it, so a radio button can be matched by
     * text.
     */
    private fun label(n: Int) = String.format(driver.app.getString(R.string.formatedAmountCount), n)

    /** Opens the count sheet of the edit screen, picks [count], and gives how many counts it offered (0 to n). */
    private fun pickCount(edit: EditOrderProductFragment, count: Int): Int {
        clickId(edit.requireView(), "quantityInput")
        // Takes the latest dialog only once it is showing.
        val sheet = driver.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        // The radio buttons fill in after the dialog appears, so the test waits for them
        // separately.
        driver.waitFor { driver.views<RadioButton>(sheet).isNotEmpty() }
        driver.views<RadioButton>(sheet).first { it.text.toString() == label(count) }.performClick()
        // The item count is read before btnOk closes the sheet. For an original count of 2 it
        // gives 3, for counts 0, 1 and 2.
        val offered = driver.views<RecyclerView>(sheet).single().adapter!!.itemCount
        clickId(sheet, "btnOk")
        return offered
    }

    /** Opens the edit screen of the [index]th product row of the detail. */
    private fun openProduct(activity: ArtisanActivity, detail: OrderDetailFragment, index: Int = 0): EditOrderProductFragment {
        val id = detail.resources.getIdentifier("product_secondary_button", "id", detail.requireContext().packageName)
        // getOrNull(index) stays null until enough shown rows exist, so waitFor keeps polling
        // rather than failing.
        driver.waitFor { driver.views<View>(detail.requireView()).filter { it.id == id && it.isShown }.getOrNull(index) }.performClick()
        return driver.waitForScreen(activity)
    }

    /** Marks the products packed and sends the order on; the server moves it past 500. */
    private fun prepare(detail: OrderDetailFragment) {
        val id = detail.resources.getIdentifier("product_check_button", "id", detail.requireContext().packageName)
        // Clicks every shown check button, marking each product packed.
        driver.views<View>(detail.requireView()).filter { it.id == id && it.isShown }.forEach { it.performClick() }
        // buttonPanel holds the button that sends the order on.
        clickIn(detail.requireView(), "buttonPanel")
        // Polls until the server's o1 status is no longer the 500 that openOrder set.
        driver.waitFor { driver.server.order("o1")!!["status"].asInt != 500 }
    }

    /** Clicks the first general button inside the view [name]. */
    private fun clickIn(root: View, name: String) {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        // Waits for the shown container with that id, then clicks the first shown GeneralButton
        // inside it.
        driver.waitFor { driver.views<View>(root).firstOrNull { it.id == id && it.isShown } }
            .let { driver.views<GeneralButton>(it).first { b -> b.isShown } }.performClick()
    }

    private fun clickId(root: View, name: String) {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        // Unlike clickIn, this clicks the view with that id itself.
        driver.waitFor { driver.views<View>(root).firstOrNull { it.id == id && it.isShown } }.performClick()
    }

    /** Logs in, and opens order o1 (ready to prepare on the server) from the active list. */
    private fun openOrder(): Pair<ArtisanActivity, OrderDetailFragment> {
        // As the server hands a verified order: its status and what the shop may charge for it.
        driver.server.order("o1")!!.apply {
            // Status 500 puts o1 in the state that these tests prepare from.
            addProperty("status", 500)
            addProperty("minPossibleAmountMerchantCanCharge", 0)
            // The 0 to 60 range bounds what the shop may charge for the order.
            addProperty("maxPossibleAmountMerchantCanCharge", 60)
            // isPritaNixEnabled true lets the edit screen offer substitutes.
            addProperty("isPritaNixEnabled", true)
        }
        val activity = driver.logIn()
        val list = driver.waitForScreen<OrderListFragment>(activity)
        // Finds the shown text with the customer's name in the active list.
        val name = driver.waitFor { driver.views<android.widget.TextView>(list.requireView()).firstOrNull { it.isShown && "Customer One" in it.text } }
        // Climbs from the name's text view through its parents to the first view with a click
        // listener, and clicks that row.
        var v: View = name
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // orderButton opens the order detail from the opened row.
        clickId(list.requireView(), "orderButton")
        return activity to driver.waitForScreen<OrderDetailFragment>(activity)
    }
}
