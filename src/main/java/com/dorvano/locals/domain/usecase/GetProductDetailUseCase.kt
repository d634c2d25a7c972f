/*
 * Fetches one product's detail through ArtisanApi and returns it in the same result wrapper, with
 * a success payload converted by toProductUiModel. Failure and loading states pass through
 * unchanged in kind.
 */
package com.dorvano.locals.domain.usecase

import app.domain.toProductUiModel
import app.remote.ArtisanApi
import app.remote.ShopProfile
import result.ApiError
import result.Result2 as ApiResult
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.domain.model.ProductUIModel

class GetProductDetailUseCase(
        private val artisanRepository: ArtisanApi,
        private val userRepository: ShopProfile) {

    data class Params(val productId: String? = null, val merchantTypeId: String? = null)

    /**
     * productId must be non-null or this throws. A null merchantTypeId falls back to
     * getShopType(), which must then be non-null.
     */
    suspend fun execute(param: Params): ApiResult<ProductUIModel> =
            when (val result = artisanRepository.fetchProductDetail(param.productId!!, param.merchantTypeId
                    ?: userRepository.getShopType()!!)) {
                is ApiResult.Success -> ApiResult.Success(toProductUiModel(result.value))
                is ApiResult.Failure -> ApiResult.Failure(result.error)
                ApiResult.Loading -> ApiResult.Loading
                /**
                 * A null result from fetchProductDetail becomes a failure with ErrorType.General,
                 * so callers never receive null.
                 */
                null -> ApiResult.Failure(ApiError(ErrorType.General))
            }

}
