/*
 * Describes one extension button by visibility, optional label and ButtonType, with value
 * equality, hashing and toString written out by hand.
 */
package app.orderlist.extension

import com.dorvano.locals.ui.view.customview.orderlistextension.ButtonType

class OrderListItemExtensionsButtonData(
    val isVisible: Boolean,
    val text: String?,
    val buttonType: ButtonType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListItemExtensionsButtonData) return false

        if (isVisible != other.isVisible) return false
        if (text != other.text) return false
        if (buttonType != other.buttonType) return false

        return true
    }

    override fun hashCode(): Int {
        // Visible seeds the hash with 1 and hidden with 0; e.g. a visible button with null text
        // reaches 31 * 1 + 0 = 31 before buttonType is folded in.
        var result = if (isVisible) 1 else 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + buttonType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderListItemExtensionsButtonData(isVisible=$isVisible, text=$text, buttonType=$buttonType)"
    }
}
