/*
 * Holds up to four optional strings for an extension's text block, the same text slots as the
 * contents class but without deliveryType, with hand-written value equality, hashing and toString.
 */
package app.orderlist.extension

class OrderListItemExtensionsTexts(val textExt11: String? = null,
                                    val textExt12: String? = null,
                                    val textExt21: String? = null,
                                    val textExt22: String? = null) {

    /**
     * Identity returns true, null or another type returns false, then the four strings compare
     * with ==, so matching nulls are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListItemExtensionsTexts) return false

        if (textExt11 != other.textExt11) return false
        if (textExt12 != other.textExt12) return false
        if (textExt21 != other.textExt21) return false
        if (textExt22 != other.textExt22) return false

        return true
    }

    override fun hashCode(): Int {
        // With null as 0, an all-default instance hashes to 0, and one with only textExt22 set
        // hashes to that string's own hash, since the leading zeros stay zero.
        var result = textExt11?.hashCode() ?: 0
        result = 31 * result + (textExt12?.hashCode() ?: 0)
        result = 31 * result + (textExt21?.hashCode() ?: 0)
        result = 31 * result + (textExt22?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderListItemExtensionsTexts(textExt11=$textExt11, textExt12=$textExt12, textExt21=$textExt21, textExt22=$textExt22)"
    }


}
