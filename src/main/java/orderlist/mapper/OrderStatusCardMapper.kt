/*
 * Builds the status card for a finished order: statuses in the cancelled set get a cancelled card,
 * and every other status gets a completed card. The cancelled card shows the old total followed by
 * the cancel reason text. The completed card shows the new total, with the old total as its second
 * price. A missing total is shown as zero.
 */
package orderlist.mapper

import android.text.TextUtils
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.orderlist.response.CancelReason
import com.dorvano.locals.ui.view.customview.orderstatuscard.OrderStatusCardViewData
import java.math.BigDecimal

object OrderStatusCardMapper {

    /**
     * Element 0 is the reason's title and element 1 is its message's tr value.
     */
    private fun getCancelReasonText(reason: CancelReason?): String? {
        val cancelTexts = mutableListOf(reason?.title, reason?.messages?.tr)

        // If the message is null, the title is returned; if it equals the title ignoring case, only the message is returned.
        // Otherwise the non-null parts are joined, e.g. "Out of stock. Item unavailable".
        return if (cancelTexts.get(1)?.equals(cancelTexts.get(0).toString(), true) != false) {
            // Example: title "Out of stock" and message "out of stock" return "out of stock".
            cancelTexts.get(1) ?: cancelTexts.get(0)
        } else {
            return TextUtils.join(". ", cancelTexts.filterNotNull());
        }
    }

    /**
     * The text reads as "<old total price text> - <reason text>", for example the price followed
     * by " - Out of stock. Item unavailable".
     */
    private fun buildCancelledCard(order: ArtisanOrder?): OrderStatusCardViewData =
            OrderStatusCardViewData(
                    OrderStatusCardViewData.Status.CANCELLED,
                    "${OrderProductData.Amount(order?.getOldTotalBasketPrice() ?: BigDecimal.ZERO).priceText} - ${getCancelReasonText(order?.cancelReason)}",
                    null
            )

    private fun buildCompletedCard(order: ArtisanOrder?): OrderStatusCardViewData =
            OrderStatusCardViewData(
                    OrderStatusCardViewData.Status.COMPLETED,
                    OrderProductData.Amount(order?.getNewTotalBasketPrice() ?: BigDecimal.ZERO).priceText,
                    OrderProductData.Amount(order?.getOldTotalBasketPrice() ?: BigDecimal.ZERO).priceText
            )

    /**
     * Only the cancelled set is checked here; every other status gets the completed card with no
     * further test.
     */
    fun toStatusCard(order: ArtisanOrder?): OrderStatusCardViewData =
            if (ArtisanOrder.OrderStatus.CANCELLED_ORDER_STATUS.contains(order?.status)) buildCancelledCard(order) else buildCompletedCard(order)
}
