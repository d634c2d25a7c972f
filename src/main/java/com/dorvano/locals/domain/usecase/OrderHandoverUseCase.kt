/*
 * Hands an order over to a courier through the remote artisan API, switching to the injected
 * dispatcher, then on success logs a Segment event with the order id, total and product counts.
 * Success yields Unit, and a Failure from the API passes its error through. Any other result
 * variant or exception maps to ErrorType.General.
 */
package com.dorvano.locals.domain.usecase

import result.ApiError
import result.Result2 as ApiResult
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.remote.ArtisanApi as ArtisanRepository

class OrderHandoverUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher,
    private val artisanAnalyticsHelper: ArtisanAnalyticsHelper
) {
    suspend fun execute(param: Param): ApiResult<Unit> = try {
        withContext(dispatcher) {
            // orderId may be null and is passed to handOverOrder as it is.
            when (val result = artisanRepository.handOverOrder(param.orderId)) {
                is ApiResult.Success -> {
                    // Tracking happens only after the server accepts the handover, with the same
                    // four param keys as the delivery event.
                    artisanAnalyticsHelper.sendSegmentTrackEvent(
                        key = ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.HANDOVER_THE_ORDER_TO_COURIER_CLICKED_GG,
                        params = hashMapOf<AnalyticsHelper.AnalyticsParam, Any?>(
                            ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID to param.orderId,
                            ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_TOTAL to param.totalPrice,
                            ArtisanAnalyticsHelper.SegmentArtisanParams.TOTAL_NUMBER_OF_PRODUCTS to param.totalNumberOfProducts,
                            ArtisanAnalyticsHelper.SegmentArtisanParams.NUMBER_OF_DIFFERENT_PRODUCTS to param.numberOfDifferentProducts
                        )
                    )
                    ApiResult.Success(Unit)
                }
                is ApiResult.Failure -> ApiResult.Failure(result.error)
                else -> ApiResult.Failure(ApiError(ErrorType.General))
            }
        }
    } catch (ex: Exception) {
        // Exceptions from either the handover request or the analytics send land here.
        ApiResult.Failure(ApiError(ErrorType.General))
    }

    /**
     * Only orderId reaches the API, and the other three fields are used only for the analytics
     * event.
     */
    data class Param(
        val orderId: String?,
        val totalPrice: String?,
        val numberOfDifferentProducts: Int,
        val totalNumberOfProducts: Int
    )
}
