/*
 * Whether an order can be cancelled at once, on a timer, or not at all.
 */
package com.dorvano.locals.ui.view.customview.orderlistextension

enum class OrderCancelable {
    ORDER_CANCELABLE,
    ORDER_TIMER_CANCELABLE,
    ORDER_NOT_CANCELABLE
}
