/*
 * Turns an ArtisanOrder into the UI model for an open order, or returns null when there is no
 * order or it is completed. toModel drives the work: it reads the order's status and deliveryType
 * and asks the private helpers for the primary and secondary button labels, the charge-limit
 * warning and the price summary. Each helper switches on the status code, so 400, 500, 550 and 700
 * are the only statuses that yield labels or text. Other statuses get -1 labels and a null warning
 * and summary. The only state held is the ResourceProvider, which resolves strings.
 */
package orderlist.mapper

import ordermodel.ArtisanOrderUiModel
import app.ext.formatLocalizedDecimal
import app.resids.StringIds
import app.resource.ResourceProvider
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import models.GeneralButtonData

class ArtisanOrderMapper(
        private val resourceProvider: ResourceProvider
) {
    /**
     * Builds a summary only for statuses 400 and 500, pairing a status-specific title with the old
     * total basket price. A null priceText falls back to an empty string, so the second field is
     * never null. Other statuses, or a null order, give no summary.
     */
    private fun buildPriceInfo(order: ArtisanOrder?): ArtisanOrderUiModel.PriceInfo? {
        return when (order?.status) {
            400 -> {
                ArtisanOrderUiModel.PriceInfo(
                        resourceProvider.getString(StringIds.priceInfoTitleStatus400),
                        OrderProductData.Amount(order.getOldTotalBasketPrice()).priceText ?: ""
                )
            }
            500 -> {
                ArtisanOrderUiModel.PriceInfo(
                        resourceProvider.getString(StringIds.priceInfoTitleStatus500),
                        OrderProductData.Amount(order.getOldTotalBasketPrice()).priceText ?: ""
                )
            }
            else -> null
        }
    }

    /**
     * Only status 500 gets a warning. The min and then the max chargeable amount, each as
     * localized decimal text, fill the format string's two placeholders in that order.
     */
    private fun buildLimitMessage(order: ArtisanOrder?): String? {
        return when (order?.status) {
            500 -> String.format(
                    resourceProvider.getString(StringIds.chargeLimitMessage),
                    order.minPossibleAmountMerchantCanCharge.toString().formatLocalizedDecimal(),
                    order.maxPossibleAmountMerchantCanCharge.toString().formatLocalizedDecimal()
            )
            else -> null
        }
    }

    // Type 0 is the primary button; every other type gets the secondary button's label.
    private fun getActionLabelRes(order: ArtisanOrder?, type: Int?): Int =
            when (type) {
                // The primary label depends on both deliveryType and status. For example,
                // deliveryType 2 with status 700 picks the DeliveryType2Status700 label, while
                // deliveryType 1 with status 700 falls to -1. Status 400 shares one label across
                // both delivery types.
                0 -> {
                    when (order?.deliveryType) {
                        1 -> {
                            when (order.status) {
                                400 -> StringIds.primaryButtonLabelStatus400
                                500 -> StringIds.primaryButtonLabelDeliveryType1Status500
                                550 -> StringIds.primaryButtonLabelDeliveryType1Status550
                                else -> -1
                            }
                        }
                        2 -> {
                            when (order.status) {
                                400 -> StringIds.primaryButtonLabelStatus400
                                500 -> StringIds.primaryButtonLabelDeliveryType2Status500
                                700 -> StringIds.primaryButtonLabelDeliveryType2Status700
                                else -> -1
                            }
                        }
                        else -> -1
                    }
                }
                else -> {
                    // -1 marks that no label exists for this combination, and it is passed on
                    // unchanged as textRes.
                    if (order?.status == 400) StringIds.secondaryButtonLabelStatus400
                    else -1
                }
            }

    /**
     * Example: status 500 with deliveryType 1 gives the DeliveryType1Status500 primary label
     * showing the old total as its price, a secondary label of -1, the charge-limit warning and
     * the status-500 summary.
     */
    fun toModel(order: ArtisanOrder?): ArtisanOrderUiModel? {
        order ?: return null
        // Completed orders stop here, so they never become a UI model.
        if (ArtisanOrder.OrderStatus.COMPLETED_ORDER_STATUS.contains(order.status)) {
            return null
        }
        // The primary button (type 0) hides its price at status 400. At 500 it shows the old
        // total, and at every other status the new total. The secondary button is type 4, and its
        // label comes from the non-zero branch of getActionLabelRes.
        return ArtisanOrderUiModel(
                order.status,
                order.verifyDate,
                GeneralButtonData(
                        buttonType = 0,
                        textRes = getActionLabelRes(order, 0),
                        enabled = true,
                        priceVisible = order.status != 400,
                        price = when (order.status) {
                            500 -> OrderProductData.Amount(order.getOldTotalBasketPrice()).priceText
                            else -> OrderProductData.Amount(order.getNewTotalBasketPrice()).priceText
                        }),
                GeneralButtonData(
                        buttonType = 4,
                        textRes = getActionLabelRes(order, 1)
                ),
                warning = buildLimitMessage(order),
                summary = buildPriceInfo(order),
                gifting = order.isGifting
        )
    }
}
