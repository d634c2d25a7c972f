/*
 * Display data for an order summary card: every text may be null, and both click handlers are
 * optional.
 */
package app.order.summary

data class OrderSummaryCardViewData(
  val paymentMethodText: String?,
  val confirmationCode: String?,
  val orderDate: String?,
  val addressText: String?,
  val addressDescText: String?,
  val clientCode: String?,
  val doNotKnock: Boolean,
  val receiverName: String?,
  val receiverPhone: String?,
  val receiverPin: String?,
  val onMapClick: (() -> Unit)?,
  val onCallReceiverClick: (() -> Unit)?,
)
