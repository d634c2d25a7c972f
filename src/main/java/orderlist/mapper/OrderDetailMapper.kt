/*
 * Copies order fields, plus the shop name from the shop info response, into OrderInfoData, giving
 * null for any field whose source is null; the payment method contributes its tr text.
 */
package orderlist.mapper

import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import order.data.OrderInfoData

object OrderDetailMapper {
    /**
     * Arguments are positional and the max amount precedes the min, so reordering them would swap
     * the two in OrderInfoData.
     */
    fun toOrderDetailData(order: ArtisanOrder?, response: ShopInfoResponse?): OrderInfoData =
            OrderInfoData(
                    order?.deliveryType,
                    response?.name,
                    order?.confirmationId,
                    order?.checkoutDate,
                    order?.paymentMethodText?.tr,
                    order?.maxPossibleAmountMerchantCanCharge,
                    order?.minPossibleAmountMerchantCanCharge
            )
}
