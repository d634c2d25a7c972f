/*
 * Builds the order info card from the client name, courier name, client note and delivery type,
 * each of which is null when the order or its part is null.
 */
package orderlist.mapper

import app.order.OrderInfoCardViewData
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder

object OrderCardDataMapper {
    /**
     * Statuses in the completed set get a null action, so the card has no click handler; any other
     * status keeps buttonClickAction.
     */
    fun toOrderCardData(order: ArtisanOrder?, buttonClickAction: () -> Unit): OrderInfoCardViewData =
            OrderInfoCardViewData(
                    order?.client?.name,
                    order?.courier?.name,
                    order?.clientNote,
                    order?.deliveryType,
                    action = if (ArtisanOrder.OrderStatus.COMPLETED_ORDER_STATUS.contains(order?.status)) null else buttonClickAction
            )
}
