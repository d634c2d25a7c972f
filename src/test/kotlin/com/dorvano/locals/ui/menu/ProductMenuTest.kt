/*
 * Logs in, opens the product menu from the bottom navigation, and checks it against the driver's
 * server listings: shelf tabs and sub-shelf chips, price entry with its refusal of unparsable
 * text, the active switch, swipe delete and the product detail. row() measures and lays out the
 * RecyclerView by hand on each call, so its current children exist to be searched by title. Every
 * server change is checked by polling the listing's JSON.
 */
package com.dorvano.locals.ui.menu

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvano.locals.R
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.detail.DorsaTixFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.ItemTouchHelper
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The product menu from the bottom navigation, and a product's detail from its row (jobs 16-17). */
@RunWith(RobolectricTestRunner::class)
class ProductMenuTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /** Logs the seeded account in and opens the menu item of the bottom navigation. */
    private fun openMenu(): Pair<ArtisanActivity, ProductMenuFragment> {
        val activity = driver.logIn()
        driver.waitForScreen<OrderListFragment>(activity)
        // Clicks the menu item of the bottom navigation by its id.
        activity.findViewById<View>(R.id.productMenuDestination)!!.performClick()
        val menu = driver.waitForScreen<ProductMenuFragment>(activity)
        // Polls until a row titled Apple has been laid out.
        driver.waitFor { row(menu, "Apple") }
        return activity to menu
    }

    /** The shown row whose title is [name]. */
    private fun row(menu: ProductMenuFragment, name: String): View? {
        val list = driver.views<RecyclerView>(menu.requireView()).single()
        // Lays out the list 1080 wide and at most 1920 tall, so its children reflect the adapter's
        // current rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in driver.texts(it) }
    }

    private fun enterPrice(row: View, text: String) {
        val field = driver.views<EditText>(row).single()
        // The price field is focused, filled, then sent with the IME done action.
        field.requestFocus()
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun shelfTabShowsItsSubShelvesAsChipsAndEachChipItsOwnProducts() {
        val (_, menu) = openMenu()
        // Before any tab is chosen, Bread shows.
        assertTrue(row(menu, "Bread") != null)
        val tabs = driver.views<TabLayout>(menu.requireView()).single()
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Food" }.select()
        // The Food tab shows Apple without Bread. Its chips then split the products by sub-shelf.
        driver.waitFor { row(menu, "Bread") == null && row(menu, "Apple") != null }
        assertTrue(driver.texts(menu.requireView()).containsAll(listOf("Fruit", "Bakery")))
        driver.views<Chip>(menu.requireView()).single { it.text == "Bakery" }.performClick()
        driver.waitFor { row(menu, "Apple") == null && row(menu, "Bread") != null }
    }

    @Test
    fun priceChangeIsSavedOnTheServer() {
        val (_, menu) = openMenu()
        // "12,50" uses a comma for decimals, and the server stores 12.5.
        enterPrice(row(menu, "Apple")!!, "12,50")
        driver.waitFor { driver.server.listingProduct(1)!!["price"].asDouble == 12.5 }
    }

    @Test
    fun priceThatDoesNotParseIsRefusedBeforeAnyRequest() {
        val (_, menu) = openMenu()
        val before = driver.server.requests.size
        enterPrice(row(menu, "Apple")!!, ",")
        // Waits a full second for a value that never comes, and runCatching drops the timeout, so
        // the app has time to send anything.
        runCatching { driver.waitFor(1000) { null } }
        // No bulk-price-update request may appear after the count taken before typing, and the
        // price stays at the seeded 10.0.
        assertTrue(driver.server.requests.drop(before).toString(), driver.server.requests.drop(before).none { "bulk-price-update" in it })
        assertEquals(10.0, driver.server.listingProduct(1)!!["price"].asDouble, 0.0)
    }

    @Test
    fun statusChangeIsSavedOnTheServer() {
        val (_, menu) = openMenu()
        driver.views<SwitchCompat>(row(menu, "Bread")!!).single().performClick()
        // Toggling Bread's switch must leave its listing active on the server.
        driver.waitFor { driver.server.listingProduct(2)!!["isActive"].asBoolean }
    }

    @Test
    fun swipedProductIsDeletedOnTheServerOnceConfirmed() {
        // Only a shop outside a chain may delete its products.
        driver.server.shop("s1")!!.remove("chainId")
        val (activity, menu) = openMenu()
        val list = driver.views<RecyclerView>(menu.requireView()).single()
        // The swipe as ItemTouchHelper ends it: its callback gets the swiped row.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calls onSwiped as a left swipe would, with Bread's view holder.
        callback.onSwiped(list.getChildViewHolder(row(menu, "Bread")!!), ItemTouchHelper.LEFT)
        val dialog = driver.waitFor { ShadowDialog.getLatestDialog() }
        // Deleting happens only after the confirming dialog's delete button is pressed.
        driver.click(dialog.window!!.decorView, activity.getString(R.string.delete))
        // Polls until listing 2 is gone from the server and Bread no longer shows.
        driver.waitFor { driver.server.listingProduct(2) == null && row(menu, "Bread") == null }
    }

    @Test
    fun productImageOpensItsDetailFromTheServer() {
        val (activity, menu) = openMenu()
        // Opens the detail from the row's image with the icon id, not from the row itself.
        driver.views<android.widget.ImageView>(row(menu, "Bread")!!).first { it.id == R.id.icon }.performClick()
        val detail = driver.waitForScreen<DorsaTixFragment>(activity)
        driver.waitFor { "Bread" in driver.texts(detail.requireView()) }
        // The detail shows a text containing "25".
        assertTrue(driver.texts(detail.requireView()).any { "25" in it })
    }
}
