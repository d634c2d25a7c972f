/*
 * Chooses the active shop after login. With a single shop, the API selects it; otherwise the shop
 * mapped to the mail has its name saved locally.
 */
package app.domain

import local.LocalDataSource
import app.remote.ArtisanApi
import app.remote.ShopProfile

class SelectShopUseCase(
    private val artisanRepository: ArtisanApi,
    private val userRepository: ShopProfile,
    private val localDataSource: LocalDataSource
) {

    data class Param(val userMail: String?)

    /**
     * Returns false when the mail is null, or when no mapped shop matches it, or its name is null.
     */
    fun selectShop(params: Param): Boolean {
        params.userMail ?: return false

        val shops = userRepository.shops
        if (shops?.size == 1) {
            artisanRepository.selectShop(shops.single())
        } else {
            val shopsByMail = artisanRepository.getShopMap()
            shopsByMail?.get(params.userMail)?.let { shop -> shop.name?.let { localDataSource.saveShopName(it) } }
                ?: return false
        }

        return true
    }
}
