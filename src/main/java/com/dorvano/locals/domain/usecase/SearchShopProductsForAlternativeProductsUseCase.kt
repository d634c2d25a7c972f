/*
 * Searches a shop's products by artisan, text, sub-category and shelves, and returns only the
 * product list from the response. The search runs on the injected dispatcher. Failure keeps its
 * error. Any other case, or a thrown Exception, becomes a General ApiError.
 */
package com.dorvano.locals.domain.usecase

import result.ApiError
import result.Result2
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderlist.response.ShopProductsSearchItem
import com.dorvano.locals.data.model.orderlist.response.ShopProductsSearchResponse
import app.remote.ArtisanApi as ArtisanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchShopProductsForAlternativeProductsUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun execute(param: Param) : Result2<List<ShopProductsSearchItem>> {
        return try {
            // This return leaves execute with the withContext result directly. It is still inside
            // the try, so exceptions raised here reach the catch.
            return withContext(dispatcher) {
                // An empty searchText sends neither text nor subCategoryId, so only artisanId,
                // shelfIds and useAlternateRoute filter the query.
                val subCategoryId =
                    if (param.searchText.isEmpty()) null else param.subCategoryId
                val searchText =
                    if (param.searchText.isEmpty()) null else param.searchText

                // If the value is not a ShopProductsSearchResponse, or its products is null, the
                // cast or !! throws. The catch then returns a General Failure, not an empty list.
                when (val result = artisanRepository.searchProducts(param.artisanId, searchText, subCategoryId, param.shelfIds, param.useAlternateRoute)) {
                    is Result2.Success -> Result2.Success((result.value as ShopProductsSearchResponse).products!!)
                    is Result2.Failure -> Result2.Failure(result.error)
                    else -> Result2.Failure(ApiError(ErrorType.General))
                }
            }
        } catch (exception : Exception) {
            Result2.Failure(ApiError(ErrorType.General))
        }
    }

    /**
     * artisanId and shelfIds may be null and are forwarded to searchProducts unchanged.
     */
    data class Param(
        val artisanId: String?,
        val searchText: String,
        val subCategoryId: String?,
        val shelfIds: List<Int>?,
        val useAlternateRoute: Boolean
    )
}
