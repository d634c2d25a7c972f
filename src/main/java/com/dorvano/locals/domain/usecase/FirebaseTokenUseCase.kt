/*
 * Sends a push token and user id to the remote API on the given dispatcher. The outcome is reduced
 * to a Unit result, so callers see only success or an error.
 */
package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi as ArtisanRepository
import result.ApiError
import result.Result2 as ApiResult
import com.dorvano.locals.core.base.network.ErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FirebaseTokenUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun execute(param: Param): ApiResult<Unit> {
        return try {
            withContext(dispatcher) {
                // The token and user id are sent through updatePushToken.
                val result = artisanRepository.updatePushToken(param.token, param.userId)

                // A success drops its payload, a failure keeps its own error, and any other result
                // becomes a General error.
                when (result) {
                    is ApiResult.Success -> {
                        ApiResult.Success(Unit)
                    }
                    is ApiResult.Failure -> ApiResult.Failure(result.error)
                    else -> {
                        ApiResult.Failure(ApiError(ErrorType.General))
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the call or the dispatcher switch is returned as a General error
            // instead of being thrown.
            ApiResult.Failure(ApiError(ErrorType.General))
        }
    }

    data class Param(
            val token: String,
            val userId: String
    )
}
