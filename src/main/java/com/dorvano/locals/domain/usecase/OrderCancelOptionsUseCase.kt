/*
 * Fetches the cancellation options for one order on the given dispatcher. The repository's Success
 * data or Failure error is passed through unchanged.
 */
package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi
import result.ApiError
import result.Result2
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderCancelOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrderCancelOptionsUseCase(
    private val artisanRepository: ArtisanApi,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun execute(param: Param): Result2<List<ArtisanOrderCancelOption>> {
        try {
            return withContext(dispatcher) {
                val result = artisanRepository.fetchCancelOptions(param.orderId)
                // Any result that is neither Success nor Failure becomes a General failure, and so
                // does any exception thrown during the fetch.
                when(result){
                    is Result2.Success -> Result2.Success(result.data)
                    is Result2.Failure -> Result2.Failure(result.error)
                    else -> Result2.Failure(ApiError(ErrorType.General))
                }
            }
        } catch (ex: Exception) {
            return Result2.Failure(ApiError(ErrorType.General))
        }
    }

    /**
     * orderId is nullable and is forwarded as is, with no check before the fetch.
     */
    data class Param(val orderId: String?)
}
