package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi
import app.remote.ShopProfile
import result.ApiError
import result.Result2
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShopInfoUseCase(
    private val artisanRepository: ArtisanApi,
    private val userRepository: ShopProfile,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun execute(param: Any?): Result2<ShopInfoResponse> {
        return try {
            withContext(dispatcher) {
                val shopInfoResponse = artisanRepository.fetchShopInfo()
                when (shopInfoResponse) {
                    is Result2.Success -> {
                        // The chain id is saved only when the fetch succeeds, so a failed fetch
                        // leaves the stored chain id untouched.
                        artisanRepository.saveChainId(shopInfoResponse.data.chainId)
                        Result2.Success(shopInfoResponse.data)
                    }
                    is Result2.Failure -> Result2.Failure(shopInfoResponse.error)
                    else -> Result2.Failure(ApiError(ErrorType.General))
                }
            }
        } catch (exception: Exception) {
            // Any exception, including one from saveChainId, becomes a general failure, so callers
            // never see a throw.
            Result2.Failure(ApiError(ErrorType.General))
        }
    }
}
