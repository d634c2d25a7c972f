/*
 * Holds the optional strings of an extension's content block plus an optional deliveryType code,
 * all null by default, with hand-written value equality, hashing and toString.
 */
package app.orderlist.extension

class OrderListItemExtensionsContents(
    val textExt11: String? = null,
    val textExt12: String? = null,
    val deliveryType: Int? = null,
    val textExt21: String? = null,
    val textExt22: String? = null) {

    /**
     * Identity returns true at once, null or another type returns false, then fields compare in
     * order with ==, so matching nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListItemExtensionsContents) return false

        if (textExt11 != other.textExt11) return false
        if (textExt12 != other.textExt12) return false
        if (deliveryType != other.deliveryType) return false
        if (textExt21 != other.textExt21) return false
        if (textExt22 != other.textExt22) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field as 31 * result + hash with null as 0; e.g. only deliveryType = 2 gives
        // 0, 0, 2, 62, then 1922.
        var result = textExt11?.hashCode() ?: 0
        result = 31 * result + (textExt12?.hashCode() ?: 0)
        result = 31 * result + (deliveryType?.hashCode() ?: 0)
        result = 31 * result + (textExt21?.hashCode() ?: 0)
        result = 31 * result + (textExt22?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderListItemExtensionsContents(textExt11=$textExt11, textExt12=$textExt12, deliveryType=$deliveryType, textExt21=$textExt21, textExt22=$textExt22)"
    }
}
