/*
 * Role tags for card buttons; the list-item view checks cancel and approve.
 */
package com.dorvano.locals.ui.view.customview.orderlistextension

enum class ButtonType {
    BUTTON_DETAIL,
    BUTTON_CANCEL,
    BUTTON_APPROVE
}
