/*
 * Maps orders at chosen statuses through ArtisanOrderMapper and checks the resulting model's
 * button labels, price flag and warning, and, for one status, how ButtonPanelView shows that
 * model.
 */
package orderlist.mapper

import android.view.View
import app.resids.StringIds
import app.resource.ResourceProvider
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.uimodule.components.buttonpanel.ButtonPanelView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The order detail's button panel: which actions an order offers at each status, and what the panel shows. */
@RunWith(RobolectricTestRunner::class)
class OrderButtonPanelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mapper = ArtisanOrderMapper(ResourceProvider(app))

    /**
     * Builds an order that differs only in status; every other argument is fixed, so any change in
     * the model comes from the status alone.
     */
    private fun order(status: Int) = ArtisanOrder(
        "o1", status, "c1", null, null, emptyList(), null, null, BigDecimal("12.50"), null, null, null, null, null,
        1, null, null, 30.0, 10.0, null, null, null
    )

    @Test
    fun preparingOrderOffersOnlyThePricedPrimaryAction() {
        val model = mapper.toModel(order(500))!!
        assertEquals(StringIds.primaryButtonLabelDeliveryType1Status500, model.positiveButton?.textRes)
        // At 500 the negative button carries textRes -1, and the panel built from this model hides
        // that button.
        assertEquals(-1, model.negativeButton?.textRes)
        assertEquals(true, model.positiveButton?.priceVisible)

        val panel = ButtonPanelView(app, Robolectric.buildAttributeSet().build())
        panel.setData(model)
        assertEquals(View.VISIBLE, panel.getPositiveButton().visibility)
        assertEquals(View.GONE, panel.getNegativeButton().visibility)
    }

    @Test
    fun verifyingOrderOffersBothActionsAndCompletedOrderNone() {
        val model = mapper.toModel(order(400))!!
        // At 400 both buttons get their own status-400 labels.
        assertEquals(StringIds.primaryButtonLabelStatus400, model.positiveButton?.textRes)
        assertEquals(StringIds.secondaryButtonLabelStatus400, model.negativeButton?.textRes)
        assertNull(model.warning)
        // An order whose status is the first of COMPLETED_ORDER_STATUS maps to no model at all.
        assertNull(mapper.toModel(order(ArtisanOrder.OrderStatus.COMPLETED_ORDER_STATUS.first())))
    }
}
