/*
 * Deletes a product through the API, sending its integer id as text.
 */
package app.domain

import app.remote.ArtisanApi

class DeleteProductUseCase(private val artisanRepository: ArtisanApi) {

    data class Params(val id: Int)

    suspend fun deleteProduct(params: Params) = artisanRepository.removeProduct(params.id.toString())

}
