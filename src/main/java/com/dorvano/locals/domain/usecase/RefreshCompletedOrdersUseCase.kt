/*
 * Fetches completed orders through fetchCompletedOrders on the injected dispatcher and wraps the
 * outcome in a Result2 for the caller.
 */
package com.dorvano.locals.domain.usecase

import result.ApiError
import result.Result2
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderListResponse
import app.remote.ArtisanApi as ArtisanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshCompletedOrdersUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * This follows the active-orders flow but reads through fetchCompletedOrders. A thrown Exception
     * becomes a General ApiError.
     */
    suspend fun execute(param: Param): Result2<ArtisanOrderListResponse> {
        return try {
            withContext(dispatcher) {
                // Success is rebuilt with the same value and Failure with the same error. Any
                // other Result2 subtype maps to a General ApiError.
                when (val result = artisanRepository.fetchCompletedOrders(param.limit)) {
                    is Result2.Success -> Result2.Success(result.value)
                    is Result2.Failure -> Result2.Failure(result.error)
                    else -> Result2.Failure(ApiError(ErrorType.General))
                }
            }
        } catch (e: Exception) {
            // CancellationException is an Exception too, so cancelling the coroutine during the
            // fetch yields this Failure rather than propagating.
            Result2.Failure(ApiError(ErrorType.General))
        }
    }

    /**
     * A null limit reaches fetchCompletedOrders unchanged.
     */
    data class Param(
        val limit: Int? = null
    )
}
