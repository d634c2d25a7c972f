/*
 * Fetches one menu product by id through the remote API on the injected dispatcher and rebuilds
 * the result. Success and Failure keep their value or error, while any other result and any thrown
 * Exception become a Failure with a general ApiError.
 */
package com.dorvano.locals.domain.usecase

import result.ApiError
import result.Result2
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderlist.response.MenuProductResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.remote.ArtisanApi

class GetDorsaTixUseCase(
    private val artisanRepository: ArtisanApi,
    private val dispatcher: CoroutineDispatcher
) {

    data class Param(val productId: String?)

    suspend fun execute(t: Param): Result2<MenuProductResponse> {
        return try {
            withContext(dispatcher) {
                val result = artisanRepository.fetchMenuProduct(t.productId)
                // Any other variant, such as Loading, falls to the else branch, so callers only
                // ever receive Success or Failure.
                when (result) {
                    is Result2.Success -> Result2.Success(result.value)
                    is Result2.Failure -> Result2.Failure(result.error)
                    else -> Result2.Failure(ApiError(ErrorType.General))
                }
            }
        }catch (e: Exception) {
            Result2.Failure(ApiError(ErrorType.General))
        }
    }
}
