/*
 * Pairs a shop from the login response with a mutable selection flag. Equality and hash cover both
 * the shop and isSelected, so toggling the flag makes an item unequal to a copy taken earlier.
 */
package app.selectshop

import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse

class ShopItem(
    val shop: ArtisanLoginResponse.Shop,
    var isSelected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopItem) return false

        if (shop != other.shop) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shop.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShopItem(shop=$shop, isSelected=$isSelected)"
    }


}
