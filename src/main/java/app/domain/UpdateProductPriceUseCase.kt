/*
 * Sends a product's new price to the API as Double.toString text, so 12.5 goes as "12.5" and 10.0
 * as "10.0".
 */
package app.domain

import app.remote.ArtisanApi
import com.dorvano.locals.data.model.products.request.UpdateProductPriceRequest

class UpdateProductPriceUseCase(private val artisanRepository: ArtisanApi) {

    suspend fun updatePrice(params: Params) = artisanRepository.updateProductPrice(
        UpdateProductPriceRequest(params.id, params.price.toString())
    )

    data class Params(val id: Int, val price: Double)
}
