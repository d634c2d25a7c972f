package com.dorvano.locals.data.model.orderlist.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductEditData(
    var product: OrderProductData,
    var alternativeProducts: List<OrderProductData>? = null
) : Parcelable {
    // Copies with a copied product, keeping the same alternative products
    fun copy(): ProductEditData {
        // Naming product picks the generated data-class copy, not this overload, so the call does
        // not recurse.
        return copy(product = product.copy())
    }
}
