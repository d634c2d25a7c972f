/*
 * Pairs an id with display text, and the factory fills them from a cancel product's product number
 * and name.
 */
package app.order.cancel

import com.dorvano.locals.data.model.safeargs.CancelOrderData

data class CancelMissingProductData(var id: String, var text: String) {
    companion object {
        fun fromCancelProductData(cancelProductData: CancelOrderData.CancelProductData): CancelMissingProductData =
            CancelMissingProductData(cancelProductData.productNo, cancelProductData.name)
    }
}
