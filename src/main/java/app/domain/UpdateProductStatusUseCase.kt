/*
 * Sends a product's active flag to the API, together with a lock flag that stays true unless the
 * caller passes false.
 */
package app.domain

import app.remote.ArtisanApi
import com.dorvano.locals.data.model.products.request.UpdateProductStatusRequest

class UpdateProductStatusUseCase(private val artisanRepository: ArtisanApi) {

    suspend fun updateStatus(params: Params) = artisanRepository.updateProductStatus(
        UpdateProductStatusRequest(
            params.id, params.isActive, params.beLocked
        )
    )

    data class Params(val id: Int, val isActive: Boolean, val beLocked:Boolean = true)
}
