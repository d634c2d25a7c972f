/*
 * Loads the working hours from the artisan API on the given dispatcher after a fixed 300 ms delay.
 * Success and failure are passed through, and any exception or other result becomes a general
 * failure.
 */
package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi
import result.ApiError
import result.Result2
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.shop.response.workinghours.WorkingHoursResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WorkingHoursUseCase(
    private val artisanRepository: ArtisanApi,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * param is never read.
     */
    suspend fun execute(param: Any?): Result2<WorkingHoursResponse> {
        return try {
            withContext(dispatcher) {
                // Short pause before loading the working hours
                delay(300L)
                // Only Success and Failure are passed on, with their data or error rewrapped
                // unchanged.
                when (val workingHoursResponse = artisanRepository.fetchWorkingHours()) {
                    is Result2.Success -> Result2.Success(workingHoursResponse.data)

                    is Result2.Failure -> Result2.Failure(workingHoursResponse.error)

                    else -> Result2.Failure(ApiError(ErrorType.General))
                }
            }
        } catch (exception: Exception) {
            Result2.Failure(ApiError(ErrorType.General))
        }
    }
}
