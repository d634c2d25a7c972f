/*
 * Fetches provision limits through fetchProvisionLimits on the injected dispatcher and returns
 * them as an ApiResult, rebuilding Success and Failure with the same value or error.
 */
package com.dorvano.locals.domain.usecase

import result.ApiError
import result.Result2 as ApiResult
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderlist.response.PritaNixProvisionLimits
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.remote.ArtisanApi

class GetPritaNixProvisionLimitsUseCase(
    private val artisanRepository: ArtisanApi,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun execute(param: Unit): ApiResult<PritaNixProvisionLimits> = try {
        withContext(dispatcher) {
            // Any result other than Success or Failure becomes a General failure.
            when (val response = artisanRepository.fetchProvisionLimits()) {
                is ApiResult.Success -> ApiResult.Success(response.value)
                is ApiResult.Failure -> ApiResult.Failure(response.error)
                else -> ApiResult.Failure(ApiError(ErrorType.General))
            }
        }
    } catch (e: Exception) {
        // Exceptions thrown inside the block also become a General failure instead of reaching the
        // caller.
        ApiResult.Failure(ApiError(ErrorType.General))
    }
}
