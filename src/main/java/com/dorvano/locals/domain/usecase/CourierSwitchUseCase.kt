package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi as ArtisanRepository
import result.ApiError
import result.Result2 as ApiResult
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Switches the courier on or off for the selected shop and reports the outcome to analytics.
 */
class CourierSwitchUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher,
    private val artisanAnalyticsHelper: ArtisanAnalyticsHelper
) {

    suspend fun execute(param: Param): ApiResult<Unit> {
        return try {
            withContext(dispatcher) {
                // Disabling the courier calls disableCourier and enabling calls enableCourier; the
                // event below is sent before mapping, with SUCCESSFULL taken from the raw result.
                val result = if (!param.courierEnable) artisanRepository.disableCourier()
                else artisanRepository.enableCourier()

                //Track Event
                artisanAnalyticsHelper.sendSegmentTrackEvent(
                    ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.COURIER_ACTIVE_STATUS_CLICKED,
                    hashMapOf(
                        ArtisanAnalyticsHelper.SegmentArtisanParams.COURIER_STATUS to param.courierEnable,
                        AnalyticsHelper.SegmentCommonParams.SUCCESSFULL to (result is ApiResult.Success<Unit?>)
                    )
                )

                when (result) {
                    is ApiResult.Success -> {
                        ApiResult.Success(Unit)
                    }
                    is ApiResult.Failure -> ApiResult.Failure(result.error)
                    else -> {
                        // Any result that is neither Success nor Failure becomes a general error.
                        ApiResult.Failure(ApiError(ErrorType.General))
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions, including ones thrown while tracking, come back as a general Failure
            // instead of being thrown.
            ApiResult.Failure(ApiError(ErrorType.General))
        }
    }

    data class Param(
        val courierEnable: Boolean
    )
}
