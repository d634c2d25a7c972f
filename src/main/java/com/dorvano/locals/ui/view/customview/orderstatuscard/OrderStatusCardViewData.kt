/*
 * Input for OrderStatusCardView; a null status leaves the bound views unchanged.
 */
package com.dorvano.locals.ui.view.customview.orderstatuscard

data class OrderStatusCardViewData(
    val status: Status?,
    val subTitle: String?,
    val subTitlePrefix: String?
) {

    enum class Status {
        COMPLETED, CANCELLED
    }
}
