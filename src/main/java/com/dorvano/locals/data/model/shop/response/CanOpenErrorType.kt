/*
 * Pairs the numeric codes 1 to 10 with message ids from MessageIds. CanOpenResponse.canOpenErrors
 * picks the first entry whose num equals a code, so a duplicate num would hide the later entry.
 */
package com.dorvano.locals.data.model.shop.response

import messages.MessageIds

enum class CanOpenErrorType(
    val num: Int,
    val messageId: Int,
) {
    SHOP_NOT_ACTIVE(1, MessageIds.shopNotActive),
    SHOP_IN_ClOSED_PERIOD(2, MessageIds.shopInClosedPeriod),
    SHOP_ACTIVE_PRODUCTS_ERROR(3, MessageIds.shopActiveProductsError),
    SHOP_CANCELLED_ORDER_RATING_SANCTION(4, MessageIds.shopCancelledOrderRatingSanction),
    SHOP_RATING_WARNING(5, MessageIds.shopRatingWarning),
    SHOP_RATING_SANCTION(6, MessageIds.shopRatingSanction),
    SHOP_REFUND_WARNING(7, MessageIds.shopRefundWarning),
    SHOP_REFUND_SANCTION(8, MessageIds.shopRefundSanction),
    SHOP_HAS_NOT_APPROVED_INVOICES(9, MessageIds.shopHasNotApprovedInvoices),
    SHOP_OUT_OF_WORKING_HOURS(10, MessageIds.shopOutOfWorkingHours)
}
