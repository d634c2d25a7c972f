/*
 * Fetches active orders through fetchActiveOrders on the injected dispatcher and returns the
 * outcome as a Result2. Success and Failure are rebuilt with the same value or error. Any other
 * Result2 case, or an Exception thrown during the call, becomes a Failure with a General ApiError.
 */
package com.dorvano.locals.domain.usecase

import result.ApiError
import result.Result2
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrderListResponse
import app.remote.ArtisanApi as ArtisanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshActiveOrdersUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun execute(param: Param): Result2<ArtisanOrderListResponse> {
        return try {
            withContext(dispatcher) {
                when (val result = artisanRepository.fetchActiveOrders(param.limit)) {
                    is Result2.Success -> {
                        Result2.Success(result.value)
                    }
                    is Result2.Failure -> Result2.Failure(result.error)
                    else -> Result2.Failure(ApiError(type = ErrorType.General))
                }
            }
        } catch (e: Exception) {
            // CancellationException is an Exception, so a cancelled call also ends here and
            // returns a General Failure instead of propagating.
            Result2.Failure(ApiError(type = ErrorType.General))
        }
    }

    /**
     * A null limit reaches fetchActiveOrders unchanged.
     */
    data class Param(
        val limit: Int? = null
    )
}
