package app.domain

import app.remote.ArtisanApi

class ArtisanUseCase(private val artisanRepository: ArtisanApi) {

    data class Params(val id: Int)

    /**
     * The Int id is sent as its decimal string.
     */
    suspend fun getArtisan(params: Params) = artisanRepository.removeProduct(params.id.toString())

}
