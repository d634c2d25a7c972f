/*
 * Loads a merchant's shelves, maps each one through ShelfMapper, and puts a fixed "all products"
 * entry at the front of the list. Missing ids are taken from the API's merchant id and the shop
 * profile's type, and a null from either throws before any request is sent. Failure keeps its
 * error.
 */
package com.dorvano.locals.domain.usecase

import result.Result2
import mapper.ShelfMapper
import app.remote.ArtisanApi
import app.remote.ShopProfile
import app.products.ParentShelfUIModel

class GetMerchantShelvesUseCase(
    private val artisanRepository: ArtisanApi,
    private val userRepository: ShopProfile
) {

    data class Params(
        val merchantId: String? = null,
        val merchantTypeId: String? = null
    )

    suspend fun execute(params: Params): Result2<List<ParentShelfUIModel>> {
        return when (
            // The merchant type id goes into the path's merchant id and the merchant id into the
            // merchantTypeCode query, the reverse of what the Params names suggest.
            val result = artisanRepository.fetchShelves(
                merchantTypeCode = (params.merchantId ?: artisanRepository.getMerchantId())!!,
                merchantId = (params.merchantTypeId ?: userRepository.getShopType())!!
            )
        ) {
            is Result2.Success -> {
                val data = result.value.map { ShelfMapper.map(it) }
                val data2 = prependAllProductsShelf(data)
                Result2.Success(data2)
            }
            is Result2.Failure -> Result2.Failure(result.error)
            Result2.Loading -> Result2.Loading
        }
    }

    /**
     * The mapped shelves are added first and the fixed entry (id -99, itemCount -1) is then
     * inserted at index 0, so it always comes first. An empty result yields a list holding only
     * that entry.
     */
    private fun prependAllProductsShelf(list: List<ParentShelfUIModel>) =
        buildList {
            addAll(list)
            add(
                index = 0,
                element = ParentShelfUIModel(
                    id = -99,
                    title = "Tüm Ürünler",
                    isActive = true,
                    itemCount = -1
                )
            )
        }

    companion object
}
