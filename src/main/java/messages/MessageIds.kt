/*
 * Holds ten string resource ids, one per reason the shop cannot be opened, each returning its
 * R.string id unchanged so callers can look up the text with getString.
 */
package messages

import com.dorvano.locals.R

/** The messages shown when the shop cannot be opened (CanOpenErrorType). */
object MessageIds {
    val shopNotActive = R.string.shop_not_active
    val shopInClosedPeriod = R.string.shop_in_closed_period
    val shopActiveProductsError = R.string.shop_active_products_error
    val shopCancelledOrderRatingSanction = R.string.shop_cancelled_order_rating_sanction
    val shopRatingWarning = R.string.shop_rating_warning
    val shopRatingSanction = R.string.shop_rating_sanction
    val shopRefundWarning = R.string.shop_refund_warning
    val shopRefundSanction = R.string.shop_refund_sanction
    val shopHasNotApprovedInvoices = R.string.shop_has_not_approved_invoices
    val shopOutOfWorkingHours = R.string.shop_out_of_working_hours
}
