package com.dorvano.locals.ui.fragment.editorderproduct

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.navigation.fragment.NavHostFragment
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** Job 11: an order product edited from the order detail, its count or a substitute sent with prepare. */
@RunWith(RobolectricTestRunner::class)
class EditOrderProductTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun countChangeIsSentWithPrepareAndStored() {
        val (activity, detail) = openOrder()
        val edit = openProduct(activity, detail)
        // The original count is 2: the sheet offers 0 to 2 and nothing past it.
        assertEquals((0..2).map { label(it) }, pickCount(edit, 1))
        clickIn(edit.requireView(), "price_button")
        val back = driver.waitForScreen<OrderDetailFragment>(activity)
        driver.waitFor { driver.texts(back.requireView()).any { it.startsWith("1 ") } }
        prepare(back)
        val product = driver.server.order("o1")!!["products"].asJsonArray[0].asJsonObject
        assertEquals(1, product["count"].asInt)
    }

    @Test
    fun substituteFoundBySearchIsSentWithPrepare() {
        val (activity, detail) = openOrder()
        val edit = openProduct(activity, detail)
        clickId(driver.views<SearchView>(edit.requireView()).first(), "imageOverlay")
        val search = driver.waitFor { host(activity).filterIsInstance<SearchPritaNixFragment>().firstOrNull()?.view }
        driver.views<EditText>(search).first().setText("App")
        driver.waitFor { driver.texts(search).contains("Apple") }
        clickId(search, "addButton")
        val selected = edit.requireView().findViewById<View>(edit.resources.getIdentifier("second_recycler", "id", edit.requireContext().packageName))!!
        driver.waitFor { driver.texts(selected).contains("Apple") }
        host(activity).filterIsInstance<SearchPritaNixFragment>().single().dismiss()
        clickIn(edit.requireView(), "price_button")
        val back = driver.waitForScreen<OrderDetailFragment>(activity)
        driver.waitFor { driver.texts(back.requireView()).contains("Apple") }
        prepare(back)
        val substitute = driver.server.order("o1")!!["alternativeProducts"].asJsonArray.single().asJsonObject
        assertEquals("p1", substitute["sourceId"].asString)
        assertEquals(1, substitute["selectedAmount"].asJsonObject["newCount"].asInt)
    }

    private fun host(activity: ArtisanActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments

    private fun label(n: Int) = String.format(driver.app.getString(R.string.formatedAmountCount), n)

    /** Opens the count sheet of the edit screen, picks [count], and gives the labels it offered. */
    private fun pickCount(edit: EditOrderProductFragment, count: Int): List<String> {
        clickId(edit.requireView(), "quantityInput")
        val sheet = driver.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        driver.waitFor { driver.views<RadioButton>(sheet).isNotEmpty() }
        val offered = driver.views<RadioButton>(sheet).map { it.text.toString() }
        driver.views<RadioButton>(sheet).first { it.text.toString() == label(count) }.performClick()
        clickId(sheet, "btnOk")
        return offered
    }

    private fun openProduct(activity: ArtisanActivity, detail: OrderDetailFragment): EditOrderProductFragment {
        clickId(detail.requireView(), "product_secondary_button")
        return driver.waitForScreen(activity)
    }

    /** Marks the products packed and sends the order on; the server moves it past 500. */
    private fun prepare(detail: OrderDetailFragment) {
        val id = detail.resources.getIdentifier("product_check_button", "id", detail.requireContext().packageName)
        driver.views<View>(detail.requireView()).filter { it.id == id && it.isShown }.forEach { it.performClick() }
        clickIn(detail.requireView(), "buttonPanel")
        driver.waitFor { driver.server.order("o1")!!["status"].asInt != 500 }
    }

    /** Clicks the first general button inside the view [name]. */
    private fun clickIn(root: View, name: String) {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        driver.waitFor { driver.views<View>(root).firstOrNull { it.id == id && it.isShown } }
            .let { driver.views<GeneralButton>(it).first { b -> b.isShown } }.performClick()
    }

    private fun clickId(root: View, name: String) {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        driver.waitFor { driver.views<View>(root).firstOrNull { it.id == id && it.isShown } }.performClick()
    }

    /** Logs in, and opens order o1 (ready to prepare on the server) from the active list. */
    private fun openOrder(): Pair<ArtisanActivity, OrderDetailFragment> {
        // As the server hands a verified order: its status and what the shop may charge for it.
        driver.server.order("o1")!!.apply {
            addProperty("status", 500)
            addProperty("minPossibleAmountMerchantCanCharge", 0)
            addProperty("maxPossibleAmountMerchantCanCharge", 60)
            addProperty("isPritaNixEnabled", true)
        }
        val activity = driver.logIn()
        val list = driver.waitForScreen<OrderListFragment>(activity)
        val name = driver.waitFor { driver.views<android.widget.TextView>(list.requireView()).firstOrNull { it.isShown && "Customer One" in it.text } }
        var v: View = name
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        clickId(list.requireView(), "orderButton")
        return activity to driver.waitForScreen<OrderDetailFragment>(activity)
    }
}
