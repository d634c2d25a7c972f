/*
 * Selects which ProductImageView text view shows a badge: titleText or subtitleText.
 */
package com.dorvano.locals.ui.view.customview.productimage

enum class BadgePosition {
    TOP, BOTTOM
}
